/*
 * Starts the view model's cart-detail flow use case with no parameters and passes it a
 * CartStateLoaded built on the same view model.
 */
package app.menu4

import app.caltadex.CartStateLoaded
import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import com.talnenor.universal.feature.menu.MenuFragment

class LoadMenuDataAction(
    val fragment: MenuFragment,
) : (Unit) -> Unit {
    override
    operator fun invoke(args: Unit) {
        val viewModel = fragment.viewModel
        // Running in viewModelScope ties the work to the view model, and that scope is cancelled
        // when the view model is cleared. The Unit argument is not used.
        viewModel.flowCartDetailUseCase.invoke(
            viewModel.viewModelScope,
            UseCase.None(),
            CartStateLoaded(viewModel),
        )
    }
}
