/*
 * Bundles many callback bodies into one class: a cursor reader that groups rows into a
 * caller-supplied map, two preference click handlers, task continuations for remote config, and
 * thin forwarders to an event receiver, a store task and static helpers. Every body casts the
 * single held target to the type its interface needs, and opcode chooses the branch in
 * onPreferenceClick and then.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference

import com.applovin.exoplayer2.l.p_2
import com.example.autobluetoothconnect.BERealScanActivity
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.e_2

import analytics.EventReceiver
import config.ConfigParams
import connector.EventConnector
import dispatch.Notifier
import events.EventBus
import events.EventQueue
import persistence.EventStore
import persistence.StoreTask
import remote.ActivationContinuation
import remote.RemoteConfig
import synchronization.SynchronizationGuard

// Shared callback; [opcode] selects which body runs where an interface has several.
class s_2(
    @JvmField val target: Any?,
    @JvmField val opcode: Int
) : p_2.a_2<Any?>, ActivityResultCallback<Any?>, SynchronizationGuard.CriticalSection<Any?>,
        EventStore.Operation<Any?, Any?>, EventReceiver, SuccessContinuation<Any?, Any?>, OnSuccessListener<Any?>,
        Notifier.Callback, EventQueue.Listener, EventBus.Handler, Preference.OnPreferenceClickListener {

    /**
     * Groups rows by the long in column 0, adding an Entry built from columns 1 and 2 to that id's
     * set; rows (5,a,b), (5,c,d), (7,e,f) leave 5 mapped to a set with two entries and 7 to one.
     * The map is filled in place and null is returned, so callers read the target map, not the
     * result.
     */
    override fun apply(value: Any?): Any? {
        val map = target as MutableMap<Any?, Any?>
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var set = map[id] as MutableSet<Any?>?
            if (set == null) {
                set = HashSet()
                map[id] = set
            }
            set.add(EventStore.Entry(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (opcode) {
            // The page URL from config is opened only when the context is an Activity; true is
            // returned either way, marking the click handled.
            12 -> {
                val context = target as Context
                d_2.a()
                val activity = context as? Activity
                if (activity != null) {
                    com.zipoapps.premiumhelper.util.y_2.p(activity, e_2.a_2.a().i.h(ConfigParams.PAGE_URL))
                }
                return true
            }
            else -> {
                // Nothing is passed to settings.l when k or its D is null, and the click still
                // counts as handled.
                val settings = target as com.zipoapps.premiumhelper.ui.settings.b_2
                val res = settings.k
                if (res != null) {
                    val url = res.D
                    if (url != null) {
                        settings.l.b(url)
                    }
                }
                return true
            }
        }
    }

    override fun onEvent(bundle: Bundle?) {
        (target as EventConnector).receiver.onEvent(bundle)
    }

    override fun execute(): Any? {
        return (target as StoreTask).perform()
    }

    override fun invoke(value: Any?) {
        a_2.c0(target as b_2.a_2?, value as b_2?)
    }

    override fun onActivityResult(value: Any?) {
        val activity = target as BERealScanActivity
        val result = value as ActivityResult
        // Any code other than RESULT_OK, including a cancel, finishes the activity.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.proceed()
        } else {
            activity.finish()
        }
    }

    override fun onSuccess(value: Any?) {
        com.vungle.ads.internal.platform.a_2.a(target as com.vungle.ads.internal.platform.a_2?, value as AppSetIdInfo?)
    }

    override fun then(value: Any?): Task<Any?> {
        // Opcode 6 chains activation; any other opcode returns a task already completed with the
        // target.
        when (opcode) {
            6 -> {
                val remoteConfig = target as RemoteConfig
                val fetchedTask = remoteConfig.fetchedCache.get()
                val activatedTask = remoteConfig.activatedCache.get()
                // whenAllComplete finishes once both cached tasks finish, whether they succeed or
                // fail, so the continuation runs on the config's executor with both outcomes
                // available.
                val allTask = Tasks.whenAllComplete(fetchedTask, activatedTask)
                val continuation = ActivationContinuation(remoteConfig, fetchedTask, activatedTask)
                return allTask.continueWithTask(remoteConfig.executor, continuation) as Task<Any?>
            }
            else -> {
                return Tasks.forResult<Any?>(target as com.google.firebase.remoteconfig.internal.a_2.a_3?)
            }
        }
    }
}
