// Stand-in for ExoPlayer's consumer interface, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2.l

fun interface h_2<T> {
    fun accept(value: T)
}
