// Stand-in for PremiumHelper's helper that is told before the app opens an outside screen.
package com.zipoapps.premiumhelper

object d_2 {
    var leavingApp = false

    fun a() {
        leavingApp = true
    }
}
