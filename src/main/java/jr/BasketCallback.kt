/*
 * Maps a finished cart load into basketState, and passes a null cart to basketUiMapper when the
 * load failed.
 */
package jr

import com.talnenor.universal.domain.model.Cart

class BasketCallback(private val viewModel: HomeViewModel) : Function1<Result<Cart?>, Unit> {
    override fun invoke(outcome: Result<Cart?>) {
        viewModel.basketState.value = viewModel.basketUiMapper.map(outcome.getOrNull())
    }
}
