/*
 * Loads an AppLovin native ad and passes the outcome to a waiting continuation: a rendered ad view
 * on success, or null after the error is logged. The view is built on the main dispatcher, and the
 * ad is then rendered into it. The continuation is resumed only while it is still active, so a
 * cancelled wait receives nothing and no view is built for it.
 */
package app.minenor

import android.content.Context
import android.view.View
import app.nativeads.MaxNativeAdHolder
import com.zipoapps.premiumhelper.util.Outcome
import com.zipoapps.premiumhelper.util.errorOf
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NativeAdLoadCoroutine(
    private val mineNor: MineNor,
    private val continuation: CancellableContinuation<View?>,
    private val context: Context,
) {
    suspend fun load() {
        when (val result = mineNor.adLoader.loadAppLovinNativeAd(null, true)) {
            is Outcome.Success -> {
                if (continuation.isActive) {
                    val nativeAdView =
                        withContext(Dispatchers.Main) {
                            NativeAdViewFactory(
                                mineNor = mineNor,
                                context = context,
                            ).create()
                        }
                    // The holder supplies both the loader that renders and the ad to render.
                    val nativeAd = result.value as MaxNativeAdHolder
                    nativeAd.loader.render(nativeAdView, nativeAd.ad)
                    continuation.resume(nativeAdView)
                }
            }
            else -> {
                mineNor.logger.error(
                    "AppLovin exit ad failed to load. Error: ${errorOf(result)}",
                )
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }
}
