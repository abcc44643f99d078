/*
 * Shows a bottom sheet with camera, gallery and optional remove-photo choices, and forwards each
 * tap to the parent fragment through PhotoSourceChooserBottomSheetListener. newInstance stores the
 * remove-button flag in arguments. onAttach casts the parent to the listener, onCreateView
 * inflates the binding, onViewCreated wires the clicks, and onDestroyView drops the binding.
 */
package avatar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PhotoSourceChooserBinding
import app.extensions.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhotoSourceChooserBottomSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; bindButtons uses a safe call, so it
     * does nothing without a view.
     */
    private var binding: PhotoSourceChooserBinding? = null
    private lateinit var listener: PhotoSourceChooserBottomSheetListener

    private fun bindButtons() {
        binding?.run {
            btnCamera.setOnClickListener(::handleCameraClick)
            btnGallery.setOnClickListener(::handleGalleryClick)

            // Only null arguments default to true; a Bundle lacking the key makes getBoolean
            // return false.
            val withRemoveBtn = arguments?.getBoolean(ARGS_WITH_REMOVE_BTN) ?: true
            if (withRemoveBtn) {
                tvRemovePhoto.setOnClickListener(::handleRemoveClick)
            } else {
                tvRemovePhoto.setVisibleOrGone(false)
            }
        }
    }

    private fun handleCameraClick(view: View) = listener.onCameraClicked()

    private fun handleGalleryClick(view: View) = listener.onGalleryClicked()

    private fun handleRemoveClick(view: View) = listener.onRemovePhotoClicked()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when there is no parent fragment or the parent does not implement the listener.
        listener = parentFragment as PhotoSourceChooserBottomSheetListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhotoSourceChooserBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed views.
        binding = null
        super.onDestroyView()
    }

    interface PhotoSourceChooserBottomSheetListener {
        fun onCameraClicked()
        fun onGalleryClicked()
        fun onRemovePhotoClicked()
    }

    companion object Factory {
        private const val ARGS_WITH_REMOVE_BTN = "hasRemovePhotoBtn"

        fun newInstance(hasRemovePhotoBtnVisible: Boolean) =
            PhotoSourceChooserBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_WITH_REMOVE_BTN, hasRemovePhotoBtnVisible)
                }
            }
    }
}
