// Stand-in for androidx.core's ViewCompat under a short name: hands each call on to ViewCompat.
package n0

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object c0_2 {
    object i_2 {
        fun u(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }

    object g_2 {
        fun c(view: View) = ViewCompat.isLaidOut(view)
    }
}
