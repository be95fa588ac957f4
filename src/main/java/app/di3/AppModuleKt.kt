/*
 * Declares the Koin module that binds the category, home, localisation and bottom-navigation
 * services, along with the Retrofit-backed API interfaces that the rest of the app looks up by
 * type. Most Retrofit proxies come from the unqualified Retrofit instance. The shared definition
 * lambdas pick their own instance, which may be a named one. Each single is built once per Koin
 * container, on first lookup. Later lookups return that same object.
 */
package app.di3

import account2.AccountApi
import app.config3.FeatureConfigApi
import app.config3.ImageResourceApi
import app.config3.PromotionApi
import app.loyalty3.LoyaltyApi
import app.order.payment.ReactorOrderApi
import app.orderhistory2.OrderHistoryService
import app.reactor.promotion.HomeService
import app.reactor.promotion.LocalHomeService
import category.CategoryService
import category.MockCategoryService
import data.bottomnav.BottomNavItemsService
import data.bottomnav.BottomNavItemsServiceImpl
import data.coupon.CouponApi
import data.reactor.localisation.LocalisationService
import giftcard2.GiftCardApi
import org.koin.dsl.module
import payment.PaymentConfigApi
import retrofit2.Retrofit

val appModule = module {

    // MockCategoryService and LocalHomeService each take one dependency, which Koin resolves by
    // type from this container when the singleton is first requested.
    single<CategoryService> { MockCategoryService(get()) }
    single { get<Retrofit>().create(LocalisationService::class.java) }
    single<HomeService> { LocalHomeService(get()) }
    single<BottomNavItemsService> { BottomNavItemsServiceImpl() }

    // Retrofit services built from the default and the named Retrofit instances
    single(definition = ConfigApiServiceFactory)
    single(definition = CartApiServiceFactory)
    single(definition = MenuApiServiceFactory)
    single(definition = CartServiceApiFactory)
    single(definition = CustomerApiServiceFactory)

    // Each Retrofit.create call returns a proxy implementing the interface; wrapping it in single
    // keeps one proxy per container instead of rebuilding it per injection.
    single { get<Retrofit>().create(ReactorOrderApi::class.java) }
    single { get<Retrofit>().create(FeatureConfigApi::class.java) }
    single { get<Retrofit>().create(PromotionApi::class.java) }
    single { get<Retrofit>().create(ImageResourceApi::class.java) }
    single { get<Retrofit>().create(PaymentConfigApi::class.java) }

    // The gateway definitions use factory rather than single, so Koin runs the definition again
    // and hands out a fresh instance on every lookup.
    factory(definition = RazorpayGatewayDefinition)
    factory(definition = PaytmGatewayDefinition)
    factory(definition = WebpayGatewayDefinition)

    single { get<Retrofit>().create(CouponApi::class.java) }
    single { get<Retrofit>().create(GiftCardApi::class.java) }

    single { get<Retrofit>().create(OrderHistoryService::class.java) }
    single { get<Retrofit>().create(LoyaltyApi::class.java) }
}
