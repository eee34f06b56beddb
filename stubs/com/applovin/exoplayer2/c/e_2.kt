// Stand-in for ExoPlayer's decoder counters, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2.c

class e_2
