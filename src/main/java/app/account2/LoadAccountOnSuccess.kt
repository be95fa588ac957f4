/*
 * Builds a handler that calls loadAccount and ignores the result, even a failure.
 */
package app.account2

fun LoadAccountOnSuccess(viewModel: AccountViewModel): (Result<Any>) -> Unit = {
    viewModel.loadAccount()
}
