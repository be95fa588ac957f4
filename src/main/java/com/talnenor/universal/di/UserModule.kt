package com.talnenor.universal.di

import account.usecase.CheckAccountUseCase
import account.usecase.GetUserInfoUseCase
import account.usecase.UpdateProfileUseCase
import app.account.RegistrationRepository
import app.account.RegistrationUseCaseImpl
import app.account.SignUpUseCaseImpl
import app.di3.RegistrationMapperFactory
import app.di3.RegistrationRepositoryDefinition
import app.loyalty.LoyaltyUseCase
import auth.usecase.AppleSignInUseCase
import auth2.UpdateUserUseCase
import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestMapper
import com.talnenor.universal.domain.reactor.loyalty.GetLoyaltyUseCase
import org.koin.dsl.module
import usecase.CustomerUseCase

/**
 * The user's use cases that the account, cart, login, sign-up and registration screens take: the
 * loyalty balance, the registration check and the sign-up, the Apple sign-in that yields the user
 * info, and the checkout customer update (auth2's UpdateUserUseCase; startupModule registers the
 * account one). The registration repository and its request mapper are registered here too; the
 * repositories, stores and dispatchers the rest take come from the modules that own them.
 */
val userModule = module {
    factory<LoyaltyUseCase> { GetLoyaltyUseCase(get(), get(), get(), get(), get()) }

    factory<RegistrationRequestMapper>(definition = RegistrationMapperFactory)
    single<RegistrationRepository>(definition = RegistrationRepositoryDefinition)
    factory<CheckAccountUseCase> { RegistrationUseCaseImpl(get(), get(), get()) }
    factory<UpdateProfileUseCase> { SignUpUseCaseImpl(get(), get()) }

    factory<GetUserInfoUseCase> { AppleSignInUseCase(get(), get()) }
    factory<UpdateUserUseCase> { CustomerUseCase(get(), get()) }
}
