// Stand-in for PremiumHelper's entry point under its short name: e_2.a_2.a() is PremiumHelper.getInstance().
package com.zipoapps.premiumhelper

class e_2 {
    object a_2 {
        fun a() = PremiumHelper.getInstance()
    }
}
