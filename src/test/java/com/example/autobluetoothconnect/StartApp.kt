/*
 * Renders the main screen at 400 by 1500 dp, waits for the storage percentage, then prints the
 * view tree depth-first, two spaces per level, with each view's class, resource entry name and,
 * for text views, its quoted text.
 */
package com.example.autobluetoothconnect

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zazai.bluetooth.connect.wifi.speed.R
import org.junit.Test
import org.robolectric.annotation.Config

// Starts the app in Robolectric and prints what each screen shows: mvn -q test -Dtest=StartApp
@Config(qualifiers = "w400dp-h1500dp")
class StartApp : AppTest() {
    @Test
    fun run() {
        val activity = start()
        settle { activity.text(R.id.tvStorage).isNotEmpty() }
        fun show(view: View, depth: Int) {
            // Views without an id print an empty name.
            val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
            println("  ".repeat(depth) + view.javaClass.simpleName + " " + id + ((view as? TextView)?.let { " \"${it.text}\"" } ?: ""))
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { show(group.getChildAt(it), depth + 1) } }
        }
        show(activity.findViewById(android.R.id.content), 0)
    }
}
