/*
 * Forwards each invocation to the secondary action of the activity's navigation controller.
 */
package com.talnenor.universal.feature.main

class NavigationSecondaryActionCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.navigationController.onSecondaryAction()
    }
}
