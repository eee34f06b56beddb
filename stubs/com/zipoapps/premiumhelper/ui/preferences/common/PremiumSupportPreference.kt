// Stand-in for PremiumHelper's support preference: S is the support address, T the mail subject.
package com.zipoapps.premiumhelper.ui.preferences.common

import android.content.Context

class PremiumSupportPreference(context: Context, val S: String?, val T: String?) : SafeClickPreference(context)
