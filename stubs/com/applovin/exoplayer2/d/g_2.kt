// Stand-in for ExoPlayer's DRM session events, as bundled in the AppLovin SDK; a_2 is the dispatcher.
package com.applovin.exoplayer2.d

class g_2 {
    class a_2(private val listener: Runnable) {
        fun b() = listener.run()
    }
}
