/*
 * Lets a fragment declare its view binding as a delegate built from a View, with an optional
 * callback that receives the binding.
 */
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import pl.lanvovio.dietandtraining.base.viewbinding.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.fragmentViewBinding(viewBindingFactory: (View) -> T, onDestroy: ((T) -> Unit)? = null) =
    FragmentViewBindingDelegate(this, viewBindingFactory, onDestroy)
