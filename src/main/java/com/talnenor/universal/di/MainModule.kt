/*
 * Registers MainActivity's navigators, bottom navigation, action queue and network monitor with
 * Koin. Almost every binding is a single, so the activity and each screen that asks for a given
 * navigator type get the same object for the life of the container. Where bind or binds follows a
 * definition, Koin registers extra types that resolve to that same object instead of creating a
 * second one. Only the bottom-nav use case, its item mapper and the analytics tracker are
 * factories, which Koin builds anew on each request. LoyaltyViewModel-style objects come from the
 * one viewModel definition at the end. As in the other modules, nothing is created until first
 * requested.
 */
package com.talnenor.universal.di

import address.AddressNavigator
import address.AddressNavigatorImpl
import app.account3.AccountNavigator
import app.account3.AccountNavigatorImpl
import app.auth.otp.OtpNavigator
import app.auth.otp.OtpNavigatorImpl
import app.di3.BottomNavControllerDefinition
import app.di3.BottomNavRepositoryDefinition
import app.home.bottomnav.BottomNavItemMapper
import app.navigation.BottomNavRepository
import app.navigation.BottomNavUseCaseImpl
import app.navigation2.AnalyticsTracker
import app.navigation2.BottomNavMapper
import app.provider.DefaultProviderHolder
import app.provider.ProviderHolder
import navigation.BottomNavUseCase
import app.coupon.CouponNavigator
import app.deal.CustomiseOptionCallbacks
import app.deal.DealCustomiseRouter
import app.di.viewmodels.LoyaltyViewModelFactory
import app.di4.AccountRecoveryNavigatorDefinition
import app.di4.AnalyticsTrackerDefinition
import app.di4.ClockSourceProvider
import app.di4.DeeplinkHandlerProvider
import app.di4.DeliveryEtaFactory
import app.di4.DordaVanNavigatorImpl2Definition
import app.di4.EmptyDefinition
import app.di4.HomeNavigatorFactory
import app.di4.NoArgDefinition
import app.di4.RegistrationDefinition
import app.di4.ServiceDefinition4
import app.di4.SignInPasswordNavigatorDefinition
import app.di4.StubRepositoryProvider
import app.dradeza.DordaVanNavigator
import app.dradeza.DordaVanNavigator2
import app.dradeza.DordaVanNavigatorImpl
import app.nav.bottom.BottomNavigationBinder
import app.navigation.actions.ActionQueue
import app.navigation2.NavItemHandler
import app.network.ConnectivityMonitor
import app.network.NetworkMonitor
import app.profile.ProfileNavigator
import app.registration.ui.RegistrationNavigator
import app.resetpassword.ResetPasswordNavigator
import app.resetpassword.ResetPasswordNavigatorImpl
import app.signin.SignInNavigator
import app.signinpassword.SignInPasswordNavigator
import app.signup.callbacks.SignupNavigator
import app.splash.SplashNavigator
import app.splash.SplashNavigatorImpl
import app.ui.stores.PizzaDetailComponent
import app.ui.stores.PizzaDetailComponentImpl
import cart.CartNavigator
import checkout.CheckoutNavFragment
import checkout.CheckoutNavigator
import com.talnenor.universal.deeplink.BranchDeepLinkNavigator
import com.talnenor.universal.deeplink.BranchDeepLinkNavigatorImpl
import com.talnenor.universal.deeplink.DefaultDeepLinkNavigator
import mainscreen.MainNavigator
import notification.NotificationNavigator
import notification.NotificationNavigatorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import recovery.ui.AccountRecoveryNavigator
import rewards.RewardsHistoryNavigator
import rewards.RewardsNavigator
import talmeno.TalmeNoNavigator
import talmeno.TalmeNoNavigatorImpl
import trackorder.TrackOrderNavigator
import trackorder.TrackOrderNavigatorImpl

/**
 * What MainActivity injects: the navigators it hands its NavController to, each one instance bound
 * to every type that screens ask it under, and its bottom navigation, network and queue parts.
 */
