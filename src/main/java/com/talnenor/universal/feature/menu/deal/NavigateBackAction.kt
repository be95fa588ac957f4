/*
 * Asks the navigator found for the fragment to go back; it serves as the toolbar's navigate
 * action.
 */
package com.talnenor.universal.feature.menu.deal

import navigation.navigatorOf as navigator

class NavigateBackAction(private val fragment: DealCustomisingFragment) : Function0<Unit> {

    override fun invoke() {
        navigator(fragment).navigateBack()
    }
}
