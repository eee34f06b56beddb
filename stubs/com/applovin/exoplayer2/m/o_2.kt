// Stand-in for ExoPlayer's video size, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2.m

class o_2
