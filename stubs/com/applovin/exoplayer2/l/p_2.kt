// Stand-in for the listener events of ExoPlayer's listener set, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2.l

class p_2 {
    fun interface a_2<T> {
        fun invoke(value: T)
    }

    fun interface b_2<T> {
        fun invoke(value: T, flags: m_2?)
    }
}
