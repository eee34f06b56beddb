/*
 * Shows a list of the device's build properties and screen size as title and value rows. Values
 * are read from Build and the system display metrics when the fragment is constructed. Titles come
 * from string resources in onCreateView. The two arrays are then joined by index into DeviceDetail
 * entries in the list that backs DeviceDetailAdapter.
 */
package app.info

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zazai.bluetooth.connect.wifi.speed.R
import adapters.DeviceDetailAdapter
import models.DeviceDetail
import views.FragmentDeviceInfoBinding

class DeviceInfoFragment : Fragment() {

    lateinit var binding: FragmentDeviceInfoBinding

    /**
     * These values are read once, when the fragment object is created, so they stay fixed for its
     * lifetime. The last entry is the height, then the width, in pixels from the system display
     * metrics; for example, a portrait screen gives 2400x1080. The order must match detailTitles
     * entry for entry.
     */
    @SuppressLint("HardwareIds")
    val detailValues = arrayOf(
        Build.MANUFACTURER,
        Build.BRAND,
        Build.MODEL,
        Build.BOARD,
        Build.HARDWARE,
        Build.USER,
        Build.HOST,
        Build.BOOTLOADER,
        Build.SERIAL,
        "${
            Resources.getSystem().displayMetrics.heightPixels
        }x${
            Resources.getSystem().displayMetrics.widthPixels
        }"
    )
    var details: ArrayList<DeviceDetail>? = null
    lateinit var detailTitles: Array<String>

    @SuppressLint("HardwareIds")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceInfoBinding.bind(inflater.inflate(R.layout.fragment_device_info, container, false))
        details = ArrayList()
        // Each title is made non-null with toString(), so if the fragment has no activity, the
        // text becomes the literal "null" instead of failing.
        detailTitles = arrayOf(
            activity?.resources?.getString(R.string.manufactured_by).toString(),
            activity?.resources?.getString(R.string.brand).toString(),
            activity?.resources?.getString(R.string.device_model).toString(),
            activity?.resources?.getString(R.string.board).toString(),
            activity?.resources?.getString(R.string.hardware).toString(),
            activity?.resources?.getString(R.string.user).toString(),
            activity?.resources?.getString(R.string.host).toString(),
            activity?.resources?.getString(R.string.bootloader).toString(),
            activity?.resources?.getString(R.string.serial_no).toString(),
            activity?.resources?.getString(R.string.screen_resolution).toString()
        )
        binding.deviceDetails.adapter = DeviceDetailAdapter(details!!,requireActivity())
        if (details != null) {
            // Pairs title i with value i. The loop runs over detailTitles, so detailValues must
            // have at least as many entries or an index error is thrown; both arrays hold ten.
            for ((i, _) in detailTitles.withIndex()) {
                details!!.add(
                    DeviceDetail(
                        detailTitles[i],
                        detailValues[i]
                    )
                )
            }
        } else {
            details = ArrayList()
            for ((i, _) in detailTitles.withIndex()) {
                details!!.add(
                    DeviceDetail(
                        detailTitles[i],
                        detailValues[i]
                    )
                )
            }
        }
        return binding.root
    }


}
