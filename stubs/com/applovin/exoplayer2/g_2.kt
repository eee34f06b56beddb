// Stand-in for ExoPlayer's bundleable type and its creator, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2

import android.os.Bundle

interface g_2 {
    fun interface a_2<T : g_2> {
        fun fromBundle(bundle: Bundle?): T
    }
}
