/*
 * Supplies fixed clearEncryptedStorage() log text that ends in a colon and space, with no status
 * words.
 */
package app.storage4

internal object ClearStorageErrorMessage : () -> String {
    override fun invoke(): String = "Core_StorageUtils clearEncryptedStorage(): "
}
