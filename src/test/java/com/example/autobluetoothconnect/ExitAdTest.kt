/*
 * Tests the exit ad flow on MainActivity. A successful load puts one native ad view into the close
 * container and unregisters the resume callback. A loader failure leaves the container empty and
 * logs the error, and disabling exit ads leaves no overlay at all. Closing the overlay either
 * loads a new ad or just hides the overlay.
 */
package com.example.autobluetoothconnect

import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.minenor.MineNor
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zazai.bluetooth.connect.wifi.speed.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

class ExitAdTest : AppTest() {
    /**
     * Reads the application's private callback list by reflection, because Application offers no
     * public way to ask whether a callback is registered.
     */
    private fun registered(callback: Any?) =
        ReflectionHelpers.getField<List<*>>(app, "mActivityLifecycleCallbacks").contains(callback)

    private fun MainActivity.container() = findViewById<ViewGroup>(R.id.ph_ad_close_container)

    private fun MainActivity.closeOverlay(): View {
        val overlay = findViewById<View>(R.id.ph_ad_close_view)
        overlay.performClick()
        // Moves the main looper's clock forward two seconds, so any work the click posted with a
        // delay of up to that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return overlay
    }

    @Test
    fun exitAdShownWhenTheMainActivityResumes() {
        // Captured before start, because the field is expected to be null once the ad has been
        // shown.
        val callback = app.mineNor.activityCallback
        val activity = start()
        assertEquals(1, activity.container().childCount)
        val ad = activity.container().getChildAt(0) as MaxNativeAdView
        listOf(
            R.id.title_text_view, R.id.body_text_view, R.id.advertiser_textView, R.id.icon_image_view,
            R.id.media_view_container, R.id.ad_options_view, R.id.cta_button
        ).forEach { assertNotNull(ad.findViewById(it)) }
        assertNull(app.mineNor.activityCallback)
        assertFalse(registered(callback))
    }

    @Test
    fun loaderFailureShowsNoAd() {
        MaxNativeAdLoader.failure = IllegalStateException("no fill")
        val activity = start()
        assertEquals(0, activity.container().childCount)
        assertNull(app.mineNor.adResult)
        // The logged line must match exactly, including the exception class and its message.
        assertTrue(ShadowLog.getLogsForTag("MineNor").any {
            it.msg == "AppLovin exit ad failed to load. Error: java.lang.IllegalStateException: no fill"
        })
    }

    @Test
    fun disabledExitAdsInflateNothing() {
        MineNor.isEnabled = false
        val callback = app.mineNor.activityCallback
        val activity = start()
        assertNull(activity.findViewById(R.id.ph_ad_close_view))
        assertFalse(registered(callback))
    }

    @Test
    fun closingTheOverlayAfterAnAdLoadsANewOne() {
        val activity = start()
        val shown = app.mineNor.adResult
        val overlay = activity.closeOverlay()
        assertEquals(0, activity.container().childCount)
        assertEquals(View.GONE, overlay.visibility)
        // Converts 250 dp to pixels for this display, for example 500 px at a density of 2; toInt
        // truncates any fraction.
        val minimum = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, activity.resources.displayMetrics)
        assertEquals(minimum.toInt(), activity.container().minimumHeight)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ph_ad_close_progress).visibility)
        // Waits, up to settle's limit, for the new ad to be added. The stored result must then be
        // a different object from the one shown first.
        settle { activity.container().childCount == 1 }
        assertEquals(1, activity.container().childCount)
        assertNotSame(shown, app.mineNor.adResult)
    }

    @Test
    fun closingTheOverlayWithoutAnAdHidesIt() {
        MaxNativeAdLoader.failure = IllegalStateException("no fill")
        assertEquals(View.GONE, start().closeOverlay().visibility)
    }
}
