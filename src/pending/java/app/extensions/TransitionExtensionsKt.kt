package app.extensions

import androidx.transition.Transition

fun Transition.addTransitionEndListener(onTransitionEnd: (Transition) -> Unit) {
    a(object : Transition.g_2 {
        override fun a(transition: Transition) = Unit
        override fun b(transition: Transition) = Unit
        override fun c(transition: Transition) = Unit

        // onTransitionEnd is called only from d. The other four callbacks do nothing.
        override fun d(transition: Transition) {
            onTransitionEnd(transition)
        }

        override fun e(transition: Transition) = Unit
    })
}
