/*
 * Declares LibraryVersion with a nested Extractor that derives a version string from a Context.
 */
package version

import android.content.Context

interface LibraryVersion {
    fun interface Extractor {
        fun extract(context: Context): String
    }
}
