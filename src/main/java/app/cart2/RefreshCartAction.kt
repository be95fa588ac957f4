/*
 * Ignores its result and reloads cart details, passing the shared flag along the chain to
 * ViewCartAnalyticsAction, which uses it to name the cart view event.
 */
package app.cart2

import androidx.lifecycle.viewModelScope
import logging.Logger as Logger2
import app.usecase.UseCase
import kotlin.jvm.internal.Ref

internal class RefreshCartAction(
    private val viewModel: CartViewModel,
    private val shouldSendCartViewEventRef: Ref.BooleanRef
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        // The debug line is skipped when no logger is registered.
        if (Logger2.loggerCount() > 0) {
            Logger2.debug("Refresh cart in cart screen")
        }

        viewModel.getFlowCartDetailUseCase.invoke(viewModel.viewModelScope, UseCase.UseCaseCompanion(), RefreshCartCallback(viewModel, shouldSendCartViewEventRef))
    }
}
