/*
 * Gives fragments a one-time hook: the shown flag, set on the first onResume, stops later resumes
 * from calling onFragmentFirstVisible again.
 */
package com.zm.common

import androidx.fragment.app.Fragment

/**
 * A Fragment that calls onFragmentFirstVisible once, the first time it is shown (its first onResume).
 */
open class BaseFragment : Fragment() {
    private var shown = false

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFragmentFirstVisible()
        }
    }

    open fun onFragmentFirstVisible() {
    }
}
