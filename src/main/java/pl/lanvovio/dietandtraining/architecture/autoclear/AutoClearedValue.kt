/*
 * Holds one value per fragment view. From the fragment's onCreate it watches the view lifecycle
 * owners; each view's destruction clears the slot, and a later read refills it from the provider
 * or throws.
 */
package pl.lanvovio.dietandtraining.architecture.autoclear

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value tied to the fragment's view: it is dropped when the view is destroyed (onDestroyValue
 * sees it first) and made again by initialValueProvider on the next read.
 */
class AutoClearedValue<T : Any>(
    private val fragment: Fragment,
    private val initialValueProvider: (() -> T)?,
    private val onDestroyValue: ((value: T) -> Unit)?
) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so each recreated view's lifecycle gets
                // hooked in turn. A null owner, which means there is no view, is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // The old value is handed to onDestroyValue before the slot is
                            // cleared, so it can release that value.
                            value?.let { onDestroyValue?.invoke(it) }
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Without a provider, a read before setValue, or after the view is destroyed, throws.
        return value
            ?: initialValueProvider?.invoke()?.also { value = it }
            ?: throw IllegalStateException("${property.name} is read outside the fragment's view")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
