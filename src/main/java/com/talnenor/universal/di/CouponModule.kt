package com.talnenor.universal.di

import app.base.ErrorMapper
import app.di3.ProfileServiceDefinition
import app.error.ErrorMessageMapper
import app.giftcard.AddGiftCardUseCase
import app.giftcard.ReactorGiftCardRepository
import com.talnenor.universal.data.reactor.giftcard.ReactorGiftCardRepositoryImpl
import giftcard.ui.GiftCardViewModel
import giftcard2.GiftCardApi
import giftcard3.GiftCardUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Gift cards: the gift card service, the repository that checks a card, the use case that applies
 * its balance to the cart, and the gift card screen's view model with its error mapper.
 */
val couponModule = module {
    single<GiftCardApi>(definition = ProfileServiceDefinition)
    factory<ReactorGiftCardRepository> { ReactorGiftCardRepositoryImpl(get(), get(), get(), get()) }
    factory<GiftCardUseCase> { AddGiftCardUseCase(get(), get(), get(), get()) }
    // The gift card screen's errors: the backend's message, or the general one.
    factory<ErrorMapper> { ErrorMessageMapper(get()) }
    viewModel { GiftCardViewModel(get(), get(), get(), get()) }
}
