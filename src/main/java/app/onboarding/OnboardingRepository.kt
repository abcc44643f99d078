package app.onboarding

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.extensions.getSerializable
import app.extensions.putSerializable
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingItem

class OnboardingRepository(private val sharedPreferences: SharedPreferences) {

    /**
     * Current form values, one per form class, starting from the [OnboardingDefaults] items.
     */
    private val forms = ArrayList(OnboardingDefaults.getDefaults())

    /**
     * Class of each form, in the same order as forms and OnboardingDefaults.getDefaults(), so one
     * index locates a form in all three.
     */
    private val formClasses by lazy {
        forms.map { it.javaClass }
    }

    @SuppressLint("ApplySharedPref")
    fun clearPreferences() {
        // Keys are each class's simple name, matching saveForms; commit writes synchronously
        // before defaults are reset.
        formClasses.forEach { clazz ->
            sharedPreferences.edit().remove(clazz.simpleName).commit()
        }
        OnboardingDefaults.resetDefaults()
        reloadForms()
    }

    /**
     * indexOf returns -1 for an unknown class, so the lookup throws IndexOutOfBoundsException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : OnboardingItem> findForm(clazz: Class<T>): T = forms[formClasses.indexOf<Class<*>>(clazz)] as T

    /**
     * Loads forms from saved preferences.
     *
     * Forms that could not be loaded fall back to the [OnboardingDefaults] items.
     */
    fun reloadForms() {
        val loadedForms = formClasses.map { clazz ->
            try {
                sharedPreferences.getSerializable(clazz.simpleName, clazz)
            } catch(e : RuntimeException) {
                null
            }
        }
        loadedForms.forEachIndexed { index, form ->
            forms[index] = form ?: OnboardingDefaults.getDefaults()[index]
        }
    }

    fun saveForms() {
        // All forms go out in one commit, each keyed by its class simple name.
        sharedPreferences.edit().apply {
            forms.forEach { form ->
                val key = form.javaClass.simpleName
                putSerializable(key, form)
            }
        }.commit()
    }

    fun updateForm(form: OnboardingItem) {
        // Replaces the form of the same class in place; an unknown class throws
        // IndexOutOfBoundsException.
        forms[formClasses.indexOf(form.javaClass)] = form
    }

}
