/*
 * Declares one Koin module that registers analytics and presenter types as singletons, each bound
 * to its own concrete type. Most entries call no-argument constructors, and two entries pull their
 * dependencies from the container. Nothing here is built until the module is loaded into a Koin
 * container and a type is requested.
 */
package app.di4

import app.account2.AccountPresenter
import app.localisation.LocalisationAnalytics
import jr.BannerAnalyticsTracker
import app.cart2.CartAnalyticsImpl
import checkout3.CheckoutTrackingAnalytics
import app.coupon2.CouponAnalytics
import app.login2.LoginAnalytics
import navigation.NavigationAnalytics
import onboarding.OnboardingAnalyticsInteractor
import app.ordertracking.AnalyticInteractor
import org.koin.dsl.module
import app.caltadex.ProductAnalyticsTracker
import signup.SignupAnalyticsHelper
import tracking.AnalyticsTracker
import profile.viewmodel.ProfileAnalyticInteractor

/**
 * Every entry is a single, so Koin builds each one at most once per started container,
 * and only when it is first requested.
 */
object AppModule {
  val appModule = module {
    single<OnboardingAnalyticsInteractor> { OnboardingAnalyticsInteractor() }
    // The five get() calls take their types from BannerAnalyticsTracker's constructor parameters.
    // Each of those types must be defined in some loaded module, or the first request for this
    // tracker throws.
    single<BannerAnalyticsTracker> { BannerAnalyticsTracker(get(), get(), get(), get(), get()) }
    single<ProductAnalyticsTracker> { ProductAnalyticsTracker() }
    single<NavigationAnalytics> { NavigationAnalytics() }
    single<CheckoutTrackingAnalytics> { CheckoutTrackingAnalytics() }
    single<LocalisationAnalytics> { LocalisationAnalytics() }
    single<AccountPresenter> { AccountPresenter() }
    single<ProfileAnalyticInteractor> { ProfileAnalyticInteractor() }
    single<CartAnalyticsImpl> { CartAnalyticsImpl() }
    single<LoginAnalytics> { LoginAnalytics() }
    single<SignupAnalyticsHelper> { SignupAnalyticsHelper() }
    single<AnalyticsTracker> { AnalyticsTracker() }
    single<CouponAnalytics> { CouponAnalytics() }
    // Like BannerAnalyticsTracker, AnalyticInteractor resolves five constructor dependencies by
    // inferred type, in argument order, when it is first requested.
    single<AnalyticInteractor> { AnalyticInteractor(get(), get(), get(), get(), get()) }
  }
}
