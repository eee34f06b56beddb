/*
 * Exercises small callback objects one at a time. Each test builds one from a target and an
 * integer, calls its single method, and checks what reached the target: started intents, stored
 * events, parsed reports, consent state, activated config, player events, debugger screens or
 * validator answers. The same class built with different integers is expected to behave
 * differently, so each assertion fixes the behaviour only for the integer it uses.
 */
package com.example.autobluetoothconnect

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.ContextWrapper
import android.content.Intent
import android.database.MatrixCursor
import android.os.Bundle
import android.os.Looper
import android.util.JsonReader
import androidx.preference.Preference
import com.applovin.exoplayer2.a.b_2
import com.applovin.exoplayer2.a.k_2
import com.applovin.exoplayer2.a.n_2
import com.applovin.exoplayer2.a.s_2
import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.d.w_2
import com.applovin.exoplayer2.j.c_2
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.m.o_2
import com.applovin.impl.sdk.o_2 as Sdk
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.monetization.ads.exo.drm.f_2
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.preferences.common.PremiumSupportPreference
import com.zipoapps.premiumhelper.ui.preferences.common.SafeClickPreference
import config.ConfigParams
import connector.EventConnector
import consent.ConsentManager
import consentform.FormError
import java.io.IOException
import java.io.StringReader
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import persistence.EventStore
import persistence.StoreTask
import remote.RemoteConfig
import report.ThreadReport
import scheduling.EventUploader
import synchronization.SynchronizationException
import com.applovin.exoplayer2.a.a_2 as Collector
import com.applovin.exoplayer2.d.g_2 as DrmEvents
import com.applovin.exoplayer2.m.b_2 as BundledFormat
import com.applovin.impl.mediation.debugger.b.a.a_2 as AdUnit
import com.google.firebase.remoteconfig.internal.a_2 as ConfigContainer
import com.vungle.ads.internal.platform.a_2 as Platform
import com.zipoapps.premiumhelper.ui.settings.b_2 as Settings

class CallbacksTest : AppTest() {
    /**
     * A plain Activity taken through its full lifecycle, for tests that only need a context able
     * to start activities.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun preferenceClicksOpenMailAndPages() {
        val activity = activity()
        val support = PremiumSupportPreference(activity, "help@example.com", "Support")
        // The click must report handled and start a mail intent. The intent's recipients must be
        // exactly the preference's address, and its subject must be the third constructor
        // argument.
        assertTrue(k_2(0, activity, support).onPreferenceClick(support))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("help@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // With the application as the context instead of an activity, the click is still expected
        // to report handled.
        assertTrue(k_2(0, app, support).onPreferenceClick(support))

        // Stores the page URL in the live configuration under PAGE_URL. The instance built with 12
        // must then start an activity whose data string is that URL.
        PremiumHelper.getInstance().configuration.params[ConfigParams.PAGE_URL] = "https://example.com/page"
        assertTrue(s_2(activity, 12).onPreferenceClick(support))
        assertEquals("https://example.com/page", shadowOf(activity).nextStartedActivity.dataString)
        val opened = ArrayList<String>()
        val settings = Settings { opened += it }
        // Three clicks trace the item cases. With no item, and then with an item whose URL is
        // null, nothing opens. Only the third click, with a URL, reaches the opener, so opened
        // holds exactly one entry.
        s_2(settings, 0).onPreferenceClick(support)
        settings.k = Settings.Item(null)
        s_2(settings, 0).onPreferenceClick(support)
        settings.k = Settings.Item("https://example.com/item")
        assertTrue(s_2(settings, 0).onPreferenceClick(support))
        assertEquals(listOf("https://example.com/item"), opened)
    }

    @Test
    fun safeClickAllowsOneClickPerInterval() {
        val preference = SafeClickPreference(app)
        var clicks = 0
        val callback = n_2(0, preference, Preference.OnPreferenceClickListener { clicks++; true })
        // A last click 1500 ms ago is accepted: the listener runs, and O moves to the present,
        // which the next line checks to within a second.
        preference.O = System.currentTimeMillis() - 1500
        assertTrue(callback.onPreferenceClick(preference))
        assertTrue(System.currentTimeMillis() - preference.O < 1000)
        // A last click 1200 ms ago is refused. The call returns false, O keeps its value and the
        // listener is skipped, so clicks stays at 1.
        preference.O = System.currentTimeMillis() - 1200
        val denied = preference.O
        assertFalse(callback.onPreferenceClick(preference))
        assertEquals(denied, preference.O)
        assertEquals(1, clicks)
    }

    @Test
    fun eventStoreCallbacks() {
        val store = EventStore()
        // Events pass through the uploader into its store in the order given, and the task itself
        // returns null.
        assertNull(k_2(0, EventUploader(store), listOf("open", "close")).execute())
        assertEquals(listOf("open", "close"), store.events)
        val rows = MatrixCursor(arrayOf("id", "name", "value"))
        rows.addRow(arrayOf(1L, "a", "x"))
        rows.addRow(arrayOf(1L, "b", "y"))
        rows.addRow(arrayOf(2L, "c", "z"))
        val map = HashMap<Any?, Any?>()
        // Groups the cursor rows by id. Rows a and b share id 1, so they form one set of
        // Entry(name, value) under 1L, while c sits alone under 2L.
        s_2(map, 0).apply(rows)
        assertEquals(
            mapOf(1L to setOf(EventStore.Entry("a", "x"), EventStore.Entry("b", "y")), 2L to setOf(EventStore.Entry("c", "z"))),
            map
        )
        // The wrapper returns whatever the wrapped StoreTask returns, here 7.
        assertEquals(7, s_2(StoreTask { 7 }, 0).execute())
        rows.moveToPosition(1)
        // With the cursor on the second of three rows, a first new instance must answer true and a
        // second new instance must answer false.
        assertEquals(true, w_2(0).apply(rows))
        assertEquals(false, w_2(0).apply(rows))
        // The IOException passed to the instance built with 4 must come back as the exact cause of
        // the SynchronizationException.
        val cause = IOException("locked")
        rows.close()
        assertSame(cause, assertThrows(SynchronizationException::class.java) { w_2(4).apply(cause) }.cause)
    }

    /**
     * Creates a new reader on every call, so each parse starts from the beginning of its text.
     */
    private fun parse(opcode: Int, json: String) = w_2(opcode).parse(JsonReader(StringReader(json)))

