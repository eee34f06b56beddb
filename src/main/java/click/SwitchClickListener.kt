package click

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment

typealias ActivityClickListener = SwitchClickListener

/**
 * Opens the system screen for a storage button: opcode 4 the apps that use memory, any other
 * opcode the internal storage settings.
 */
class SwitchClickListener(
    private val fragment: Fragment,
    private val opcode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val action = when (opcode) {
            4 -> Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS
            else -> Settings.ACTION_INTERNAL_STORAGE_SETTINGS
        }
        fragment.requireActivity().startActivity(Intent(action))
    }
}
