/*
 * Supplies the fixed log text announcing that clearEncryptedStorage() will clear storage.
 */
package app.storage4

internal object ClearStorageStartMessage : () -> String {
    override fun invoke(): String = "Core_StorageUtils clearEncryptedStorage(): will clear storage"
}
