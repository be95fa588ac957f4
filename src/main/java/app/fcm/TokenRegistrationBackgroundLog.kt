/*
 * Supplies the message FcmModule logs with the throwable when background handling fails.
 */
package app.fcm

internal object TokenRegistrationBackgroundLog : () -> String {
    override fun invoke(): String {
        return "FCM_7.1.0_TokenRegistrationHandler onAppBackground() : "
    }

}
