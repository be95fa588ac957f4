/*
 * Error handler: runs the transaction check to completion, then rethrows the original error
 * unchanged.
 */
package app.cart

import kotlinx.coroutines.flow.collect

class InitCartAndCacheErrorSuspend(
    private val repository: ReactorCartRepositoryImpl
) {

    suspend operator fun invoke(error: Throwable) {
        repository.transactionRepository.checkTransaction().collect()
        throw error
    }
}
