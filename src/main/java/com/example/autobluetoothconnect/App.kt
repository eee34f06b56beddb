/*
 * At application start, initializes PremiumHelper with a configuration built from MainActivity,
 * then creates MineNor, whose constructor registers its activity callbacks.
 */
package com.example.autobluetoothconnect

import android.app.Application
import app.minenor.MineNor
import com.zipoapps.premiumhelper.PremiumHelper

class App : Application() {
    lateinit var mineNor: MineNor

    override fun onCreate() {
        super.onCreate()
        PremiumHelper.initialize(PremiumHelper.AppConfig(MainActivity::class.java))
        mineNor = MineNor(this)
    }
}
