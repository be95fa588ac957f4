/*
 * Takes the loaded cart result, successful or not, and fetches the maximum item quantity, handing
 * the cart and shared flag to ViewCartAnalyticsAction, which handles both cases.
 */
package app.cart2

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import kotlin.jvm.internal.Ref

internal class RefreshCartCallback(
    private val viewModel: CartViewModel,
    private val shouldSendCartViewEventRef: Ref.BooleanRef
) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        viewModel.getMaxItemQuantityUseCase.invoke(viewModel.viewModelScope, UseCase.UseCaseCompanion(), ViewCartAnalyticsAction(viewModel, result, shouldSendCartViewEventRef))
    }
}
