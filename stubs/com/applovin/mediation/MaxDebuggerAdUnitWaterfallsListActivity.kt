// Stand-in for the ad unit waterfall list screen of AppLovin's mediation debugger.
package com.applovin.mediation

import android.app.Activity
import com.applovin.impl.mediation.debugger.b.a.a_2
import com.applovin.impl.sdk.o_2

class MaxDebuggerAdUnitWaterfallsListActivity : Activity() {
    var adUnit: a_2? = null
    var sdk: o_2? = null
}
