/*
 * Builds the onLogout() log message prefixed with the controller's tag.
 */
package app.dialog

internal class LogoutLog(
    private val controller: PelroTroController
) : Function0<String> {
    override fun invoke(): String {
        return "${controller.tag} onLogout() : "
    }
}
