/*
 * Hosts the device, network and storage info fragments, each in its own container of
 * activity_main.
 */
package com.example.autobluetoothconnect

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.info.DeviceInfoFragment
import app.info.NetworkInfoFragment
import app.info.StorageInfoFragment
import com.zazai.bluetooth.connect.wifi.speed.R

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Adds the fragments only on a fresh start. After recreation the fragment manager restores
        // them, and adding them again would duplicate each one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.device_info, DeviceInfoFragment())
                .add(R.id.network_info, NetworkInfoFragment())
                .add(R.id.storage_info, StorageInfoFragment())
                .commit()
        }
    }
}
