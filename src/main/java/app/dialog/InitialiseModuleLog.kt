/*
 * Supplies the fixed initialiseModule() log message for the push amp module manager.
 */
package app.dialog

internal object InitialiseModuleLog : Function0<String> {
    override fun invoke(): String {
        return "PelroTro_5.1.0_PelroTroModuleManager initialiseModule() : Initialising Push Amp module"
    }
}
