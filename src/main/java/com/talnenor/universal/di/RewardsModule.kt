package com.talnenor.universal.di

import app.cart.usecase.CartUseCase
import app.cart.usecase.DoubleUseCase
import app.dordavan.LoyaltyPricePerSliceUseCase
import app.dordavan.RedeemHutRewardsUseCase
import app.dradeza.LoyaltyRewardMapper
import app.loyalty2.DordaVanItemMapper
import app.loyalty2.LoyaltyViewModel
import app.loyalty2.PricePerSliceViewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The rewards screens: the rewards list's view model and its row mapper, and the redemption of a
 * reward into the cart. The loyalty use case comes from userModule, the loyalty repository and
 * the slices texts from dataModule, the rewards navigators from mainModule.
 */
val rewardsModule = module {
    factory<DordaVanItemMapper> { LoyaltyRewardMapper(get()) }
    factory { LoyaltyViewModel(get(), get(), get(), get(), get()) }
    factory { RedeemHutRewardsUseCase(get(), get()) } bind CartUseCase::class
    // The rewards info screen: the market's price of one slice, formatted.
    factory<DoubleUseCase> { LoyaltyPricePerSliceUseCase(get(), get()) }
    factory { PricePerSliceViewModel(get(), get()) }
}
