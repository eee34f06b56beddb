// Stand-in for ExoPlayer's analytics collector, as bundled in the AppLovin SDK: each call hands the
// event to the listener.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.m.o_2

class a_2 {
    companion object {
        fun E(eventTime: b_2.a_2?, value: String?, listener: b_2?) = listener?.onEvent(eventTime, value, null)

        fun v(eventTime: b_2.a_2?, value: o_2?, listener: b_2?) = listener?.onEvent(eventTime, value, null)

        fun V(eventTime: b_2.a_2?, value: ac_2?, listener: b_2?) = listener?.onEvent(eventTime, value, null)

        fun R(eventTime: b_2.a_2?, value: e_2?, listener: b_2?) = listener?.onEvent(eventTime, value, null)

        fun M(collector: a_2?, player: an?, listener: b_2?, flags: m_2?) = listener?.onEvent(collector, player, flags)

        fun c0(eventTime: b_2.a_2?, listener: b_2?) = listener?.onEvent(eventTime, null, null)
    }
}
