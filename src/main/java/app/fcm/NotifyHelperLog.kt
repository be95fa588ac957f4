/*
 * Supplies a fixed log prefix for the notify helper, typed as Any.
 */
package app.fcm

private object NotifyHelperLog : () -> Any {
    override fun invoke(): Any {
        return "FCM_7.1.0_NotifyHelper notifyNonMoEngagePush() : "
    }

}
