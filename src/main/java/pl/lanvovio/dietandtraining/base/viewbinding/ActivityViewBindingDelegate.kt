/*
 * Creates an activity's view binding with the given factory and makes its root the content view
 * once the activity's lifecycle reaches the created state. The lifecycle observer and the property
 * getter share one cached binding. Whichever runs first builds it, and the other reuses it, so
 * both return the same instance.
 */
package pl.lanvovio.dietandtraining.base.viewbinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

@Suppress("unused")
class ActivityViewBindingDelegate<T : ViewBinding> (
    activity: AppCompatActivity,
    private val viewBindingFactory: (LayoutInflater) -> T,
) {

    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (binding == null) {
                    binding = viewBindingFactory(activity.layoutInflater)
                }

                activity.setContentView(binding!!.root)
                // The observer removes itself after its first call, so the content view is set
                // only once.
                activity.lifecycle.removeObserver(this)
            }
        })
    }

    operator fun getValue(
        thisRef: AppCompatActivity,
        property: KProperty<*>
    ): T {
        return binding ?: viewBindingFactory(thisRef.layoutInflater).also {
            binding = it
        }
    }
}
