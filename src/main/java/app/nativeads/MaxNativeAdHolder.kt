/*
 * Keeps a native ad loader together with the ad it loaded.
 */
package app.nativeads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

class MaxNativeAdHolder(val loader: MaxNativeAdLoader, val ad: MaxAd)
