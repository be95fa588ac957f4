/*
 * Supplies a fixed log message for a failed token registration result.
 */
package app.fcm

private object TokenResultFailureLog : () -> Any {
    override fun invoke(): Any {
        return "FCM_7.1.0_TokenRegistrationHandler processTokenRegistrationResult() : Task<InstanceIdResult> failed. "
    }

}
