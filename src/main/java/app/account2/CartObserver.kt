/*
 * Builds a handler that maps the result's cart, or null on failure, into basketState.
 */
package app.account2

import com.talnenor.universal.domain.model.Cart

fun CartObserver(viewModel: AccountViewModel): (Result<Any>) -> Unit = { result ->
    viewModel.basketState.value = viewModel.basketUiMapper.map(result.getOrNull() as Cart?)
}
