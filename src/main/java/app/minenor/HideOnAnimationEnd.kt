/*
 * Hides the overlay when its slide-out animation ends; this is used when there is no ad result, so
 * nothing is reloaded.
 */
package app.minenor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class HideOnAnimationEnd(
    private val container: ViewGroup,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        container.visibility = View.GONE
    }
}
