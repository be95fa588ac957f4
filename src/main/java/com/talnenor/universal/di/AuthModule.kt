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
import account.usecase.ChangePasswordUseCase
import account.usecase.ForgotPasswordUseCase
import app.account.PasswordUseCaseImpl
import changepassword.ChangePasswordErrorMapper
import changepassword.ChangePasswordViewModel
import account.usecase.ResetPasswordUseCase
import app.auth.login.PasswordRepositoryImpl
import app.resetpassword.AuthErrorMapper
import auth.usecase.AccountRepository
import auth.usecase.ChangePasswordUseCaseImpl
import auth.usecase.ForgotPasswordUseCaseImpl
import login.LoginErrorMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import account.usecase.VerifyOtpUseCase
import app.auth.otp.OtpErrorMapper
import app.di3.AuthStorageSingleton
import app.di.viewmodels.OrderViewModelFactory
import auth.usecase.EmailCheckRepository
import auth.usecase.SendOtpUseCaseImpl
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
    factory<ValidateUserInputUseCase> { SendOtpUserUseCaseImpl(get(), get(), get(), get()) }

    // Forgot and reset password (ResetPasswordFragment): the reset code is sent and the new
    // password set through the password service (FlagService, from the auth module), then the
    // reset screen's view model signs in with it.
    single<AccountRepository> { PasswordRepositoryImpl(get()) }
    factory<ForgotPasswordUseCase> { ForgotPasswordUseCaseImpl(get(), get()) }
    factory<ResetPasswordUseCase> { ChangePasswordUseCaseImpl(get(), get()) }
    factory<LoginErrorMapper> { AuthErrorMapper(get()) }
    viewModel { login.LoginViewModel(get(), get(), get(), get(), get()) }

    // Change password (ChangePasswordFragment) through the same password service; a wrong current
    // password shows its own message.
    factory<ChangePasswordUseCase> { PasswordUseCaseImpl(get(), get()) }
    factory<ChangePasswordErrorMapper> { app.changepassword.action.AuthErrorMapper(get()) }
    viewModel { ChangePasswordViewModel(get(), get()) }

    // Sign in with a one-time code (AuthenticationOtpFragment): the code answers Amplify's
    // custom-auth challenge, then the account is fetched as after a password sign-in; a user
    // without an account goes on to sign up.
    single<EmailCheckRepository>(definition = AuthStorageSingleton)
    factory<VerifyOtpUseCase> { SendOtpUseCaseImpl(get(), get()) }
    factory<app.login2.ErrorMapper> { OtpErrorMapper(get()) }
    viewModel<app.login2.LoginViewModel>(definition = OrderViewModelFactory)
}
