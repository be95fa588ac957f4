package transaction

/**
 * Storage to manage customer transaction used for ordering
 */
interface OrderTransactionStorage {

    /**
     * Returns null when no id is saved or it has been cleared.
     */
    fun getTransactionId(): String?

    fun saveTransactionId(transactionId: String)

    fun clear()
}
