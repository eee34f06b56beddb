// Stand-in for AppLovin MAX's native ad view binder: the layout and the ids of its parts.
package com.applovin.mediation.nativeAds

class MaxNativeAdViewBinder private constructor(val layoutResourceId: Int, val viewIds: List<Int>) {
    class Builder(private val layoutResourceId: Int) {
        private val viewIds = ArrayList<Int>()

        /**
         * Here every setter appends to one list; AppLovin's binder stores each id by role.
         */
        fun setTitleTextViewId(id: Int) = apply { viewIds.add(id) }
        fun setBodyTextViewId(id: Int) = apply { viewIds.add(id) }
        fun setAdvertiserTextViewId(id: Int) = apply { viewIds.add(id) }
        fun setIconImageViewId(id: Int) = apply { viewIds.add(id) }
        fun setMediaContentViewGroupId(id: Int) = apply { viewIds.add(id) }
        fun setOptionsContentViewGroupId(id: Int) = apply { viewIds.add(id) }
        fun setCallToActionButtonId(id: Int) = apply { viewIds.add(id) }
        fun build() = MaxNativeAdViewBinder(layoutResourceId, viewIds)
    }
}
