/*
 * Lets one object serve as several callbacks by holding a target and an argument that each
 * callback casts to the types it needs, with opcode consulted only by invoke to choose between two
 * static calls.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.Context

import androidx.preference.Preference

import com.applovin.exoplayer2.l.p_2
import com.applovin.exoplayer2.m.o_2
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.zipoapps.premiumhelper.ui.preferences.common.PremiumSupportPreference

import events.EventSource
import scheduling.EventUploader
import synchronization.SynchronizationGuard

// Shared callback; [opcode] selects which body runs where an interface has several.
class k_2(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : p_2.a_2<Any?>, com.applovin.impl.sdk.utils.b_2.a_2, SynchronizationGuard.CriticalSection<Any?>,
        EventSource.Listener, Preference.OnPreferenceClickListener {

    /**
     * Reads two values from the support preference and hands them to g_2.d only when the context
     * is an Activity; a non-Activity context opens nothing, yet the click is still reported as
     * handled by returning true.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        val supportPreference = argument as PremiumSupportPreference
        com.zipoapps.premiumhelper.d_2.a()
        val emailTo = supportPreference.S
        val subject = supportPreference.T
        val activity = context as? Activity
        if (activity != null) {
            com.zipoapps.premiumhelper.util.g_2.d(activity, emailTo, subject)
        }
        return true
    }

    /**
     * Records the held events in the uploader's store inside the critical section and yields null
     * as the section's result.
     */
    override fun execute(): Any? {
        (target as EventUploader).store.recordEvents(argument as Iterable<*>?)
        return null
    }

    override fun invoke(value: Any?) {
        // Opcode 0 passes the argument as a String to E; every other opcode casts it to o_2 and
        // calls v.
        when (opcode) {
            0 -> a_2.E(target as b_2.a_2?, argument as String?, value as b_2?)
            else -> a_2.v(target as b_2.a_2?, argument as o_2?, value as b_2?)
        }
    }

    override fun onActivityCreated(activity: Activity?) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.d(target as com.applovin.impl.mediation.debugger.b.a.a_2?,
                argument as com.applovin.impl.sdk.o_2?, activity as MaxDebuggerAdUnitWaterfallsListActivity?)
    }
}
