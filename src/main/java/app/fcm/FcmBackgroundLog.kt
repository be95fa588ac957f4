/*
 * Supplies the fixed message FcmModule logs while handling app background.
 */
package app.fcm

internal object FcmBackgroundLog : () -> String {
    override fun invoke(): String {
        return "FCM_7.1.0_TokenRegistrationHandler onAppBackground() : "
    }

}
