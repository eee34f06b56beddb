/*
 * Copies a view's height into a group's minimum height after the view's next layout. It then
 * removes itself so it fires once; a null group is ignored.
 */
package app.minenor

import android.view.View
import android.view.ViewGroup

class MinHeightLayoutListener(
    private val group: ViewGroup?,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        group?.apply {
            minimumHeight = view.height
        }
    }
}
