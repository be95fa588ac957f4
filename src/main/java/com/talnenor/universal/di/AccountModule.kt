package com.talnenor.universal.di

import account.usecase.ClearSessionUseCase
import account.usecase.DeleteAccountUseCase
import account.usecase.LogoutUseCase
import account.usecase.SendOtpUseCase
import account.usecase.UserStatusUseCase
import account.usecase.UserStatusUseCaseImpl
import account2.AccountApi
import account2.UserMapper
import app.account.AwsVerifyClearLoginSessionIfNeedUseCase
import app.account.ClearUserDataIfTokenIsExpiredUseCaseImpl
import app.account.IsLoggedInUseCase
import app.account.ReactorLogOutUserUseCaseImpl
import app.account.UserRepository
import app.account2.AccountItemProvider
import app.account2.AccountPresenter
import app.account2.AccountViewModel
import app.config.PackageStorage
import app.config.Storage
import app.di3.AccountMapperFactory
import app.di3.AccountUseCaseFactory
import app.di3.CustomerApiServiceFactory
import app.di3.CustomerRepositoryFactory
import app.di4.AccountPresenterDefinition
import app.di4.OrderTrackingFactory
import com.talnenor.universal.data.reactor.user.AccountRequestMapper
import domain.reactor.account.ReactorDeleteAccountUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The account tab: its menu, log out and delete account.
 */
val accountModule = module {
    // The account menu (AccountMenuProvider) and the build settings it shows the app version from.
    factory<AccountItemProvider>(definition = OrderTrackingFactory)
    // One instance for both build-settings types, so what StartupCallback loads is what the menu reads.
    single { PackageStorage(androidContext()) } binds arrayOf(Storage::class, storage.Storage::class)

    // The user's account on the backend (v3/accounts/account), read, updated and deleted through
    // UserRepository, which also logs out through LoginStatusApi.
    single<AccountApi>(definition = CustomerApiServiceFactory)
    factory<UserMapper>(definition = AccountUseCaseFactory)
    factory<AccountRequestMapper>(definition = AccountMapperFactory)
    single<UserRepository>(definition = CustomerRepositoryFactory)

    // Whether the user is signed in, and the clean-up of an expired session.
    factory<LogoutUseCase> { IsLoggedInUseCase(get(), get()) }
    factory<DeleteAccountUseCase> { ClearUserDataIfTokenIsExpiredUseCaseImpl(get(), get(), get(), get(), get()) }
    factory<ClearSessionUseCase> { AwsVerifyClearLoginSessionIfNeedUseCase(get(), get(), get(), get()) }

    // Log out: the session, then the user's data, then the pending transaction.
    factory<UserStatusUseCase> { UserStatusUseCaseImpl(get(), get()) }
    factory<SendOtpUseCase> { ReactorLogOutUserUseCaseImpl(get(), get(), get(), get()) }

    // Delete account.
    factory<app.usecase.account.DeleteAccountUseCase> {
        ReactorDeleteAccountUseCaseImpl(get(), get(), get(), get(), get())
    }

    // The account screen: its analytics values and its view model (menu items, basket, log out).
    factory<AccountPresenter>(definition = AccountPresenterDefinition)
    viewModel { AccountViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
