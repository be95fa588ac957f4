/*
 * UseCase typed on Boolean and the sealed SignInOptionResult, whose three singletons mark success,
 * failure or cancellation.
 */
package auth2

import app.usecase.UseCase

interface SignInOptionUseCase : UseCase<@JvmSuppressWildcards Boolean, SignInOptionUseCase.SignInOptionResult> {

  sealed class SignInOptionResult {
    object SignInOptionSuccess : SignInOptionResult()
    object SignInOptionFailure : SignInOptionResult()
    object SignInOptionCancelled : SignInOptionResult()
  }
}
