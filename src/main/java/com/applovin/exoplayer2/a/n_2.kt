/*
 * Holds a target and an argument for several callback interfaces; a click throttle, a consent-form
 * failure handler and static forwarding calls each cast them to their own types, and opcode
 * matters only to the one-argument invoke.
 */
package com.applovin.exoplayer2.a

import android.app.Activity

import androidx.preference.Preference

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.c.e_2
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.impl.mediation.debugger.ui.a.d_2
import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.zipoapps.premiumhelper.ui.preferences.common.SafeClickPreference

import consent.ConsentManager
import consentform.FormError
import consentform.FormLoadFailureListener
import logging.Logger

// Shared callback; [opcode] selects which body runs where an interface has several.
class n_2(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : p_2.b_2<Any?>, p_2.a_2<Any?>, com.applovin.impl.sdk.utils.b_2.a_2, FormLoadFailureListener,
        Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val safeClickPreference = target as SafeClickPreference
        val listener = argument as Preference.OnPreferenceClickListener
        var clicked = false
        // Clicks closer than 1500 ms to the stored time O are refused without updating O; for
        // example, with O at 10000, a click at 11000 is denied, while one at 11600 sets O to 11600
        // and forwards to the wrapped listener, whose result is returned.
        if (System.currentTimeMillis() - safeClickPreference.O >= 1500L) {
            safeClickPreference.O = System.currentTimeMillis()
            Logger.debug("Preference click interval is ok, click allowed & lastClickTime updated.")
            clicked = listener.onPreferenceClick(safeClickPreference)
        } else {
            Logger.debug("Preference click is less than 1 seconds from the last click. Click denied.")
        }
        return clicked
    }

    override fun invoke(value: Any?) {
        // Opcode 1 forwards the argument as ac_2 to V; any other opcode treats it as e_2 and calls
        // R.
        when (opcode) {
            1 -> a_2.V(target as b_2.a_2?, argument as ac_2?, value as b_2?)
            else -> a_2.R(target as b_2.a_2?, argument as e_2?, value as b_2?)
        }
    }

    override fun onActivityCreated(activity: Activity?) {
        d_2.b(target as com.applovin.impl.mediation.debugger.b.a.a_2?, argument as o_2?,
                activity as MaxDebuggerAdUnitDetailActivity?)
    }

    /**
     * The error is attached to the result before deliverResult so the delivered result carries it,
     * and the manager is completed and loading cleared only after delivery.
     */
    override fun onConsentFormLoadFailure(formError: FormError) {
        val result = target as ConsentManager.ConsentResult
        val manager = argument as ConsentManager
        Logger.tag("b0").error(formError.message)
        result.error = ConsentManager.ConsentError(formError.message, formError)
        manager.deliverResult(result)
        manager.complete()
        manager.loading = false
    }

    /**
     * This two-argument overload ignores opcode and always forwards to M with the flags unchanged.
     */
    override fun invoke(value: Any?, flags: m_2?) {
        a_2.M(target as a_2?, argument as an?, value as b_2?, flags)
    }
}
