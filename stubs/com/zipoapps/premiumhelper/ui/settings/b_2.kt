// Stand-in for PremiumHelper's settings screen: k is the clicked item, l opens its URL.
package com.zipoapps.premiumhelper.ui.settings

class b_2(val l: UrlOpener) {
    var k: Item? = null

    class Item(val D: String?)

    fun interface UrlOpener {
        fun b(url: String)
    }
}
