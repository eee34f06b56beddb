/*
 * Runs when the overlay's slide-out animation ends after an ad has been shown. It hides the
 * overlay and empties its ad container, then reloads a replacement ad once the activity is
 * resumed, showing the progress view meanwhile.
 */
package app.minenor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zazai.bluetooth.connect.wifi.speed.R

class ExitAdCloseAnimationEnd(
    private val activity: Activity,
    private val container: ViewGroup,
    private val mineNor: MineNor,
    private val forceLoad: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val parentView =
            activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)
        // Emptying the container matters because setUp loads again only into a container with no
        // children.
        parentView.removeAllViews()
        container.visibility = View.GONE
        // Keeps the empty slot sized while the next ad loads: 250dp is converted by screen
        // density, so at density 2.0 it is 500 px.
        parentView.minimumHeight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                250f,
                activity.resources.displayMetrics,
            ).toInt()
        if (activity is LifecycleOwner) {
            activity.lifecycleScope.launchWhenResumed {
                ExitAdViewSetup(mineNor, activity, forceLoad).setUp()
            }
        }
        activity.findViewById<View>(R.id.ph_ad_close_progress).visibility = View.VISIBLE
    }
}
