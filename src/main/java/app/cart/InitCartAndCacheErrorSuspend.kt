package app.cart

import com.google.gson.internal.b_2

class InitCartAndCacheErrorSuspend(
    private val repository: ReactorCartRepositoryImpl
) {

    suspend operator fun invoke(error: Throwable) {
        b_2.M0(repository.transactionRepository.checkTransaction())
        // Always rethrows the original error once the transaction check completes.
        throw error
    }
}