    @Test
    fun crashReportThreadsParse() {
        // The nested extra object must be skipped whole, importance is read as a number, and each
        // frame must come back as a map of its string fields.
        val thread = parse(0, """{"name":"main","extra":{"a":1},"importance":4,"frames":[{"pc":"12","symbol":"run"}]}""") as ThreadReport
        assertEquals("main", thread.name)
        assertEquals(4, thread.importance)
        assertEquals(listOf(mapOf("pc" to "12", "symbol" to "run")), thread.frames)
        // Missing fields are listed together, name before importance. An empty frames array counts
        // as present; leaving frames out entirely names only frames.
        val error = assertThrows(IllegalStateException::class.java) { parse(0, """{"frames":[]}""") }
        assertEquals("Missing required properties: name importance", error.message)
        assertEquals("Missing required properties: frames", assertThrows(IllegalStateException::class.java) {
            parse(0, """{"name":"main","importance":1}""")
        }.message)
        // With 7, the reader yields the key and value as a pair and skips the field between them.
        assertEquals("k" to "v", parse(7, """{"key":"k","other":0,"value":"v"}"""))
    }

    @Test
    fun consentFormFailureIsDelivered() {
        val delivered = ArrayList<String?>()
        val manager = ConsentManager { delivered += it.error?.message }
        // Set beforehand so the test can see the failure path reset it.
        manager.loading = true
        val result = ConsentManager.ConsentResult()
        // The form error's message must reach the result callback, the manager must be marked
        // completed, and loading must end up false.
        n_2(0, result, manager).onConsentFormLoadFailure(FormError("offline"))
        assertEquals(listOf("offline"), delivered)
        assertTrue(manager.completed)
        assertFalse(manager.loading)
    }

    private fun activate(fetched: Task<Map<String, String>?>, active: Map<String, String>?): Pair<Any?, RemoteConfig> {
        // The inline executor runs continuations on the calling thread. Idling the main looper
        // then runs anything posted there before the result is read.
        val config = RemoteConfig(AtomicReference(fetched), AtomicReference(Tasks.forResult(active)), Executor { it.run() })
        val task = s_2(config, 6).then(null)
        shadowOf(Looper.getMainLooper()).idle()
        return task.result to config
    }

    @Test
    fun remoteConfigActivatesOnlyNewFetches() {
        // The fetched {a=2} differs from the active {a=1}, so activation runs: the result is true
        // and the activated cache now yields the fetched map.
        val (activated, config) = activate(Tasks.forResult(mapOf("a" to "2")), mapOf("a" to "1"))
        assertEquals(true, activated)
        assertEquals(mapOf("a" to "2"), config.activatedCache.get().result)
        // Equal maps give false, and so does a fetch that failed with an exception.
        assertEquals(false, activate(Tasks.forResult(mapOf("a" to "1")), mapOf("a" to "1")).first)
        assertEquals(false, activate(Tasks.forException(IOException()), null).first)
        // The container must come back unchanged as the task result, and the instance built with 0
        // must complete with null.
        val container = ConfigContainer.a_3()
        assertSame(container, s_2(container, 0).then(null).result)
        assertNull(w_2(0).then("ignored").result)
    }

