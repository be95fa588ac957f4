package com.talnenor.universal.feature.home

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import jr.BasketCallback

/**
 * Loads the cart again and posts it to the basket view; the Unit argument carries nothing.
 */
internal class CartRefreshHandler(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val viewModel = fragment.homeViewModel
        viewModel.getFlowCartDetailUseCase.execute(viewModel.viewModelScope, UseCase.None(), BasketCallback(viewModel))
    }
}
