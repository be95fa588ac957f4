/*
 * Turns a (menu id, category id) pair into a menu navigation through the home fragment's
 * coordinator, with no variant and without adding to the cart.
 */
package com.talnenor.universal.feature.home

class HomeMenuHandler(private val fragment: HomeFragment) : (Pair<String, String>) -> Unit {

    override fun invoke(it: Pair<String, String>) {
        with(fragment) {
            coordinator.navigateToMenu(
                openMenuId = it.first,
                categoryId = it.second,
                variantId = null,
                isAddingItemToCart = false
            )
        }
    }
}
