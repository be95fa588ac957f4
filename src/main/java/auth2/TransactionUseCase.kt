/*
 * UseCase typed on Boolean and TransactionParams, whose toString prints the transaction id under
 * the label Params.
 */
package auth2

import app.usecase.UseCase

interface TransactionUseCase : UseCase<@JvmSuppressWildcards Boolean, TransactionUseCase.TransactionParams> {

  data class TransactionParams(
    val transactionId: String
  ) {
    override fun toString(): String = "Params(transactionId=$transactionId)"
  }
}
