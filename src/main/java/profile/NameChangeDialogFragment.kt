package profile

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.diet.graphql.StringIds

/**
 * Asks for a new user name. The name typed is sent back as a fragment result under
 * NAME_CHANGE_DIALOG_REQUEST_KEY, in the NAME_CHANGE_DIALOG_RESULT_KEY string.
 */
class NameChangeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            setText(requireArguments().getString(ARG_NAME))
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringIds.user_profile_settings_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                // An empty name is not sent, so the stored name stays.
                if (name.isNotEmpty()) {
                    parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to name))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_NAME = "ARG_NAME"
        private const val REQUEST_KEY = "NAME_CHANGE_DIALOG_REQUEST_KEY"
        private const val RESULT_KEY = "NAME_CHANGE_DIALOG_RESULT_KEY"

        fun newInstance(name: String?) = NameChangeDialogFragment().apply {
            arguments = bundleOf(ARG_NAME to name)
        }
    }
}
