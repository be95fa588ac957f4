package com.talnenor.universal.di

import account.usecase.RefreshUserInfoUseCase
import account.usecase.SaveUserInfoUseCase
import app.di.viewmodels.StoreViewModelFactory
import app.login2.LoginAnalytics
import app.di4.ServiceDefinition0
import app.signin.SignInStateMapper
import auth.usecase.FacebookSignInUseCase
import auth.usecase.GoogleSignInUseCase
import login2.LoginViewModel
import login2.SignInMapper
import login2.UserAccountMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The sign-in screen: its view model and the two mappers the view model is built with (entered
 * email or phone to an account, market config to the screen's state), and the Google and Facebook
 * sign-ins that yield the user info (userModule registers the Apple one); and the sign-in events.
 */
val signInModule = module {
    viewModel<LoginViewModel>(definition = StoreViewModelFactory)
    factory<UserAccountMapper>(definition = ServiceDefinition0)
    factory<SignInMapper> { SignInStateMapper(get()) }
    single { LoginAnalytics(get(), get(), get(), get(), get()) }
    factory<SaveUserInfoUseCase> { GoogleSignInUseCase(get(), get()) }
    factory<RefreshUserInfoUseCase> { FacebookSignInUseCase(get(), get()) }
}
