package com.talnenor.universal.di

import account.usecase.LoginUseCase
import account.usecase.ValidateUserInputUseCase
import app.auth.login.LoginRepositoryImpl
import app.di5.OfferFactory
import auth.login.model.LoginResponseMapper
import auth.login.model.LoginResponseMapperImpl
import auth.usecase.LoginRepository
import auth.usecase.SendOtpUserUseCaseImpl
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestMapper
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestMapperImpl
import org.koin.dsl.module

/**
 * The sign-in use cases the sign-in screens inject: password sign-in (LoginUseCase) and the
 * email-or-phone check that starts an OTP sign-in (ValidateUserInputUseCase), with the login
 * repository and its request and response mappers. The authenticators, the user status source and
 * the other Amplify pieces come from the auth module (app.di.modules); the field validators and
 * dispatchers from the modules that own them.
 */
val authUseCaseModule = module {
    factory<LoginRequestMapper> { LoginRequestMapperImpl() }
    factory<LoginResponseMapper> { LoginResponseMapperImpl() }
    single<LoginRepository> { LoginRepositoryImpl(get(), get(), get(), get()) }
    factory<LoginUseCase>(definition = OfferFactory)
    factory<ValidateUserInputUseCase> { SendOtpUserUseCaseImpl(get(), get(), get()) }
}
