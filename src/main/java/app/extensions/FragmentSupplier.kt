/*
 * Wraps a fixed fragment as a zero-argument function that returns that same instance on every
 * call.
 */
package app.extensions

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
