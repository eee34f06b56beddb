// Stand-in for the Play Billing library's string helper: joins two strings.
package com.android.billingclient.api

object b_2 {
    fun b(first: String, second: String) = first + second
}
