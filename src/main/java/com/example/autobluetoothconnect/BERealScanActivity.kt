/*
 * Launches the system enable-Bluetooth request as soon as the activity is created. proceed starts
 * device discovery on the default adapter. The tests expect discovery after an OK answer and the
 * activity to finish after a cancel.
 */
package com.example.autobluetoothconnect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.applovin.exoplayer2.a.s_2

/**
 * Asks the user to turn Bluetooth on, then scans for devices.
 */
class BERealScanActivity : ComponentActivity() {
    /**
     * Registration happens in a field initializer, before onCreate. Activity result launchers have
     * to be registered before the activity reaches the started state.
     */
    @Suppress("UNCHECKED_CAST")
    private val enableBluetooth = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        s_2(this, 0) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    fun proceed() {
        (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter.startDiscovery()
    }
}
