/*
 * Lazily builds a storage setup log line that reports the saved encryption state and whether
 * storage should be encrypted; both values are captured when the object is constructed.
 */
package core.init

import model.StorageEncryptionState

internal class StorageEncryptionStateLog(
    val handler: InitialisationHandler,
    val storageEncryptionState: StorageEncryptionState,
    val shouldEncryptStorage: Boolean
) : Function0<String> {
    override fun invoke(): String =
        "Core_InitialisationHandler setUpStorage() :  Storage encryption: saved storageEncryptionState : " +
            "$storageEncryptionState, shouldEncryptStorage: $shouldEncryptStorage"
}
