// Stand-in for ExoPlayer's player, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2

class an
