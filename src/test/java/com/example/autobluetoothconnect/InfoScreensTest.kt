/*
 * Robolectric tests of what the main screen shows: the device details, the active network and its
 * speeds, RAM and storage use, and where the RAM and internal storage buttons lead. The network
 * and storage tests set system state through Robolectric shadows before the activity is built, so
 * the screen reads those values as it starts. Storage text is filled only after setup, so those
 * tests wait with settle on the storage percentage before checking.
 */
package com.example.autobluetoothconnect

import android.app.usage.StorageStatsManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.UserHandle
import android.os.storage.StorageManager
import android.provider.Settings
import android.view.View
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.zazai.bluetooth.connect.wifi.speed.R
import java.io.File
import models.DeviceDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.StorageVolumeBuilder
import org.robolectric.util.ReflectionHelpers

class InfoScreensTest : AppTest() {
    @Test
    fun deviceInfoListsEachBuildValueUnderItsTitle() {
        val activity = start()
        val adapter = activity.findViewById<ListView>(R.id.deviceDetails).adapter
        val metrics = Resources.getSystem().displayMetrics
        // Compared in order, so the adapter must list exactly these ten entries in this order; the
        // resolution puts height first, e.g. 1920x1080 for a display 1080 wide.
        val expected = listOf(
            R.string.manufactured_by to Build.MANUFACTURER, R.string.brand to Build.BRAND,
            R.string.device_model to Build.MODEL, R.string.board to Build.BOARD, R.string.hardware to Build.HARDWARE,
            R.string.user to Build.USER, R.string.host to Build.HOST, R.string.bootloader to Build.BOOTLOADER,
            R.string.serial_no to Build.SERIAL,
            R.string.screen_resolution to "${metrics.heightPixels}x${metrics.widthPixels}"
        ).map { DeviceDetail(activity.getString(it.first), it.second) }
        // Passes only if adapter items equal DeviceDetail objects built from the same title and
        // value.
        assertEquals(expected, (0 until adapter.count).map { adapter.getItem(it) })
    }

    /**
     * A null type leaves no active network; speeds are in kbps and attached only when the manager
     * reports an active network.
     */
    private fun showNetwork(type: Int?, down: Int = 0, up: Int = 0): MainActivity {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
                .also { info -> ReflectionHelpers.setField(info, "mTypeName", "TYPE$it") }
        })
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(down)
        shadowOf(capabilities).setLinkUpstreamBandwidthKbps(up)
        manager.activeNetwork?.let { shadowOf(manager).setNetworkCapabilities(it, capabilities) }
        return start()
    }

    @Test
    fun networkInfoShowsTheActiveNetworkAndItsSpeeds() {
        // 2500 kbps shows as 2 Mbps with the fraction dropped, and 999 stays in kbps; wifi writes
        // kbps and cellular Kbps.
        val wifi = showNetwork(ConnectivityManager.TYPE_WIFI, 2500, 999)
        assertEquals(
            listOf(wifi.getString(R.string.available), wifi.getString(R.string.wifi), "TYPE${ConnectivityManager.TYPE_WIFI}", "2 Mbps", "999 kbps"),
            listOf(R.id.txtInternet, R.id.txtType, R.id.txtName, R.id.txtDownloadSpeed, R.id.txtUploadSpeed).map { wifi.text(it) }
        )
        val cellular = showNetwork(ConnectivityManager.TYPE_MOBILE, 500, 3000)
        assertEquals(
            listOf(cellular.getString(R.string.cellular_data), "500 Kbps", "3 Mbps"),
            listOf(R.id.txtType, R.id.txtDownloadSpeed, R.id.txtUploadSpeed).map { cellular.text(it) }
        )
        val none = showNetwork(null)
        assertEquals(none.getString(R.string.not_available), none.text(R.id.txtInternet))
    }

    /**
     * RAM first, then storage, each as total, used, free and percent used; the empty-volume test
     * drops the RAM half.
     */
    private val storageViews = listOf(
        R.id.totalRamTextView, R.id.usedRamTextView, R.id.freeRamTextView, R.id.tvRam,
        R.id.totalStorageTextView, R.id.usedStorageTextView, R.id.freeStorageTextView, R.id.tvStorage
    )

    @Test
    fun storageInfoShowsRamAndStorageUseOnceMeasured() {
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", File("/"), "Internal", UserHandle.getUserHandleForUid(0), "mounted").build()
        )
        // Free is 6 GiB of 8 GiB, giving 8 Gb total, 2 Gb used, 6 Gb free and 25% below; RAM
        // values are not set here.
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 6L shl 30, 8L shl 30)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Right after setup the RAM total still shows the processing text.
        assertEquals(activity.getString(R.string.processing), activity.text(R.id.totalRamTextView))
        settle { activity.text(R.id.tvStorage).isNotEmpty() }
        assertEquals(
            listOf("4 Gb", "3 Gb", "1 Gb", "75%", "8 Gb", "2 Gb", "6 Gb", "25%"),
            storageViews.map { activity.text(it) }
        )
        assertEquals(25, activity.findViewById<ProgressBar>(R.id.storageIndicator).progress)
    }

    @Test
    fun storageInfoWithoutVolumeShowsZero() {
        val activity = start()
        settle { activity.text(R.id.tvStorage).isNotEmpty() }
        // With no storage volume added, each size reads 0 byte and the share 0%.
        assertEquals(listOf("0 byte", "0 byte", "0 byte", "0%"), storageViews.drop(4).map { activity.text(it) })
    }

    @Test
    fun storageInfoLeftBeforeMeasuredIsNotUpdated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val usage = controller.get().findViewById<TextView>(R.id.tvStorage)
        // Destroyed before the storage result is shown; after settle has run the text must still
        // be empty, so a late result must not reach the views.
        controller.destroy()
        settle { usage.text.isNotEmpty() }
        assertEquals("", usage.text.toString())
    }

    @Test
    fun storageButtonsOpenTheirSystemScreens() {
        val activity = start()
        // nextStartedActivity takes the next started intent, so each check sees only the preceding
        // click's intent.
        activity.findViewById<View>(R.id.btnRAM).performClick()
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.btnInternal).performClick()
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
