/*
 * Binds the device info fragment's single ListView. Construction throws if the root lacks that id.
 */
package views

import android.view.View
import android.widget.ListView
import com.zazai.bluetooth.connect.wifi.speed.R

class FragmentDeviceInfoBinding(val root: View) {
    val deviceDetails: ListView = root.findViewById(R.id.deviceDetails)

    companion object {
        fun bind(view: View) = FragmentDeviceInfoBinding(view)
    }
}
