/*
 * Shows whether a network connection is active and, for Wi-Fi or cellular, its type, type name and
 * estimated link bandwidth in each direction. onCreateView inflates the layout and starts a
 * slide-in animation on each of the five cards. It then queries ConnectivityManager once and
 * writes the results into the bound text views. Nothing is refreshed afterwards, so the values
 * reflect the state when the view was created.
 */
package app.info

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.zazai.bluetooth.connect.wifi.speed.R
import bindings.FragmentNetworkInfoBinding

class NetworkInfoFragment : Fragment() {
    private lateinit var binding: FragmentNetworkInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNetworkInfoBinding.bind(inflater.inflate(R.layout.fragment_network_info, container, false))

        // Each card loads its own Animation instance from the same resource instead of sharing one
        // object among views.
        val slide = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_from_right)
        binding.cvInternet.startAnimation(slide)

        val slide1 = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_from_right)
        binding.cvName.startAnimation(slide1)

        val slide2 = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_from_right)
        binding.cvNetwork.startAnimation(slide2)

        val slide3 = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_from_right)
        binding.cvUpload.startAnimation(slide3)

        val slide4 = AnimationUtils.loadAnimation(activity, R.anim.activity_slide_from_right)
        binding.cvDownload.startAnimation(slide4)


        val cm = requireContext().getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is treated as no internet, and only the availability text is set
        // in that case.
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        if (activeNetwork != null) { // connected to the internet
            binding.txtInternet.text = resources.getString(R.string.available)
            // Wi-Fi and cellular take the same steps and differ only in the type label. Any other
            // network type leaves the type, name and speed fields as they are in the layout.
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                binding.txtType.text = resources.getString(R.string.wifi)
                binding.txtName.text = activeNetwork.typeName
                // Capabilities are requested for the current default network; the !! means a null
                // result throws NullPointerException.
                val capabilities: NetworkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)!!
                val linkDown = capabilities.linkDownstreamBandwidthKbps
                val linkUp = capabilities.linkUpstreamBandwidthKbps
                val out = StringBuilder()
                // Integer division truncates, so 1500 Kbps shows as "1 Mbps", while 999 stays "999
                // Kbps".
                if (linkDown >= 1000)
                    out.append(linkDown/1000).append(" Mbps")
                else
                    out.append(linkDown).append(" Kbps")
                binding.txtDownloadSpeed.text = out.toString()
                // The builder is cleared so the upload text does not carry the download text with
                // it.
                out.clear()
                // This is the same threshold as download, tested from the other side: a value of
                // 1000 or more is shown in whole Mbps.
                if (linkUp < 1000)
                    out.append(linkUp).append(" kbps")
                else
                    out.append(linkUp/1000).append(" Mbps")
                binding.txtUploadSpeed.text = out.toString()
            } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                binding.txtType.text = resources.getString(R.string.cellular_data)
                binding.txtName.text = activeNetwork.typeName
                val capabilities: NetworkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)!!
                val linkDown = capabilities.linkDownstreamBandwidthKbps
                val linkUp = capabilities.linkUpstreamBandwidthKbps
                val out = StringBuilder()
                if (linkDown >= 1000)
                    out.append(linkDown/1000).append(" Mbps")
                else
                    out.append(linkDown).append(" Kbps")
                binding.txtDownloadSpeed.text = out.toString()
                out.clear()
                if (linkUp < 1000)
                    out.append(linkUp).append(" kbps")
                else
                    out.append(linkUp/1000).append(" Mbps")
                binding.txtUploadSpeed.text = out.toString()
            }
        } else { // not connected to the internet
            binding.txtInternet.text = resources.getString(R.string.not_available)
        }
        return binding.root
    }
}
