package com.talnenor.universal.di

import account.usecase.UpdateAccountUseCase
import app.account.UpdateUserDataMapper
import app.account.UpdateUserDataMapperImpl
import app.account.UpdateUserDetailsUseCaseImpl
import app.di4.ProfileAnalyticInteractorDefinition
import app.di4.ServiceDefinition11
import app.marketconfig.api.FieldValidators
import app.marketconfig.impl.MarketFieldValidators
import app.profile.ProfileItemsProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import profile.viewmodel.MyProfileUiMapper
import profile.viewmodel.ProfileAnalyticInteractor
import profile.viewmodel.ProfileItemFactory
import profile.viewmodel.ProfileItemsViewModel
import profile.viewmodel.ProfileViewModel

/**
 * The profile screens: the profile's sections, the edit form's state and mapping, the account
 * update (v3/accounts/account PUT) and the form's field rules.
 */
val profileModule = module {
    factory<ProfileAnalyticInteractor>(definition = ProfileAnalyticInteractorDefinition)
    factory<ProfileItemFactory> { ProfileItemsProvider(get(), get(), get()) }
    factory<MyProfileUiMapper>(definition = ServiceDefinition11)

    factory<UpdateUserDataMapper> { UpdateUserDataMapperImpl(get()) }
    factory<UpdateAccountUseCase> { UpdateUserDetailsUseCaseImpl(get(), get(), get()) }

    // The field rules of the market (read when made, so a factory).
    factory<FieldValidators> { MarketFieldValidators(get(), get()) }

    viewModel { ProfileItemsViewModel(get(), get(), get(), get(), get()) }
    viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
