// Stand-in for ExoPlayer's ID3 decoder, as bundled in the AppLovin SDK: c decides whether a frame is
// decoded, from the tag's major version and the frame id's four bytes.
package com.applovin.exoplayer2.g.e

class g_2 {
    fun interface a_2 {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }

    companion object {
        fun c(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
            val id = if (majorVersion == 2) listOf(id0, id1, id2) else listOf(id0, id1, id2, id3)
            return majorVersion in 2..4 && id.all { it.toChar() in 'A'..'Z' || it.toChar() in '0'..'9' }
        }
    }
}
