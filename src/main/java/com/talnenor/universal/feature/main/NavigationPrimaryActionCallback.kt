/*
 * Forwards each invocation to the primary action of the activity's navigation controller.
 */
package com.talnenor.universal.feature.main

class NavigationPrimaryActionCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.navigationController.onPrimaryAction()
    }
}
