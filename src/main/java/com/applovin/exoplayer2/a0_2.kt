package com.applovin.exoplayer2

import android.util.JsonReader
import reportjson.ReportJsonParser

// Shared callback; parses one stack frame object into its fields, each read as text.
class a0_2(
    @JvmField val opcode: Int
) : ReportJsonParser.ObjectParser<Any?> {
    override fun parse(reader: JsonReader): Any? {
        val frame = LinkedHashMap<String, String>()
        reader.beginObject()
        while (reader.hasNext()) {
            frame[reader.nextName()] = reader.nextString()
        }
        reader.endObject()
        return frame
    }
}
