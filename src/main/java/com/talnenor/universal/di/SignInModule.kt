package com.talnenor.universal.di

import app.di.viewmodels.StoreViewModelFactory
import app.di4.ServiceDefinition0
import app.signin.SignInStateMapper
import login2.LoginViewModel
import login2.SignInMapper
import login2.UserAccountMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The sign-in screen: its view model and the two mappers the view model is built with (entered
 * email or phone to an account, market config to the screen's state).
 */
val signInModule = module {
    viewModel<LoginViewModel>(definition = StoreViewModelFactory)
    factory<UserAccountMapper>(definition = ServiceDefinition0)
    factory<SignInMapper> { SignInStateMapper(get()) }
}
