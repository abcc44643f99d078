/*
 * Shows a single tip page: newInstance packs a TipItem into the fragment's argument Bundle, and
 * onViewCreated reads it back and hands it to the data-binding layout. A page created without
 * newInstance has no arguments, and requireArguments then throws.
 */
package app.fasting.tips

import android.os.Bundle
import android.view.View
import base.mvvm.BaseFragment
import pl.lanvovio.dietandtraining.valtaria.R
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaTipPageBinding
import app.viewbinding.fragmentViewBinding

class TipPageFragment : BaseFragment(R.layout.fragment_intermittent_fasting_tip_page) {

    private val binding by fragmentViewBinding(FragmentValtaRiaTipPageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key read here is the one written by newInstance.
        val model = requireArguments().getParcelable<TipItem>(EXTRA_MODEL)
        binding.setModel(model)
    }

    companion object {
        private const val EXTRA_MODEL = "extra_model"

        fun newInstance(model: TipItem): TipPageFragment {
            val fragment = TipPageFragment()
            val extras = Bundle()
            extras.putParcelable(EXTRA_MODEL, model)
            fragment.arguments = extras
            return fragment
        }
    }
}
