/*
 * Declares appModule, the Koin module that binds app-wide types to shared definition objects. Each
 * entry pairs a type, plus a named qualifier for most SharedPreferences entries, with a function
 * object Koin invokes to build the value; singles are built on first lookup and then reused,
 * factories are rebuilt on every lookup. Definitions fetch their own dependencies from the scope
 * when invoked, so declaration order here has no effect on resolution. Mappers and most formatters
 * are factories; preferences, providers, the session manager, queue, cache, storage and network
 * monitor are singles.
 */
package app.di4

import account.AccountMapper
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import banner.BannerMapper
import cache.CacheStore
import cache.ConfigReader
import cart.CartMapper
import category.CategoryMapper
import checkout.CheckoutMapper
import deal.DealMapper
import dialog.DialogMapper
import error.ErrorMapper
import error.ErrorMessageMapper
import format.AddressFormatter
import timepicker.DateTimeFormatter
import giftcard.GiftCardMapper
import home.HomeBannerMapper
import jr.HomeMapper
import home.HomeNavigationMapper
import home.HomeSectionMapper
import localisation.DispositionMapper
import localisation.LocalisationMapper
import localisation.StoreMapper
import login.LoginMapper
import loyalty.LoyaltyMapper
import loyalty.LoyaltyRewardMapper
import menu.MenuItemMapper
import menu.MenuSectionMapper
import app.navigation.actions.ActionQueue
import app.network.NetworkMonitor
import notification.NotificationMapper
import order.OrderAddressMapper
import order.OrderItemMapper
import order.OrderMapper
import order.OrderPriceMapper
import order.OrderStatusMapper
import order.OrderSummaryFormatter
import order.OrderTimeMapper
import app.ordertracking.OrderTrackerMapper
import ordertracking.OrderTrackingStatusMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import payment.PaymentMapper
import payment.PaymentMethodMapper
import pricing.PriceFormatter
import product.ProductDetailMapper
import product.ProductImageMapper
import product.ProductMapper
import product.ProductOptionMapper
import product.ProductPriceMapper
import profile.ProfileMapper
import promotion.PromotionMapper
import registration.RegistrationMapper
import review.ReviewMapper
import session.SessionManager
import settings.SettingsItemMapper
import settings.SettingsMapper
import storage.RatioProvider
import storage.Storage
import support.SupportMapper
import survey.SurveyMapper
import text.ResourceProvider
import app.support.StringProvider
import textformat.TextFormatter
import topping.ToppingMapper
import validation.InputValidator
import voucher.VoucherMapper

/**
 * Each XDefinition.instance is a (Scope, ParametersHolder) -> T object, which Kotlin accepts where
 * Koin expects Scope.(ParametersHolder) -> T, so one shared object serves every lookup of its
 * type.
 */
