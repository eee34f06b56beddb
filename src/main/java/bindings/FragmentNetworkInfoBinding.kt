/*
 * Looks up the network info views once from the given root: five card containers plus the text
 * fields for internet state, name, type, and upload and download speed.
 */
package bindings

import android.view.View
import android.widget.TextView
import com.zazai.bluetooth.connect.wifi.speed.R

class FragmentNetworkInfoBinding(val root: View) {
    /**
     * Construction throws if any id is missing from the root, because every field has a non-null
     * type.
     */
    val cvInternet: View = root.findViewById(R.id.cvInternet)
    val cvName: View = root.findViewById(R.id.cvName)
    val cvNetwork: View = root.findViewById(R.id.cvNetwork)
    val cvUpload: View = root.findViewById(R.id.cvUpload)
    val cvDownload: View = root.findViewById(R.id.cvDownload)
    val txtInternet: TextView = root.findViewById(R.id.txtInternet)
    val txtName: TextView = root.findViewById(R.id.txtName)
    val txtType: TextView = root.findViewById(R.id.txtType)
    val txtUploadSpeed: TextView = root.findViewById(R.id.txtUploadSpeed)
    val txtDownloadSpeed: TextView = root.findViewById(R.id.txtDownloadSpeed)

    companion object {
        fun bind(view: View) = FragmentNetworkInfoBinding(view)
    }
}
