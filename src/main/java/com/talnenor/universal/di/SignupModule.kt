package com.talnenor.universal.di

import app.registration.ui.CreatePasswordErrorMapper
import app.registration.ui.GeneralErrorMapper
import app.signup.callbacks.SignupStateFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import registration2.RegistrationCreatePasswordUiMapper
import registration2.RegistrationCreatePasswordViewModel
import registration2.RegistrationEmailPhoneUiMapper
import registration2.RegistrationEmailPhoneViewModel
import signup.GenderViewModel
import signup.SignUpUiMapper
import signup.SignupAnalyticsHelper
import signup.SignupViewModel

/**
 * The sign-up screen: its form state, its analytics, its view model and the gender dialog's view
 * model; and the two registration screens' view models and error mappers. The use cases, stores
 * and navigators they take come from the modules that own them.
 */
val signupModule = module {
    factory<SignUpUiMapper> { SignupStateFactory(get(), get()) }
    factory { SignupAnalyticsHelper(get(), get(), get(), get(), get()) }
    viewModel { SignupViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { GenderViewModel() }

    factory<RegistrationEmailPhoneUiMapper> { GeneralErrorMapper(get()) }
    factory<RegistrationCreatePasswordUiMapper> { CreatePasswordErrorMapper(get()) }
    viewModel { RegistrationEmailPhoneViewModel(get(), get(), get(), get(), get()) }
    viewModel { RegistrationCreatePasswordViewModel(get(), get(), get(), get()) }
}
