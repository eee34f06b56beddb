/*
 * Gathers stateless callback bodies that act only on their inputs, with opcode choosing the branch
 * in apply, parse, validate, fromBundle and isValid. Among them are a JSON object parser that
 * builds a ThreadReport, numeric and list validators, a cursor step, a min-SDK reader and a
 * continuation whose task holds null.
 */
package com.applovin.exoplayer2.d

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.os.Bundle
import android.util.JsonReader

import com.applovin.exoplayer2.a0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.mobile.ads.impl.xn

import java.io.IOException

import persistence.EventStore
import report.ReportList
import report.ThreadReport
import reportjson.ReportJsonParser
import synchronization.SynchronizationException
import validation.ListValidator
import validation.ValueValidator
import version.LibraryVersion

// Shared callback; [opcode] selects which body runs where an interface has several.
class w_2(
    @JvmField val opcode: Int
) : com.applovin.exoplayer2.l.h_2<Any?>, com.applovin.exoplayer2.g.e.g_2.a_2,
        com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>, EventStore.Operation<Any?, Any?>,
        LibraryVersion.Extractor, ReportJsonParser.ObjectParser<Any?>, SuccessContinuation<Any?, Any?>, xn<Any?>,
        ValueValidator<Any?>, ListValidator<Any?> {

    override fun a(value: Any?) {
        (value as com.monetization.ads.exo.drm.f_2.a_2).b()
    }

    override fun accept(value: Any?) {
        (value as g_2.a_2).b()
    }

    override fun apply(value: Any?): Any? {
        // Opcode 4 never returns: it throws a SynchronizationException carrying the value as its
        // cause; other opcodes advance the cursor and return whether a row was reached.
        when (opcode) {
            4 -> throw SynchronizationException("Timed out while trying to open db.", value as Throwable?)
            else -> return (value as Cursor).moveToNext()
        }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        when (opcode) {
            7 -> return ReportJsonParser.parseEntry(reader)
            else -> {
                // Unknown keys are skipped with skipValue so extra fields do not break parsing,
                // and endObject is called before the required-field checks.
                reader.beginObject()
                var name: String? = null
                var importance: Int? = null
                var frames: ReportList? = null
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "frames" -> frames = ReportJsonParser.parseArray(reader, a0_2(17))
                        "name" -> {
                            name = reader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "importance" -> importance = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Missing fields are gathered before throwing so one message names all of them; an
                // object holding only name yields "Missing required properties: importance
                // frames".
                var missing = if (name == null) " name" else ""
                if (importance == null) {
                    missing = missing + " importance"
                }
                if (frames == null) {
                    missing = missing + " frames"
                }
                if (!missing.isEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missing)
                }
                // importance is non-null here because the check above would have thrown otherwise.
                return ThreadReport(name, importance!!, frames)
            }
        }
    }

    override fun extract(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        // A context with no ApplicationInfo yields an empty string instead of a version.
        return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
    }

    override fun validate(value: Any?): Boolean {
        return when (opcode) {
            // Opcode 18 accepts only a positive Double, so 0.0 fails; other opcodes accept any
            // Long of zero or more, so 0 passes and -1 fails.
            18 -> (value as Double) > 0.0
            else -> (value as Long) >= 0L
        }
    }

    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return com.applovin.exoplayer2.g.e.g_2.c(first, second, third, fourth, fifth)
    }

    override fun fromBundle(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        return when (opcode) {
            2 -> com.applovin.exoplayer2.j.c_2.c_3.d(bundle)
            else -> com.applovin.exoplayer2.m.b_2.b(bundle)
        }
    }

    override fun isValid(list: List<Any?>?): Boolean {
        return when (opcode) {
            // Opcode 12 accepts any list, even null; otherwise a null list throws and an empty one
            // is rejected.
            12 -> true
            else -> list!!.size >= 1
        }
    }

    override fun then(value: Any?): Task<Any?> {
        // Ignores its input and returns a task already completed with null.
        return Tasks.forResult<Any?>(null)
    }
}
