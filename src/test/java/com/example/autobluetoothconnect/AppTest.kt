/*
 * Shared base for the app tests. Before each test it installs the held main dispatcher and the
 * faked memory figures; after each test it restores Dispatchers.Main and the static switches that
 * tests change. settle drives both the coroutine scheduler and the main looper until a condition
 * holds. start takes MainActivity through its full set-up lifecycle and then settles.
 */
package com.example.autobluetoothconnect

import android.app.ActivityManager
import android.os.Looper
import android.widget.TextView
import app.minenor.MineNor
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app from its manifest on a device with 4 GiB of RAM, 1 GiB of it available; the main
 * dispatcher only runs when [settle] lets it, while Main.immediate runs at once on the main thread
 * as on a device.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val scheduler = TestCoroutineScheduler()
    val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUpDevice() {
        Dispatchers.setMain(HeldMain(StandardTestDispatcher(scheduler)))
        // shl 30 multiplies by 1,073,741,824, so totalMem is 4,294,967,296 bytes and availMem is
        // 1,073,741,824 bytes.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
    }

    @After
    fun tearDown() {
        // Static state outlives a single test, so it is reset here to keep one test's settings
        // from leaking into the next.
        Dispatchers.resetMain()
        MineNor.isEnabled = true
        MaxNativeAdLoader.failure = null
    }

    fun settle(until: () -> Boolean = { true }) {
        // Runs up to 300 rounds with about 10 ms between them, so an unmet condition gives up
        // after roughly 3 seconds without failing. Both queues are drained each round because
        // coroutines can post looper work and looper tasks can launch coroutines.
        repeat(300) {
            scheduler.advanceUntilIdle()
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private class HeldMain(private val held: CoroutineDispatcher, private val inline: Boolean = false) : MainCoroutineDispatcher() {
        override val immediate: MainCoroutineDispatcher get() = if (inline) this else HeldMain(held, true)
        // Plain Main always dispatches to the held scheduler. The immediate variant skips dispatch
        // only when it is already on the main looper.
        override fun isDispatchNeeded(context: CoroutineContext) = !inline || Looper.myLooper() != Looper.getMainLooper()
        override fun dispatch(context: CoroutineContext, block: Runnable) = held.dispatch(context, block)
    }
}
