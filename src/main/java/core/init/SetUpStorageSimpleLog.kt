/*
 * Lazily builds a fixed storage-setup log prefix that ends with a trailing space.
 */
package core.init

internal class SetUpStorageSimpleLog(
    val handler: InitialisationHandler
) : Function0<String> {
    override fun invoke(): String = "Core_InitialisationHandler setUpStorage() "
}
