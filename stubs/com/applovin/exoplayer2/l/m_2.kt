// Stand-in for ExoPlayer's flag set, as bundled in the AppLovin SDK.
package com.applovin.exoplayer2.l

class m_2(vararg val flags: Int)
