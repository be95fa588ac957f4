package com.talnenor.universal.di

import account.usecase.CheckAccountUseCase
import account.usecase.GetUserInfoUseCase
import account.usecase.UpdateProfileUseCase
import app.account.RegistrationRepository
import app.account.RegistrationUseCaseImpl
import app.account.SignUpUseCaseImpl
import app.caltadex.MenuUiMapper
import app.di3.RegistrationMapperFactory
import app.di3.RegistrationRepositoryDefinition
import app.di4.ContextViewModelDefinition
import app.di4.ProviderDefinition
import app.menu4.MenuItemFormatter
import app.menu4.MenuListMapper
import app.loyalty.LoyaltyUseCase
import auth.usecase.AppleSignInUseCase
import auth2.UpdateUserUseCase
import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestMapper
import com.talnenor.universal.domain.reactor.loyalty.GetLoyaltyUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pricetext.MenuPriceTextFormatter
import usecase.CustomerUseCase

/**
 * What the account, cart, coupon deals, login, sign-up and registration screens take and no other
 * module registers: the loyalty use case, the menu list mapper and its formatters, the
 * registration check and the sign-up, the Apple sign-in that yields the user info, and the
 * checkout customer update (auth2's UpdateUserUseCase; startupModule registers the account one).
 * The registration repository and its request mapper are registered here too; the repositories,
 * stores and dispatchers the rest take come from the modules that own them.
 */
val userModule = module {
    factory<LoyaltyUseCase> { GetLoyaltyUseCase(get(), get(), get(), get(), get()) }

    // The coupon deals, menu page and deal option screens' list mapper and the two menu item
    // formatters it takes.
    factory<MenuPriceTextFormatter>(definition = ContextViewModelDefinition)
    factory<MenuItemFormatter>(definition = ProviderDefinition)
    factory<MenuUiMapper> {
        MenuListMapper(androidContext(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    factory<RegistrationRequestMapper>(definition = RegistrationMapperFactory)
    single<RegistrationRepository>(definition = RegistrationRepositoryDefinition)
    factory<CheckAccountUseCase> { RegistrationUseCaseImpl(get(), get(), get(), get()) }
    factory<UpdateProfileUseCase> { SignUpUseCaseImpl(get(), get()) }

    factory<GetUserInfoUseCase> { AppleSignInUseCase(get(), get()) }
    factory<UpdateUserUseCase> { CustomerUseCase(get(), get()) }
}
