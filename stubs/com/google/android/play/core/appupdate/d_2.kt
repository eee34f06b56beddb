// Stand-in for a Play Core helper: i runs a block once its owner is resumed, through lifecycleScope.
package com.google.android.play.core.appupdate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

class d_2(private val owner: LifecycleOwner) {
    fun i(block: suspend CoroutineScope.() -> Unit) = owner.lifecycleScope.launchWhenResumed(block)

    companion object {
        fun E(owner: LifecycleOwner) = d_2(owner)
    }
}
