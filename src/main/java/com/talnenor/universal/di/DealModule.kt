package com.talnenor.universal.di

import app.caltadex.DealCustomiseViewModel
import app.caltadex.DealItemDetailMapper
import app.caltadex.DealOptionViewModel
import app.caltadex.ToppingParamMapper
import app.caltadex.ToppingParamMapperImpl
import app.menu.GetReactorMenuUseCase
import app.menu4.CaltaDexItemMapper
import app.pizza.options.ToppingSummaryFormatter
import menu.GetMenuItemUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * What the deal builder (TalmeNoFragment) needs: the deal with its options from the menu, the
 * mapper that turns its groups into options, and its view model, which adds the deal with the
 * products chosen for its options to the cart.
 */
val dealModule = module {
    // A menu item's detail (a deal with its groups) from the menu repository
    factory<GetMenuItemUseCase> { GetReactorMenuUseCase(get(), get()) }
    // The deal's groups as options, each described by its chosen variant and toppings
    factory<DealItemDetailMapper> { CaltaDexItemMapper(get(), ToppingSummaryFormatter(get(), get(), get()), get(), get()) }
    factory<ToppingParamMapper> { ToppingParamMapperImpl() }
    viewModel {
        DealCustomiseViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // The deal option screen (DealCustomisingFragment): the products an option allows
    viewModel { DealOptionViewModel(get(), get(), get(), get(), get(), get()) }
}
