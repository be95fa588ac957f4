package com.talnenor.universal.feature.menu.topping

import androidx.navigation.fragment.findNavController

// Toolbar back action: navigates up from the topping screen.
class NavigateUpAction(
    private val fragment: CustomiseToppingFragment
) : () -> Unit {
    /**
     * The result of navigateUp is dropped, so nothing happens when no up destination exists.
     */
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
