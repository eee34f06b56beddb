// Stand-in for an ExoPlayer bundleable built from a bundle, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2.m

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class b_2(val bundle: Bundle?) : g_2 {
    companion object {
        fun b(bundle: Bundle?) = b_2(bundle)
    }
}
