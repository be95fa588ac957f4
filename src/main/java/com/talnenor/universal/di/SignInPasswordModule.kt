package com.talnenor.universal.di

import app.login3.ErrorMapper
import app.login3.LoginViewModel
import app.signinpassword.ErrorMessageMapper
import org.koin.dsl.module

/**
 * What the password sign-in screen (SignInPasswordFragment) injects besides its navigator, which
 * mainModule registers: its view model, built with the screen's error mapper. The sign-in and user
 * use cases, the customer status store, the push session listener and FullStory come from the
 * modules that own them.
 */
val signInPasswordModule = module {
    factory<ErrorMapper> { ErrorMessageMapper(get()) }
    factory {
        LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
}
