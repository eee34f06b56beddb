// Stand-in for AppLovin MAX's native ad loader: without any network it loads a blank ad, or fails
// with the error that a test's own call set.
package com.applovin.mediation.nativeAds

import android.view.View
import com.applovin.mediation.MaxAd

class MaxNativeAdLoader {
    fun loadAd(): MaxAd {
        failure?.let { throw it }
        return MaxAd()
    }

    /**
     * Shows the ad in the view: each bound part is made visible and the ad is kept as its tag.
     */
    fun render(view: MaxNativeAdView, ad: MaxAd): Boolean {
        view.binder.viewIds.forEach { view.findViewById<View>(it).visibility = View.VISIBLE }
        view.tag = ad
        return true
    }

    companion object {
        var failure: Exception? = null
    }
}
