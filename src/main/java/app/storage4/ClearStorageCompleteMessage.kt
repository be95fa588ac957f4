/*
 * Supplies the fixed log text for a completed clearEncryptedStorage() run.
 */
package app.storage4

internal object ClearStorageCompleteMessage : () -> String {
    override fun invoke(): String = "Core_StorageUtils clearEncryptedStorage(): completed"
}
