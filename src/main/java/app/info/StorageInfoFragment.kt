/*
 * Shows RAM and storage usage on one screen. The view is inflated and bound first, labels and
 * placeholder text are filled in, and then a coroutine on the IO dispatcher reads memory figures
 * from ActivityManager and byte counts from StatFs or StorageStatsManager. It works out used
 * amounts and whole-number percentages, then switches to the main thread to fill the progress
 * indicators and text fields. formatSize turns each byte count into a binary-unit string with at
 * most two decimals.
 */
package app.info

import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.zazai.bluetooth.connect.wifi.speed.R

import app.result.ResultBinding

import click.ActivityClickListener
import click.SwitchClickListener

import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StorageInfoFragment : Fragment() {
    /**
     * Assigned in onCreateView before the coroutine starts, so both the main-thread setup and the
     * later UI update can read it.
     */
    lateinit var binding: ResultBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_storage_info, container, false)
        binding = ResultBinding.bind(view)
        binding.btnRAM.setOnClickListener(SwitchClickListener(this, 4))
        binding.btnInternal.setOnClickListener(ActivityClickListener(this, 6))

        // Section labels
        binding.txtTotalInternal.text = activity?.resources?.getString(R.string.total_storage).toString()
        binding.txtUsedInternal.text = activity?.resources?.getString(R.string.used_storage).toString()
        binding.txtFreeInternal.text = activity?.resources?.getString(R.string.free_storage).toString()
        // The RAM section reuses the same total, used and free string resources as the storage
        // section.
        binding.txtTotalRAM.text = activity?.resources?.getString(R.string.total_storage).toString()
        binding.txtUsedRAM.text = activity?.resources?.getString(R.string.used_storage).toString()
        binding.txtFreeRAM.text = activity?.resources?.getString(R.string.free_storage).toString()

        // Display loading text while data is being fetched
        binding.totalRamTextView.text = activity?.resources?.getString(R.string.processing).toString()
        binding.usedRamTextView.text = activity?.resources?.getString(R.string.processing).toString()
        binding.freeRamTextView.text = activity?.resources?.getString(R.string.processing).toString()
        binding.totalStorageTextView.text = activity?.resources?.getString(R.string.processing).toString()
        binding.usedStorageTextView.text = activity?.resources?.getString(R.string.processing).toString()
        binding.freeStorageTextView.text = activity?.resources?.getString(R.string.processing).toString()

        // Perform calculations in a background thread, cancelled when the view is destroyed
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // RAM Info
            val activityManager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            // getMemoryInfo fills the passed object in place; totalMem and availMem are byte
            // counts.
            activityManager.getMemoryInfo(memoryInfo)

            // Internal Storage Info
            val internalStorageStats = StatFs(Environment.getDataDirectory().absolutePath)
            // StatFs on the data directory measures the user data partition. Example: 1,000,000
            // blocks of 4096 bytes give 4,096,000,000 bytes, shown as "3.81 Gb".
            val internalTotalBytes = internalStorageStats.blockCountLong * internalStorageStats.blockSizeLong
            // availableBlocksLong counts only the blocks usable by apps, so free space here can be
            // lower than the raw free block count.
            val internalFreeBytes = internalStorageStats.availableBlocksLong * internalStorageStats.blockSizeLong

            // Default storage volume info, falling back to the data directory before Android O
            val externalStorageStats = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                val context = requireActivity()
                val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                try {
                    // The first volume only decides whether figures are read at all; the byte
                    // counts below always come from the default UUID.
                    val storageVolume = storageManager.storageVolumes.firstOrNull()
                    if (storageVolume == null) {
                        Pair(0L, 0L)
                    } else {
                        // StorageStatsManager can throw IOException here; the catch below turns
                        // any exception into a zero pair.
                        val bytesTotal = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT)
                        val bytesFree = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT)
                        Pair(bytesTotal, bytesFree)
                    }
                } catch (e: Exception) {
                    // A zero pair ends up as 0% and "0 byte" through the zero-total guard on the
                    // percentage.
                    Pair(0L, 0L)
                }
            } else {
                // Before Android O the storage figures are the data-directory ones measured above.
                Pair(internalTotalBytes, internalFreeBytes)
            }
            val externalTotalBytes = externalStorageStats.first
            val externalFreeBytes = externalStorageStats.second
            val externalUsedBytes = externalTotalBytes - externalFreeBytes

            // Calculate percentages
            val externalUsedPercent = if (externalTotalBytes == 0L) 0L else 100 * externalUsedBytes / externalTotalBytes
            // Truncates the same way. For example, 4 GiB total with 1.5 GiB available gives 2.5
            // GiB used and 62%.
            val RAMUsedPercent = 100 * (memoryInfo.totalMem - memoryInfo.availMem) / memoryInfo.totalMem


            // Views may only be touched on the main thread, so the results are handed back there.
            withContext(Dispatchers.Main) {
                // Update UI on main thread
                // RAM Info
                binding.ramIndicator.progress = RAMUsedPercent.toInt()
                binding.tvRam.text = RAMUsedPercent.toInt().toString() + "%"
                binding.totalRamTextView.text = formatSize(memoryInfo.totalMem)
                binding.usedRamTextView.text = formatSize(memoryInfo.totalMem - memoryInfo.availMem)
                binding.freeRamTextView.text = formatSize(memoryInfo.availMem)

                // Storage Info
                binding.storageIndicator.progress = externalUsedPercent.toInt()
                binding.tvStorage.text = externalUsedPercent.toInt().toString() + "%"
                binding.totalStorageTextView.text = formatSize(externalTotalBytes)
                binding.usedStorageTextView.text = formatSize(externalUsedBytes)
                binding.freeStorageTextView.text = formatSize(externalFreeBytes)

            }
        }

            // Returns at once while the coroutine is still running, so the placeholder text stays
            // visible until the update arrives.
            return binding.root

    }

    /**
     * Each unit step is 1024 times the last, and the value is divided by the lower bound of its
     * range. For example, 1,572,864 falls in the Mb range, giving 1.5 and "1.5 Mb". "#.##" drops
     * trailing zeros.
     */
    private fun formatSize(size: Long): String {
        val kb = 1024L
        val mb = kb * 1024
        val gb = mb * 1024
        val tb = gb * 1024
        val pb = tb * 1024
        // eb is 2^60, which still fits in a Long; one more multiplication by 1024 would overflow.
        val eb = pb * 1024

        return when {
            // Zero and negative sizes also land here and print unscaled, for example "0 byte".
            size < kb -> "${DecimalFormat("#.##").format(size.toDouble())} byte"
            size in kb until mb -> "${DecimalFormat("#.##").format(size.toDouble() / kb)} Kb"
            size in mb until gb -> "${DecimalFormat("#.##").format(size.toDouble() / mb)} Mb"
            size in gb until tb -> "${DecimalFormat("#.##").format(size.toDouble() / gb)} Gb"
            size in tb until pb -> "${DecimalFormat("#.##").format(size.toDouble() / tb)} Tb"
            size in pb until eb -> "${DecimalFormat("#.##").format(size.toDouble() / pb)} Pb"
            // The ranges above cover every Long value. The else branch exists only because a when
            // used as a value without a subject must have one.
            size >= eb -> "${DecimalFormat("#.##").format(size.toDouble() / eb)} Eb"
            else -> "???"
        }
    }
}
