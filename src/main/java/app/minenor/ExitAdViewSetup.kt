/*
 * Builds the exit-ad overlay in the activity's content root and fills it with an ad. The first
 * call inflates a background and the close view, wires a tap that slides the view away, and always
 * loads. Later calls load only when the ad container is empty. The result is stored in
 * mineNor.adResult, which decides the next tap's animation listener, and the container's minimum
 * height is matched to the ad view's height.
 */
package app.minenor

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.applovin.exoplayer2.i.SystemBarsPaddingListener
import com.zazai.bluetooth.connect.wifi.speed.R

class ExitAdViewSetup(
    private val mineNor: MineNor,
    private val activity: Activity,
    private val forceLoad: Boolean,
) {
    suspend fun setUp() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        // The close overlay is inflated once; afterwards an ad is only loaded into an empty container.
        val load =
            if (root.findViewById<View>(R.id.ph_ad_close_view) == null) {
                val adView =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.ph_ad_close_view, root, false)
                root.addView(
                    LayoutInflater.from(activity)
                        .inflate(R.layout.ph_ad_close_background, root, false)
                )
                root.addView(adView)
                // A tap slides the overlay out; after an ad, a new one loads into the hidden overlay.
                adView.setOnClickListener {
                    // Translating by the view's own width moves it fully past its right edge.
                    adView.animate().translationX(adView.width.toFloat()).setListener(
                        if (mineNor.adResult != null) ExitAdCloseAnimationEnd(activity, adView as ViewGroup, mineNor, forceLoad)
                        else HideOnAnimationEnd(adView as ViewGroup),
                    )
                }
                ViewCompat.setOnApplyWindowInsetsListener(adView, SystemBarsPaddingListener(adView))
                true
            } else {
                root.findViewById<ViewGroup>(R.id.ph_ad_close_container).childCount ==
                    0
            }
        if (!load) return
        // A result whose view is null counts as no ad, so adResult becomes null and the next tap
        // only hides the overlay.
        val loadedAd =
            mineNor.loadAdView(
                activity,
                activity.findViewById<ViewGroup>(R.id.ph_ad_close_container),
                forceLoad,
            )?.takeIf { it.view != null }
        mineNor.adResult = loadedAd
        val parentView: ViewGroup? = activity.findViewById(R.id.ph_ad_close_container)
        (loadedAd?.view?.layoutParams as FrameLayout.LayoutParams?)?.gravity = Gravity.CENTER
        loadedAd?.view?.let { v ->
            if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                parentView?.minimumHeight = v.height
            } else {
                v.addOnLayoutChangeListener(MinHeightLayoutListener(parentView))
            }
        }
    }
}
