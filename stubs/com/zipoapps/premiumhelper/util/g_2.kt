// Stand-in for PremiumHelper's e-mail helper: starts an e-mail intent.
package com.zipoapps.premiumhelper.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

object g_2 {
    fun d(activity: Activity, emailTo: String?, subject: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        activity.startActivity(intent)
    }
}
