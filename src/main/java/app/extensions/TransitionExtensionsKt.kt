package app.extensions

import androidx.transition.Transition

fun Transition.addTransitionEndListener(onTransitionEnd: (Transition) -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) = Unit
        override fun onTransitionCancel(transition: Transition) = Unit
        override fun onTransitionPause(transition: Transition) = Unit

        // onTransitionEnd is the only callback that does anything. The other four callbacks do nothing.
        override fun onTransitionEnd(transition: Transition) {
            onTransitionEnd(transition)
        }

        override fun onTransitionResume(transition: Transition) = Unit
    })
}
