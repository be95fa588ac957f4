/*
 * Supplies the fixed message logged when the optional cards implementation cannot be loaded.
 */
package cards

internal object CardModuleNotFoundLogger : () -> String {
    override fun invoke(): String {
        return "Core_CardManager loadHandler() : Card module not found."
    }
}
