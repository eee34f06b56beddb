/*
 * Backs a ListView with one row per DeviceDetail, showing its title and value; each row's position
 * also serves as its id.
 */
package adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zazai.bluetooth.connect.wifi.speed.R
import models.DeviceDetail

class DeviceDetailAdapter(
    private val list: List<DeviceDetail>,
    private val activity: Activity
) : BaseAdapter() {
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is passed in, and otherwise inflates a new one without
        // attaching it, because the ListView adds the row itself.
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.item_device_detail, parent, false)
        view.findViewById<TextView>(R.id.txtTitle).text = list[position].title
        view.findViewById<TextView>(R.id.txtValue).text = list[position].value
        return view
    }
}
