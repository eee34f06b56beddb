/*
 * Pads one fixed view by the current system bar insets whenever window insets are applied.
 */
package com.applovin.exoplayer2.i

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// Keeps the exit ad overlay clear of the system bars.
class SystemBarsPaddingListener(
    @JvmField val view: View
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pads the stored view rather than the v argument, and returns the insets unconsumed so
        // that child views still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
