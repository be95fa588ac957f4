/*
 * Supplies the fixed FCM module initialisation log message, typed as Any.
 */
package app.fcm

private object ModuleInitLog : () -> Any {
    override fun invoke(): Any {
        return "FCM_7.1.0_FcmModuleManager initialiseModule() : Initialising FCM module"
    }

}
