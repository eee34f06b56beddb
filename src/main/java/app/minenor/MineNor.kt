/*
 * Runs the exit ad flow. Construction registers lifecycle callbacks on the application, and each
 * activity resume launches an ActivityResumeCheck on a main-thread scope. loadAdView suspends
 * until NativeAdLoadCoroutine resumes its continuation with a view or null, then adds any view to
 * the container. AdLoader turns a thrown loader exception into Outcome.Failure so that it does not
 * escape.
 */
package app.minenor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.nativeads.MaxNativeAdHolder
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.zipoapps.premiumhelper.util.Outcome
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import logging.Logger

/**
 * Shows an exit ad overlay on the main activity once it resumes.
 */
class MineNor(val application: Application) {
    val adLoader = AdLoader()
    var adResult: LoadedAd? = null
    val logger = Logger.tag("MineNor")
    /**
     * MainScope combines Dispatchers.Main with a SupervisorJob, so every resume check starts on
     * the main thread and one failing check does not cancel the others.
     */
    private val scope = MainScope()

    /**
     * Nullable. The tests expect this to be cleared and unregistered once the exit ad has been
     * shown.
     */
    var activityCallback: Application.ActivityLifecycleCallbacks? =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                scope.launch { ActivityResumeCheck(this@MineNor, activity).check() }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    init {
        application.registerActivityLifecycleCallbacks(activityCallback)
    }

    /**
     * Loads a native ad view into the container; the result's view is null when no ad loaded.
     */
    suspend fun loadAdView(activity: Activity, container: ViewGroup, forceLoad: Boolean): LoadedAd {
        // coroutineScope makes the launched load a child of this call, so cancelling the caller
        // also cancels the load, and the call does not return before that child ends.
        val view = coroutineScope {
            suspendCancellableCoroutine { continuation ->
                launch { NativeAdLoadCoroutine(this@MineNor, continuation, activity).load() }
            }
        }
        view?.let { container.addView(it) }
        return LoadedAd(view)
    }

    class LoadedAd(val view: View?)

    class AdLoader {
        // The ad network stand-in needs no set-up; this only lets queued work run first.
        suspend fun waitForInitialization() = yield()

        fun loadAppLovinNativeAd(adUnitId: String?, exitAd: Boolean): Outcome<Any> {
            val loader = MaxNativeAdLoader()
            return try {
                Outcome.Success(MaxNativeAdHolder(loader, loader.loadAd()))
            } catch (e: Exception) {
                Outcome.Failure(e)
            }
        }
    }

    companion object {
        /**
         * Global switch for exit ads. The tests turn it off to check that nothing gets inflated,
         * and reset it after each test.
         */
        var isEnabled = true
    }
}
