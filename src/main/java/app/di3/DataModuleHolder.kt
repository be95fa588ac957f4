/*
 * Declares one Koin module that binds each data-layer interface to a definition function from this
 * package, so consumers ask for the interface and never name the implementation. Each type key in
 * angle brackets appears once. A factory entry builds a new instance on every lookup, while a
 * single entry builds one instance on first lookup and reuses it for the container's life.
 * Definitions resolve their own dependencies through the scope only when they run, so line order
 * does not matter, but a type that no loaded module registers fails at resolution time, not at
 * compile time.
 */
package app.di3

import app.account.RegistrationRepository
import app.account.UserRepository
import account2.UserMapper
import auth.usecase.LoginRepository
import app.auth.usecase.OtpRepository
import app.auth.usecase.PasswordRepository
import auth.usecase.AccountRepository
import app.cart.CartStore
import category.CategoryMapper
import app.checkout.CartCheckoutRepository
import checkout2.ReactorOrderRepository
import app.config3.ConfigApiMapper
import app.config3.ConfigMapper
import app.config3.MarketConfigMapper
import app.config3.PaymentConfigMapper
import app.config4.ConfigRepository
import app.data.bottomnav.BottomNavMapper
import data.coupon.ProductMapper
import app.data.reactor.localisation.LocalisationMapper
import app.data.reactor.localisation.LocalisationRemoteMapper
import app.home.usecase.HomeRepository
import app.home.usecase.PromotionRepository
import app.localisation2.LocalisationRepository
import auth.login.model.LoginResponseMapper
import loyalty.rewards.LoyaltyRepository
import app.loyalty3.LoyaltyMapper
import app.menu.ReactorMenuRepository
import app.menu2.MenuMapper
import app.menu3.ReactorCategoryRepository
import app.navigation.BottomNavRepository
import openingtime.OpeningTimeHelper
import app.order.payment.PaymentMapper
import app.orderhistory.OrderHistoryRepository
import app.orderhistory2.OrderHistoryConverter
import app.payment.CheckoutStatusProvider
import app.payment.usecase.BasicCheckoutUseCase
import product.ProductRepository
import reactor.CouponRepository
import app.reactor.cart.ReactorCartRepository
import app.reactor.cart.mapper.ReactorCartMapper
import app.reactor.cart.mapper.ReactorCartSummaryMapper
import app.order.payment.OrderMapper
import app.reactor.promotion.HomeConfigMapper
import app.reactor.promotion.PromotionMapper
import app.ixrolio.IxroLioRepository
import app.storage.MarketConfigDataStoreSource
import app.menu2.MenuItemFactory
import app.storage.OrderTimingDataStoreSource
import transaction.OrderTransactionStorage
import app.update2.CheckUpdateRepository
import com.talnenor.universal.data.reactor.cart.mapper.CartItemCustomizeToItemRequestMapper
import com.talnenor.universal.data.reactor.cart.mapper.CartItemToItemRequestMapper
import com.talnenor.universal.data.reactor.cart.mapper.MenuItemSelectToItemRequestMapper
import com.talnenor.universal.data.reactor.cart.request.CartRequestBuilder
import com.talnenor.universal.data.reactor.cart.request.RoloRequestMapper
import com.talnenor.universal.data.reactor.order.request.DeliveryAddressMapper
import com.talnenor.universal.data.reactor.order.request.OrderRequestBuilder
import com.talnenor.universal.data.reactor.user.AccountRequestMapper
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestMapper
import com.talnenor.universal.data.reactor.user.registration.params.request.RegistrationRequestMapper
import org.koin.core.module.Module
import org.koin.dsl.module
import product.repository.ProductContentMapper

/**
 * The type argument on each entry is the lookup key, not the definition's name; changing it to
 * another supertype changes which get calls reach that entry.
 */
