package loading

import androidx.fragment.app.Fragment
import app.diet.graphql.LayoutIds

/**
 * Shown by the pricing screen while its price list loads.
 */
class PricingLoadingFragment : Fragment(LayoutIds.fragmentPricingLoading) {

    companion object {
        fun create() = PricingLoadingFragment()
    }
}
