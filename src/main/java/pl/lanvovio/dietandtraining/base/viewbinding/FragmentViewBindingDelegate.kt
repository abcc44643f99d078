package pl.lanvovio.dietandtraining.base.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and forgets the binding when the view is destroyed,
 * so no binding outlives its view.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
    private val onDestroy: ((T) -> Unit)? = null,
) {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding?.let { onDestroy?.invoke(it) }
                            // The fragment's onDestroyView runs after this and may still read the binding.
                            Handler(Looper.getMainLooper()).post { if (binding?.root !== fragment.view) binding = null }
                        }
                    })
                }
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.takeIf { it.root === thisRef.view }?.let { return it }
        val view = checkNotNull(thisRef.view) { "The binding of ${property.name} is read without a view" }
        return viewBindingFactory(view).also { binding = it }
    }
}
