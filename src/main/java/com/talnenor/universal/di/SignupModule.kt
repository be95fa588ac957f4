package com.talnenor.universal.di

import app.signup.callbacks.SignupStateFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import signup.GenderViewModel
import signup.SignUpUiMapper
import signup.SignupAnalyticsHelper
import signup.SignupViewModel

/**
 * The sign-up screen: its form state, its analytics, its view model and the gender dialog's view
 * model. The use cases, stores and navigator it takes come from the modules that own them.
 */
val signupModule = module {
    factory<SignUpUiMapper> { SignupStateFactory(get(), get()) }
    factory { SignupAnalyticsHelper(get(), get(), get(), get(), get()) }
    viewModel { SignupViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { GenderViewModel() }
}
