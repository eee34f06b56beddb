// Stand-in for the AppLovin SDK's activity lifecycle helper; a_2 is told when an activity is created.
package com.applovin.impl.sdk.utils

import android.app.Activity

class b_2 {
    fun interface a_2 {
        fun onActivityCreated(activity: Activity?)
    }
}