    @Test
    fun analyticsEventReachesTheReceiver() {
        val bundle = Bundle()
        var received: Bundle? = null
        // The very Bundle instance, not a copy, must reach the connector's receiver.
        s_2(EventConnector { received = it }, 0).onEvent(bundle)
        assertSame(bundle, received)
    }

    @Test
    fun bluetoothScanStartsWhenTurnedOn() {
        val scan = Robolectric.buildActivity(BERealScanActivity::class.java).setup().get()
        // Creating the activity must already have launched the enable request.
        val request = shadowOf(scan).nextStartedActivityForResult
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", request.intent.action)
        // An OK answer must start discovery. A second activity answering cancel must finish itself
        // instead.
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(scan.getSystemService(BluetoothManager::class.java).adapter.isDiscovering)
        val cancelled = Robolectric.buildActivity(BERealScanActivity::class.java).setup().get()
        shadowOf(cancelled).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(cancelled.isFinishing)
    }

    @Test
    fun playerEventsReachTheListener() {
        val events = ArrayList<List<Any?>>()
        // Each invocation records source, value and flags as one entry; any part a callback does
        // not pass is recorded as null.
        val listener = b_2 { source, value, flags -> events += listOf(source, value, flags) }
        val time = b_2.a_2(5)
        val size = o_2()
        val metadata = ac_2()
        val counters = e_2()
        val collector = Collector()
        val player = an()
        val flags = m_2(1)
        // Six callbacks fire in this order. The expected list mirrors that order, and only the
        // collector one, invoked with flags, fills the third slot.
        k_2(0, time, "decoder").invoke(listener)
        k_2(1, time, size).invoke(listener)
        n_2(1, time, metadata).invoke(listener)
        n_2(0, time, counters).invoke(listener)
        s_2(time, 0).invoke(listener)
        n_2(0, collector, player).invoke(listener, flags)
        assertEquals(
            listOf(
                listOf(time, "decoder", null), listOf(time, size, null), listOf(time, metadata, null),
                listOf(time, counters, null), listOf(time, null, null), listOf(collector, player, flags)
            ),
            events
        )
    }

    @Test
    fun adDebuggerScreensGetTheAdUnitAndSdk() {
        val unit = AdUnit("unit")
        val sdk = Sdk()
        val list = MaxDebuggerAdUnitWaterfallsListActivity()
        // Each debugger screen must receive the very same ad unit and sdk objects when its
        // creation is reported.
        k_2(0, unit, sdk).onActivityCreated(list)
        val detail = MaxDebuggerAdUnitDetailActivity()
        n_2(0, unit, sdk).onActivityCreated(detail)
        assertEquals(listOf(unit, sdk, unit, sdk), listOf(list.adUnit, list.sdk, detail.adUnit, detail.sdk))
    }

    @Test
    fun appSetIdReachesThePlatform() {
        val platform = Platform()
        // The id from the success result must be stored on the platform.
        s_2(platform, 0).onSuccess(AppSetIdInfo("set-id", AppSetIdInfo.SCOPE_APP))
        assertEquals("set-id", platform.appSetId)
    }

    @Test
    fun validatorsAndVersion() {
        // With 18, 0.5 passes and 0.0 fails; with 0, 0L passes and -1L fails.
        assertEquals(listOf(true, false), listOf(0.5, 0.0).map { w_2(18).validate(it) })
        assertEquals(listOf(true, false), listOf(0L, -1L).map { w_2(0).validate(it) })
        // The instance built with 12 treats a null list as valid. With 0, a one-item list is valid
        // and an empty list is not.
        assertEquals(listOf(true, true, false), listOf(w_2(12).isValid(null), w_2(0).isValid(listOf(1)), w_2(0).isValid(listOf())))
        // The application context yields "21". A context whose application info is null yields an
        // empty string rather than throwing.
        assertEquals("21", w_2(0).extract(app))
        assertEquals("", w_2(0).extract(object : ContextWrapper(app) {
            override fun getApplicationInfo() = null
        }))
    }

    @Test
    fun bundlesFramesAndDrmDispatchers() {
        val bundle = Bundle()
        // Both restore callbacks must keep the very bundle they were given.
        assertSame(bundle, (w_2(2).fromBundle(bundle) as c_2.c_3).bundle)
        assertSame(bundle, (w_2(0).fromBundle(bundle) as BundledFormat).bundle)
        // The check passes with an uppercase 'T' first and fails when only that first code is
        // lowercase.
        assertTrue(w_2(0).evaluate(4, 'T'.code, 'I'.code, 'T'.code, '2'.code))
        assertFalse(w_2(0).evaluate(4, 't'.code, 'I'.code, 'T'.code, '2'.code))
        var dispatched = 0
        // Each dispatch call must run its event exactly once, giving a count of 2.
        w_2(0).a(f_2.a_2 { dispatched++ })
        w_2(0).accept(DrmEvents.a_2 { dispatched++ })
        assertEquals(2, dispatched)
    }
}