val mainModule = module {
    single<SplashNavigator> { SplashNavigatorImpl() }
    // There is no type parameter, so the main type comes from ServiceDefinition4's return type.
    // binds adds MainNavigator and NavItemHandler as further keys for that same object.
    single(definition = ServiceDefinition4) binds arrayOf(MainNavigator::class, NavItemHandler::class)
    single<CustomiseOptionCallbacks> { DealCustomiseRouter() }
    single<PizzaDetailComponent> { PizzaDetailComponentImpl() }
    single<AddressNavigator> { AddressNavigatorImpl() }
    single<TalmeNoNavigator> { TalmeNoNavigatorImpl() }
    single<CouponNavigator>(definition = ClockSourceProvider)
    single<TrackOrderNavigator> { TrackOrderNavigatorImpl() }
    single<AccountNavigator> { AccountNavigatorImpl() }
    single<CheckoutNavigator> { CheckoutNavFragment() }
    // Written in full because the imported cart.CartNavigator interface has the same simple name
    // as this class.
    single<CartNavigator> { app.cart.binding.CartNavigator() }
    single<ProfileNavigator>(definition = StubRepositoryProvider)
    single<SignInNavigator>(definition = NoArgDefinition)
    single<OtpNavigator> { OtpNavigatorImpl() }
    single<RegistrationNavigator>(definition = RegistrationDefinition)
    single<SignupNavigator>(definition = EmptyDefinition)
    single<BranchDeepLinkNavigator> { BranchDeepLinkNavigatorImpl() }
    single<DefaultDeepLinkNavigator>(definition = DeeplinkHandlerProvider)
    // single infers DordaVanNavigatorImpl as the main type. Requests for RewardsNavigator or
    // DordaVanNavigator then return this one object.
    single { DordaVanNavigatorImpl() } binds arrayOf(RewardsNavigator::class, DordaVanNavigator::class)
    // Same pattern as above: one object answers both RewardsHistoryNavigator and
    // DordaVanNavigator2.
    single(definition = DordaVanNavigatorImpl2Definition) binds
        arrayOf(RewardsHistoryNavigator::class, DordaVanNavigator2::class)
    single<NotificationNavigator> { NotificationNavigatorImpl() }
    single<ResetPasswordNavigator> { ResetPasswordNavigatorImpl() }
    single<SignInPasswordNavigator>(definition = SignInPasswordNavigatorDefinition)
    single<AccountRecoveryNavigator>(definition = AccountRecoveryNavigatorDefinition)

    single<ProviderHolder> { DefaultProviderHolder() }
    // The type is inferred from the definition and no extra types are bound, so consumers must ask
    // for exactly that type.
    single(definition = BottomNavControllerDefinition)
    single<BottomNavRepository>(definition = BottomNavRepositoryDefinition)
    factory<BottomNavUseCase> { BottomNavUseCaseImpl(get(), get()) }
    factory<BottomNavItemMapper> { BottomNavMapper() }
    // bind adds BottomNavigationBinder as another key for the single built by DeliveryEtaFactory.
    single(definition = DeliveryEtaFactory) bind BottomNavigationBinder::class
    // A factory, so each consumer gets its own tracker. The definition is read from the instance
    // property of AnalyticsTrackerDefinition.
    factory<AnalyticsTracker>(definition = AnalyticsTrackerDefinition.instance)
    // The single built by HomeNavigatorFactory is also returned to anything that asks for
    // ActionQueue.
    single(definition = HomeNavigatorFactory) bind ActionQueue::class
    // ConnectivityMonitor gets the context Koin was started with. As a single, one monitor is
    // shared by all requesters.
    single<NetworkMonitor> { ConnectivityMonitor(androidContext()) }
    // The view model type is inferred from LoyaltyViewModelFactory's return type. Its lifetime
    // follows the ViewModelStoreOwner that requests it.
    viewModel(definition = LoyaltyViewModelFactory)
}
