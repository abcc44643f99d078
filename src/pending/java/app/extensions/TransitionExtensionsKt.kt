package app.extensions

import x3.g0_2
import x3.l1_2

fun l1_2.addTransitionEndListener(onTransitionEnd: (g0_2) -> Unit) {
    a(object : g0_2.g_2 {
        override fun a(transition: g0_2) = Unit
        override fun b(transition: g0_2) = Unit
        override fun c(transition: g0_2) = Unit

        // onTransitionEnd is called only from d. The other four callbacks do nothing.
        override fun d(transition: g0_2) {
            onTransitionEnd(transition)
        }

        override fun e(transition: g0_2) = Unit
    })
}
