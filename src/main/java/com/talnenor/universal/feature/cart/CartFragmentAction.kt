/*
 * Wraps navigating up from the cart fragment's navigation controller in a reusable no-argument
 * callback.
 */
package com.talnenor.universal.feature.cart

import androidx.navigation.fragment.NavHostFragment as BundleFactory

class CartFragmentAction(private val fragment: CartFragment) : () -> Unit {
    override fun invoke() {
        BundleFactory.findNavController(fragment).navigateUp()
    }
}
