// Stand-in for ExoPlayer's analytics listener, as bundled in the AppLovin SDK; a_2 is the event time.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.m_2

fun interface b_2 {
    fun onEvent(source: Any?, value: Any?, flags: m_2?)

    class a_2(val realtimeMs: Long)
}
