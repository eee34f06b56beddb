// Stand-in for PremiumHelper's URL helper: opens the URL in a viewer.
package com.zipoapps.premiumhelper.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

object y_2 {
    fun p(activity: Activity, url: String?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return)))
    }
}
