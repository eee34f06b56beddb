/*
 * Looks up every view of the RAM and internal storage result screen once, at construction. Callers
 * can then fill in the total, used and free figures, the labels and the two progress indicators
 * without calling findViewById again.
 */
package app.result

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.zazai.bluetooth.connect.wifi.speed.R

class ResultBinding(val root: View) {
    /**
     * Each field has a non-null type, so construction throws a NullPointerException if the root
     * lacks any of these ids.
     */
    val btnRAM: View = root.findViewById(R.id.btnRAM)
    val btnInternal: View = root.findViewById(R.id.btnInternal)
    val txtTotalInternal: TextView = root.findViewById(R.id.txtTotalInternal)
    val txtUsedInternal: TextView = root.findViewById(R.id.txtUsedInternal)
    val txtFreeInternal: TextView = root.findViewById(R.id.txtFreeInternal)
    val txtTotalRAM: TextView = root.findViewById(R.id.txtTotalRAM)
    val txtUsedRAM: TextView = root.findViewById(R.id.txtUsedRAM)
    val txtFreeRAM: TextView = root.findViewById(R.id.txtFreeRAM)
    /**
     * This is a second set of RAM and storage labels, separate from the txt fields above. Both
     * sets are bound.
     */
    val totalRamTextView: TextView = root.findViewById(R.id.totalRamTextView)
    val usedRamTextView: TextView = root.findViewById(R.id.usedRamTextView)
    val freeRamTextView: TextView = root.findViewById(R.id.freeRamTextView)
    val totalStorageTextView: TextView = root.findViewById(R.id.totalStorageTextView)
    val usedStorageTextView: TextView = root.findViewById(R.id.usedStorageTextView)
    val freeStorageTextView: TextView = root.findViewById(R.id.freeStorageTextView)
    val ramIndicator: ProgressBar = root.findViewById(R.id.ramIndicator)
    val storageIndicator: ProgressBar = root.findViewById(R.id.storageIndicator)
    val tvRam: TextView = root.findViewById(R.id.tvRam)
    val tvStorage: TextView = root.findViewById(R.id.tvStorage)

    companion object {
        fun bind(view: View) = ResultBinding(view)
    }
}
