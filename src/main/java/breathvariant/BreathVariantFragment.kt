package breathvariant

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.diet.graphql.LayoutIds
import breath2.BreathBlock
import breath2.BreathSequence

/**
 * Shown before the player for sequences whose settings require it (see ZenteViaPresenter). A tap
 * on the screen confirms the variant, and the host then opens the player.
 */
class BreathVariantFragment : Fragment(LayoutIds.fragment_breath_intro) {

    private lateinit var listener: BreathVariantListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? BreathVariantListener
            ?: throw ClassCastException("$context must implement BreathVariantListener")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are written by newInstance.
        val variant = arguments?.getParcelable<BreathBlock>(EXTRA_VARIANT)!!
        view.setOnClickListener { listener.onVariantSelected(variant) }
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_VARIANT = "extra_variant"

        fun newInstance(type: BreathSequence, variant: BreathBlock) = BreathVariantFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_TYPE, type)
                putParcelable(EXTRA_VARIANT, variant)
            }
        }

        interface BreathVariantListener {
            fun onVariantSelected(variant: BreathBlock)
        }
    }
}
