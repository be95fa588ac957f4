/*
 * Completion callback for a login step. It ignores the result, so success and failure alike hide
 * loading and clear resetEvent.
 */
package app.login3

import kotlin.jvm.internal.Lambda

internal class LoginLoadingFinishedLambda(private val viewModel: LoginViewModel) : Lambda<Unit>(1), Function1<Result<Any?>, Unit> {
    override fun invoke(result: Result<Any?>) {
            viewModel.loadingState.value = false
            viewModel.resetEvent.value = null
    }
}
