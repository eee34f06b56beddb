/*
 * Logs debug text under one fixed tag and errors under a tag the caller chooses. A null error
 * message is logged as the text "null".
 */
package logging

import android.util.Log

object Logger {
    fun debug(message: String) {
        Log.d("Logger", message)
    }

    fun tag(name: String) = Tagged(name)

    class Tagged(private val name: String) {
        fun error(message: String?) {
            Log.e(name, message.toString())
        }
    }
}
