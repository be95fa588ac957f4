/*
 * Supplies the log message for a missing security module, prefixed with SecurityLogTag.TAG.
 */
package security

object SecurityModuleMissingLog : () -> String {

    override fun invoke(): String = "${SecurityLogTag.TAG} loadHandler() : Security module not found"

}
