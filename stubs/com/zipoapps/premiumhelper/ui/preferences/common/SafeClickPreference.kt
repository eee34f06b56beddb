// Stand-in for PremiumHelper's preference that ignores quick repeated clicks; O is the last allowed click.
package com.zipoapps.premiumhelper.ui.preferences.common

import android.content.Context
import androidx.preference.Preference

open class SafeClickPreference(context: Context) : Preference(context) {
    var O = 0L
}
