/*
 * Reads report JSON from a streaming JsonReader. parseArray applies a per-object parser to each
 * element of an array, and parseEntry reads a single key/value object. Each call consumes exactly
 * the value it starts on, so parsers can nest inside parseArray.
 */
package reportjson

import android.util.JsonReader
import java.io.IOException
import report.ReportList

object ReportJsonParser {
    fun interface ObjectParser<T> {
        @Throws(IOException::class)
        fun parse(reader: JsonReader): T
    }

    /**
     * Reads one {"key": ..., "value": ...} object as a pair; other keys are skipped.
     */
    @Throws(IOException::class)
    fun parseEntry(reader: JsonReader): Pair<String?, String?> {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped so the reader stays on the next name. A missing key or
            // value stays null, and a repeated one keeps its last value.
            when (reader.nextName()) {
                "key" -> key = reader.nextString()
                "value" -> value = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Pair(key, value)
    }

    @Throws(IOException::class)
    fun <T> parseArray(reader: JsonReader, parser: ObjectParser<T>): ReportList {
        val items = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) {
            items.add(parser.parse(reader))
        }
        reader.endArray()
        return ReportList(items)
    }
}
