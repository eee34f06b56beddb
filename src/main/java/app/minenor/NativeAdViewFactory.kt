/*
 * Creates the view an AppLovin native ad is rendered into, using the exit-ad layout. The binder
 * maps each ad asset (title, body, advertiser, icon, media, options and call-to-action button) to
 * a view id in that layout, so the loader's render call knows where each part goes.
 */
package app.minenor

import android.content.Context
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.zazai.bluetooth.connect.wifi.speed.R

class NativeAdViewFactory(
    private val mineNor: MineNor,
    private val context: Context,
) {
    fun create(): MaxNativeAdView {
        val binder =
            MaxNativeAdViewBinder.Builder(R.layout.max_exit_ad_native_layout)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build()
        return MaxNativeAdView(binder, context)
    }
}
