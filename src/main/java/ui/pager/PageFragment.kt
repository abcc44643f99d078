/*
 * Base fragment that shows pages as child fragments in the container given by getContainerId.
 * addFragment and replaceFragment commit child transactions, which can be animated and can be
 * recorded on the back stack under their tag. isOn reports whether a press was handled. It asks
 * the current child first and only then pops this fragment's own stack.
 */
package ui.pager

import androidx.fragment.app.Fragment
import app.R
import logging.DebugLog
import app.mvp.MvpFragment
import app.mvp.MvpView
import state.Toggleable

abstract class PageFragment<T : MvpView> : MvpFragment<T>() {

    abstract fun getContainerId(): Int

    protected fun addFragment(
        fragment: Fragment?,
        addToBackStack: Boolean,
        tag: String? = null,
        animate: Boolean = true
    ) {
        childFragmentManager.beginTransaction().let {
            if (animate) {
                it.setCustomAnimations(
                    R.anim.slide_from_right,
                    R.anim.slide_to_left,
                    R.anim.slide_from_left,
                    R.anim.slide_to_right
                )
            } else {
                // Without animation only the exit transition uses fade_out; 0 leaves the enter and
                // pop transitions unanimated.
                it.setCustomAnimations(0, R.anim.fade_out, 0, 0)
            }
            if (addToBackStack) {
                // A null fragment fails here with a NullPointerException before anything is
                // committed.
                it.add(getContainerId(), fragment!!, tag)
                    .addToBackStack(tag)
            } else {
                it.add(getContainerId(), fragment!!, tag)
            }
        }.commit()
    }

    protected fun replaceFragment(
        fragment: Fragment?,
        addToBackStack: Boolean,
        tag: String? = null,
        animate: Boolean = true
    ) {
        try {
            childFragmentManager.beginTransaction().let {
                if (animate) {
                    it.setCustomAnimations(
                        R.anim.slide_from_right,
                        R.anim.slide_to_left,
                        R.anim.slide_from_left,
                        R.anim.slide_to_right
                    )
                } else {
                    it.setCustomAnimations(0, R.anim.fade_out, 0, 0)
                }
                if (addToBackStack) {
                    it.replace(getContainerId(), fragment!!, tag)
                        .addToBackStack(tag)
                } else {
                    it.replace(getContainerId(), fragment!!, tag)
                }
            }.commit()
        } catch (e: IllegalStateException) {
            // commit can throw IllegalStateException, for example once the fragment's state has
            // been saved. The transaction is then dropped and only logged.
            DebugLog.e(e, "PageFragment:replaceFragment exception occurred")
        }
    }

    fun goBack() {
        // Popping is skipped while no activity is attached or while it is finishing or destroyed.
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            try {
                childFragmentManager.popBackStackImmediate()
            } catch (e: IllegalStateException) {
                DebugLog.e(e, "PageFragment:goBack exception occurred")
            }
        }
    }

    /**
     * False for an empty container. Otherwise true only if the shown child is an MvpFragment or
     * Toggleable whose isOn returns true.
     */
    private fun hasBackHandlingChild(): Boolean =
        childFragmentManager.findFragmentById(getContainerId()).let {
            if (it is MvpFragment<*> && it.isOn()) {
                true
            } else {
                it is Toggleable && it.isOn()
            }
        }

    /**
     * If the child declines and the stack has entries, one entry is popped and true is returned. A
     * stack with two entries therefore absorbs two calls before this returns false.
     */
    override fun isOn(): Boolean =
        hasBackHandlingChild() ||
            if (childFragmentManager.backStackEntryCount > 0) {
                goBack()
                true
            } else {
                false
            }

}
