/*
 * Single-method callback that receives one analytics event bundle, which may be null.
 */
package analytics

import android.os.Bundle

fun interface EventReceiver {
    fun onEvent(bundle: Bundle?)
}
