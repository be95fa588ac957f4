/*
 * Builds, only when invoked, a tagged log line about meta JSON building.
 */
package sync

internal class MetaJsonLog(private val parent: ActionCallback) : Function0<String> {
    override fun invoke(): String {
        return "${parent.tag} metaJson() : Building meta JSON."
    }

}
