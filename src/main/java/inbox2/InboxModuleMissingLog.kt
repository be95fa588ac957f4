/*
 * Supplies, as a function, the message logged when the inbox handler cannot be loaded.
 */
package inbox2

internal object InboxModuleMissingLog : () -> String {
    override fun invoke(): String {
        return "Core_InboxManager loadInAppHandler() : " + "Inbox Module not present "
    }
}
