/*
 * Forwards each invocation to the action handler of the activity's session manager.
 */
package com.talnenor.universal.feature.main

class SessionActionCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.sessionManager.onAction()
    }
}