val appModule = module {

    // Built once and shared, including by the TextFormatter and OrderSummaryFormatter definitions
    // that request a StringProvider.
    single<StringProvider>(definition = StringProviderDefinition.instance)

    // TextFormatterDefinition returns a DefaultTextFormatter over the shared StringProvider; as a
    // single, that one formatter answers every TextFormatter lookup.
    single<TextFormatter>(definition = TextFormatterDefinition.instance)

    // Factory: each DateTimeFormatter lookup gets a new instance, so no formatter state is shared
    // between callers.
    factory<DateTimeFormatter>(definition = DateTimeFormatterDefinition.instance)

    // Unqualified entry: get<SharedPreferences>() with no qualifier resolves this one and never
    // any of the named entries below.
    single<SharedPreferences>(definition = DefaultPrefsDefinition.instance)

    // Named entries match on type plus the exact qualifier string, for example
    // get<SharedPreferences>(named("pref_disposition")); a mistyped name finds no definition and
    // the lookup throws.
    single<SharedPreferences>(named("pref_finger_print"), definition = FingerPrintPrefsDefinition.instance)

    single<SharedPreferences>(named("pref_secure_checkout"), definition = SecureCheckoutPrefsDefinition.instance)

    single<SharedPreferences>(named("pref_secure_user"), definition = SecureUserPrefsDefinition.instance)

    single<SharedPreferences>(named("pref_secure_user_token"), definition = SecureUserTokenPrefsDefinition.instance)

    single<SharedPreferences>(named("pref_secure_market_config"), definition = SecureMarketConfigPrefsDefinition.instance)

    single<SharedPreferences>(named("pref_disposition"), definition = DispositionPrefsDefinition.instance)

    single<SharedPreferences>(named("pref_last_order_items"), definition = LastOrderItemsPrefsDefinition.instance)

    // Menu-side mappers are factories, so each injection point receives its own instance.
    factory<MenuItemMapper>(definition = MenuItemMapperDefinition.instance)
    factory<CategoryMapper>(definition = CategoryMapperDefinition.instance)
    factory<PromotionMapper>(definition = PromotionMapperDefinition.instance)
    factory<MenuSectionMapper>(definition = MenuSectionMapperDefinition.instance)
    factory<DealMapper>(definition = DealMapperDefinition.instance)

    single<ResourceProvider>(definition = ResourceProviderDefinition.instance)

    factory<CartMapper>(definition = CartMapperDefinition.instance)
    factory<CheckoutMapper>(definition = CheckoutMapperDefinition.instance)
    factory<OrderMapper>(definition = OrderMapperDefinition.instance)
    factory<OrderItemMapper>(definition = OrderItemMapperDefinition.instance)
    factory<OrderStatusMapper>(definition = OrderStatusMapperDefinition.instance)
    factory<OrderTimeMapper>(definition = OrderTimeMapperDefinition.instance)
    factory<OrderPriceMapper>(definition = OrderPriceMapperDefinition.instance)

    // Single, so every consumer sees the same SessionManager for the life of the Koin instance.
    single<SessionManager>(definition = SessionManagerDefinition.instance)

    factory<ProductMapper>(definition = ProductMapperDefinition.instance)
    factory<OrderAddressMapper>(definition = OrderAddressMapperDefinition.instance)
    factory<ProductOptionMapper>(definition = ProductOptionMapperDefinition.instance)
    // Bound to OrderSummaryFormatterDefinition, which builds a CheckoutSummaryFormatter; each
    // lookup builds a new one and, through it, a new PriceFormatter from the factory below.
    factory<OrderSummaryFormatter>(definition = OrderSummaryFormatterDefinition.instance)
    factory<ProductPriceMapper>(definition = ProductPriceMapperDefinition.instance)
    factory<ProductImageMapper>(definition = ProductImageMapperDefinition.instance)
    factory<ProductDetailMapper>(definition = ProductDetailMapperDefinition.instance)
    factory<AccountMapper>(definition = AccountMapperDefinition.instance)
    factory<LoyaltyMapper>(definition = LoyaltyMapperDefinition.instance)
    factory<LoyaltyRewardMapper>(definition = LoyaltyRewardMapperDefinition.instance)
    factory<PaymentMapper>(definition = PaymentMapperDefinition.instance)
    // Factory, so every formatter built from it receives a separate PriceFormatter instance.
    factory<PriceFormatter>(definition = PriceFormatterDefinition.instance)
    factory<InputValidator>(definition = InputValidatorDefinition.instance)
    factory<LocalisationMapper>(definition = LocalisationMapperDefinition.instance)
    factory<StoreMapper>(definition = StoreMapperDefinition.instance)
    factory<DispositionMapper>(definition = DispositionMapperDefinition.instance)
    factory<OrderTrackerMapper>(definition = OrderTrackerMapperDefinition.instance)
    factory<HomeMapper>(definition = HomeMapperDefinition.instance)
    factory<HomeBannerMapper>(definition = HomeBannerMapperDefinition.instance)
    factory<HomeSectionMapper>(definition = HomeSectionMapperDefinition.instance)
    factory<ErrorMapper>(definition = ErrorMapperDefinition.instance)
    factory<ErrorMessageMapper>(definition = ErrorMessageMapperDefinition.instance)
    factory<LoginMapper>(definition = LoginMapperDefinition.instance)
    factory<PaymentMethodMapper>(definition = PaymentMethodMapperDefinition.instance)

    // Single, so the deep-link interactor and every other ActionQueue consumer share the same
    // queue.
    single<ActionQueue>(definition = ActionQueueDefinition.instance)
    single<ConfigReader>(definition = ConfigReaderDefinition.instance)
    // CacheStoreDefinition builds an InMemoryCacheStore; as a single, every CacheStore consumer
    // shares that one store.
    single<CacheStore>(definition = CacheStoreDefinition.instance)
    single<Storage>(definition = StorageDefinition.instance)
    single<RatioProvider>(definition = RatioProviderDefinition.instance)

    factory<RegistrationMapper>(definition = RegistrationMapperDefinition.instance)
    factory<ProfileMapper>(definition = ProfileMapperDefinition.instance)
    factory<SurveyMapper>(definition = SurveyMapperDefinition.instance)
    factory<ReviewMapper>(definition = ReviewMapperDefinition.instance)

    // Single, so one NetworkMonitor is created on first lookup and reused afterwards.
    single<NetworkMonitor>(definition = NetworkMonitorDefinition.instance)

    // Remaining mappers and formatters are factories; because each lookup builds a new instance,
    // no state carries over between injections.
    factory<OrderTrackingStatusMapper>(definition = OrderTrackingStatusMapperDefinition.instance)
    factory<AddressFormatter>(definition = AddressFormatterDefinition.instance)
    factory<GiftCardMapper>(definition = GiftCardMapperDefinition.instance)
    factory<VoucherMapper>(definition = VoucherMapperDefinition.instance)
    factory<ToppingMapper>(definition = ToppingMapperDefinition.instance)
    factory<HomeNavigationMapper>(definition = HomeNavigationMapperDefinition.instance)
    factory<BannerMapper>(definition = BannerMapperDefinition.instance)
    factory<SettingsMapper>(definition = SettingsMapperDefinition.instance)
    factory<NotificationMapper>(definition = NotificationMapperDefinition.instance)
    factory<SupportMapper>(definition = SupportMapperDefinition.instance)
    factory<SettingsItemMapper>(definition = SettingsItemMapperDefinition.instance)
    factory<DialogMapper>(definition = DialogMapperDefinition.instance)
}
