package auth2

import app.usecase.UseCase

/**
 * Clears the transaction kept for the order in progress once the order is placed.
 */
interface ClearTransactionUseCase : UseCase<@JvmSuppressWildcards Boolean, ClearTransactionUseCase.Params> {
  sealed class Params {
    object Default : Params()
  }
}
