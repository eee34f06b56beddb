/*
 * Decides, after the ad loader finishes initializing, whether the current activity should get the
 * exit-ad overlay. When the feature is enabled, only the configured main activity gets it, and the
 * shared activity callback is unregistered and cleared so no later activity is checked. When the
 * feature is disabled, the callback is only unregistered.
 */
package app.minenor

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zipoapps.premiumhelper.PremiumHelper

class ActivityResumeCheck(
    private val mineNor: MineNor,
    private val activity: Activity,
) {
    suspend fun check() {
        mineNor.adLoader.waitForInitialization()
        if (MineNor.isEnabled) {
            if (activity::class.java == PremiumHelper.getInstance().configuration.appConfig.getMainActivityClass()) {
                mineNor.application.unregisterActivityLifecycleCallbacks(mineNor.activityCallback)
                mineNor.activityCallback = null
                if (activity is LifecycleOwner) {
                    // The coroutine suspends until the activity is resumed, so setUp works on a
                    // visible activity's views.
                    activity.lifecycleScope.launchWhenResumed {
                        ExitAdViewSetup(
                            mineNor = mineNor,
                            activity = activity,
                            forceLoad = false,
                        ).setUp()
                    }
                }
            }
        } else {
            mineNor.application.unregisterActivityLifecycleCallbacks(mineNor.activityCallback)
        }
    }
}
