// Stand-in for an ExoPlayer track selection type whose c_3 is built from a bundle, as bundled in the
// AppLovin SDK.
package com.applovin.exoplayer2.j

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class c_2 {
    class c_3(val bundle: Bundle?) : g_2 {
        companion object {
            fun d(bundle: Bundle?) = c_3(bundle)
        }
    }
}
