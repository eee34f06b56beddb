// Stand-in for ExoPlayer's media metadata, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2

class ac_2
