package com.talnenor.universal.di

import app.caltadex.CrustMapper
import app.caltadex.CustomisePizzaViewModel
import app.di4.ToppingOptionMapperDefinition
import app.pizza.options.OptionItemsBuilder
import app.pizza.options.ToppingSummaryFormatter
import app.caltadex.DipOptionsProvider
import app.caltadex.MenuItemUiMapper
import app.caltadex.ProductCustomiseViewModel
import app.caltadex.ProductDetailUiMapper
import app.mapper.CartItemCustomizeMapper
import app.menu.ReactorGetMenuByIdUseCase
import app.menu4.DipItemMapper
import app.menu4.MenuItemMapper
import app.menu4.ProductDetailMapper
import menu.GetDealItemUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import topping.CustomiseToppingViewModel
import topping.SelectToppingMapper
import topping.SelectToppingViewModel
import topping.ToppingDescriber
import topping.ToppingItemFactory
import topping.ToppingListMapper
import topping.ToppingOptionsMapper
import topping.ToppingPresenter
import topping.ToppingSelector
import topping.ToppingSelectorImpl
import topping.ToppingOptionsMapper2

/**
 * What the product detail screens (PizzaDetailFragment, NonPizzaDetailFragment) need: the product
 * read from the menu by its id, its detail's ui model, its sizes and dips, and their view models.
 * Adding to the cart and updating a cart item come from the cart module.
 */
val productModule = module {
    factory<GetDealItemUseCase> { ReactorGetMenuByIdUseCase(get(), get()) }
    factory<MenuItemUiMapper> { app.menu4.MenuItemUiMapper(androidContext(), get(), get(), get(), get()) }
    factory<ProductDetailUiMapper> { ProductDetailMapper(get(), get()) }
    factory<CrustMapper> { MenuItemMapper(get(), get(), get(), androidContext()) }
    factory<DipOptionsProvider> { DipItemMapper(get(), get(), get()) }
    factory<ToppingOptionsMapper> { ToppingOptionsMapper2() }
    // The product view models take the mapper, which has no members yet
    factory<CartItemCustomizeMapper> { object : CartItemCustomizeMapper {} }

    viewModel {
        ProductCustomiseViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    // The pizza (PizzaDetailFragment): its toppings' rows, limits and prices, the sauce and cheese
    // choice, the summary of the choices, and the view models of the pizza, its toppings and the
    // sauce or cheese sheet
    factory<ToppingDescriber> { ToppingSummaryFormatter(get(), get(), get()) }
    factory<ToppingItemFactory> { OptionItemsBuilder(get(), get(), get()) }
    factory<ToppingListMapper> { ToppingPresenter(get(), get()) }
    factory<ToppingSelector> { ToppingSelectorImpl(get(), get()) }
    factory<SelectToppingMapper>(definition = ToppingOptionMapperDefinition)
    viewModel {
        CustomisePizzaViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { CustomiseToppingViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SelectToppingViewModel(get()) }
}
