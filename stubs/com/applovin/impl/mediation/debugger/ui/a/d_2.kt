// Stand-in for AppLovin's mediation debugger helper: gives the ad unit and the SDK to a new screen.
package com.applovin.impl.mediation.debugger.ui.a

import com.applovin.impl.mediation.debugger.b.a.a_2
import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity

object d_2 {
    fun d(adUnit: a_2?, sdk: o_2?, activity: MaxDebuggerAdUnitWaterfallsListActivity?) {
        activity?.adUnit = adUnit
        activity?.sdk = sdk
    }

    fun b(adUnit: a_2?, sdk: o_2?, activity: MaxDebuggerAdUnitDetailActivity?) {
        activity?.adUnit = adUnit
        activity?.sdk = sdk
    }
}
