package app.di3

import account2.AccountApi
import app.config3.FeatureConfigApi
import app.config3.ImageResourceApi
import app.config3.PromotionApi
import app.loyalty3.LoyaltyApi
import app.order.payment.ReactorOrderApi
import app.orderhistory2.OrderHistoryService
import app.razorpay.RazorpayGateway
import app.reactor.promotion.HomeService
import category.CategoryService
import data.bottomnav.BottomNavItemsService
import data.coupon.CouponApi
import data.reactor.localisation.LocalisationService
import giftcard2.GiftCardApi
import org.koin.dsl.module
import payment.PaymentConfigApi
import paytm.PaytmGateway
import webpay.WebpayGateway

/**
 * Definitions are created lazily on first lookup, so declaration order in this module does not
 * matter.
 */
val appModule = module {

    // A single keeps one shared instance per Koin container, and get() resolves the constructor
    // argument by type.
    single { CategoryService(get()) }
    single { LocalisationService(get()) }
    single { HomeService(get()) }
    single { BottomNavItemsService(get()) }

    // Retrofit services built from the default and the named Retrofit instances
    single(definition = ConfigApiServiceFactory)
    single(definition = CartApiServiceFactory)
    single(definition = MenuApiServiceFactory)
    single(definition = CartServiceApiFactory)
    single(definition = CustomerApiServiceFactory)

    single { ReactorOrderApi(get()) }
    single { FeatureConfigApi(get()) }
    single { PromotionApi(get()) }
    single { ImageResourceApi(get()) }
    single { PaymentConfigApi(get()) }

    // A factory builds a fresh gateway on every injection, so no gateway state is shared between
    // users.
    factory { RazorpayGateway(get()) }
    factory { PaytmGateway(get()) }
    factory { WebpayGateway(get()) }

    single { CouponApi(get()) }
    single { GiftCardApi(get()) }

    single { OrderHistoryService(get()) }
    single { LoyaltyApi(get()) }
}
