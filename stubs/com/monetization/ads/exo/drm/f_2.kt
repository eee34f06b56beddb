// Stand-in for the DRM session events of the Yandex SDK's bundled player; a_2 is the dispatcher.
package com.monetization.ads.exo.drm

class f_2 {
    class a_2(private val listener: Runnable) {
        fun b() = listener.run()
    }
}
