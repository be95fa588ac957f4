/*
 * A callable that, when invoked, moves the given MenuFragment's navigation controller up one
 * destination.
 */
package com.talnenor.universal.feature.menu

import androidx.navigation.fragment.findNavController

class NavigateBackAction(fragment: MenuFragment) : () -> Unit {

    val fragment = fragment

    override fun invoke() {
        fragment.findNavController().navigateUp()
    }

}