val dataModule: Module = module {
    // Every Mapper-named key here except RoloRequestMapper is a factory, so each consumer gets its
    // own mapper, while RoloRequestMapper is one shared instance.
    factory<MarketConfigMapper>(definition = ConfigFactory)
    factory<ConfigMapper>(definition = ConfigMapperFactory)
    factory<PaymentConfigMapper>(definition = PaymentConfigMapperFactory)
    factory<ConfigApiMapper>(definition = ConfigApiMapperFactory)
    // A single keeps whatever it resolved on its first creation, so a factory-made dependency
    // injected into it is held for the container's life rather than rebuilt.
    single<BasicCheckoutUseCase>(definition = BasicCheckoutUseCaseSingleton)
    single<ConfigRepository>(definition = ConfigRepositorySingleton)
    single<CartCheckoutRepository>(definition = CartCheckoutRepositorySingleton)
    factory<BottomNavMapper>(definition = BottomNavMapperFactory)
    single<BottomNavRepository>(definition = BottomNavRepositorySingleton)
    factory<LocalisationMapper>(definition = LocalisationMapperFactory)
    factory<HomeConfigMapper>(definition = HomeConfigMapperFactory)
    factory<PromotionMapper>(definition = PromotionMapperFactory)
    factory<LocalisationRemoteMapper>(definition = LocalisationRemoteMapperFactory)
    single<LocalisationRepository>(definition = LocalisationRepositorySingleton)
    single<HomeRepository>(definition = HomeRepositorySingleton)
    single<PromotionRepository>(definition = PromotionRepositorySingleton)
    factory<CategoryMapper>(definition = CategoryMapperFactory)
    single<ReactorCategoryRepository>(definition = ReactorCategoryRepositorySingleton)
    // The product repository on the next line is a single, so the instances resolved for its five
    // constructor arguments are fixed after its first lookup.
    factory<ProductContentMapper>(definition = CartSyncFactory)
    single<ProductRepository>(definition = CartSyncSingleton)
    // Despite the definition's name, this entry yields an OpeningTimeHelper, and a new one is
    // built for every injection.
    factory<OpeningTimeHelper>(definition = AccountFactory)
    single<IxroLioRepository>(definition = IxroLioRepositorySingleton)
    single<MarketConfigDataStoreSource>(definition = MarketConfigDataStoreSourceSingleton)
    single<OrderTimingDataStoreSource>(definition = OrderTimingDataStoreSourceSingleton)
    single<MenuItemFactory>(definition = MenuItemFactorySingleton)
    factory<MenuMapper>(definition = MenuMapperFactory)
    single<ReactorMenuRepository>(definition = ReactorMenuRepositorySingleton)
    single<ReactorCartRepository>(definition = ReactorCartRepositorySingleton)
    single<RoloRequestMapper>(definition = RoloRequestMapperSingleton)
    // CartStore is a single, so every consumer in this container sees the same instance and any
    // state it holds.
    single<CartStore>(definition = CartStoreSingleton)
    // Request builders are factories, so each resolution gets its own builder rather than sharing
    // one.
    factory<CartRequestBuilder>(definition = CartRequestBuilderFactory)
    factory<ReactorCartSummaryMapper>(definition = ReactorCartSummaryMapperFactory)
    factory<ReactorCartMapper>(definition = ReactorCartMapperFactory)
    factory<CartItemToItemRequestMapper>(definition = CartItemToItemRequestMapperFactory)
    factory<MenuItemSelectToItemRequestMapper>(definition = MenuItemSelectToItemRequestMapperFactory)
    factory<CartItemCustomizeToItemRequestMapper>(definition = CartItemCustomizeToItemRequestMapperFactory)
    factory<UserMapper>(definition = UserMapperFactory)
    factory<AccountRequestMapper>(definition = AccountRequestMapperFactory)
    single<UserRepository>(definition = UserRepositorySingleton)
    single<RegistrationRepository>(definition = RegistrationRepositorySingleton)
    factory<LoginRequestMapper>(definition = LoginRequestMapperFactory)
    factory<LoginResponseMapper>(definition = LoginResponseMapperFactory)
    single<LoginRepository>(definition = LoginRepositorySingleton)
    // This entry and the next use definitions whose return types come from aliased imports; the
    // key is the type written here, imported from app.auth.usecase.
    single<OtpRepository>(definition = AuthStorageSingleton)
    single<PasswordRepository>(definition = TokenStoreSingleton)
    factory<RegistrationRequestMapper>(definition = RegistrationMapperFactory)
    factory<OrderMapper>(definition = OrderMapperFactory)
    factory<DeliveryAddressMapper>(definition = DeliveryAddressMapperFactory)
    factory<OrderRequestBuilder>(definition = OrderRequestBuilderFactory)
    single<ReactorOrderRepository>(definition = ReactorOrderRepositorySingleton)
    // AccountRepository has its own definition, separate from the PasswordRepository key even
    // though TokenStoreSingleton's return type is imported from auth.usecase.AccountRepository.
    single<AccountRepository>(definition = AccountRepositorySingleton)
    single<CheckoutStatusProvider>(definition = CheckoutStatusProviderSingleton)
    factory<ProductMapper>(definition = ProductMapperFactory)
    single<CouponRepository>(definition = CouponRepositorySingleton)
    factory<PaymentMapper>(definition = PaymentMapperFactory)
    factory<LoyaltyMapper>(definition = LoyaltyMapperFactory)
    single<LoyaltyRepository>(definition = LoyaltyRepositorySingleton)
    factory<OrderHistoryConverter>(definition = OrderHistoryConverterFactory)
    // OrderHistoryRepository and CheckUpdateRepository are the only Repository-named keys
    // registered as factories, so each injection gets a new instance and nothing one holds is
    // shared between consumers.
    factory<OrderHistoryRepository>(definition = OrderHistoryRepositoryFactory)
    factory<OrderTransactionStorage>(definition = OrderTransactionStorageFactory)
    factory<CheckUpdateRepository>(definition = CheckUpdateRepositoryFactory)
}
