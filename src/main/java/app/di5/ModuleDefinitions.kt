/*
 * Builds the application's Koin dependency graph: one shared ProviderHolder plus factory
 * definitions, each keyed by the type in angle brackets. Inside each lambda, every get() asks the
 * same container for one constructor argument, matched by that parameter's type. So objects
 * obtained from ProviderHolder and from the other definitions flow into the use-case constructors
 * when a use case is requested. Nothing here runs when the module is declared: each lambda runs on
 * resolution, and a get() whose type has no definition fails only at that moment.
 */
package app.di5

import account.SignInUseCase
import account.SignOutUseCase
import account.SignUpUseCase
import address.AddressListUseCase
import address.DeleteAddressUseCase
import address.SaveAddressUseCase
import analytics.AnalyticsUseCase
import account.usecase.ForgotPasswordUseCase
import account.usecase.LoginUseCase
import auth.RegisterUseCase
import cart.AddToCartUseCase
import cart.usecase.CartCountUseCase
import cart.CartCouponUseCase
import cart.CartDealsUseCase
import cart.CartDiscountUseCase
import cart.CartDispositionUseCase
import cart.CartFeesUseCase
import cart.CartGiftCardUseCase
import cart.CartItemsUseCase
import cart.CartNoteUseCase
import cart.CartRecommendationsUseCase
import cart.CartStoreUseCase
import cart.CartSummaryUseCase
import cart.CartSyncUseCase
import cart.CartTimeUseCase
import cart.CartTotalUseCase
import cart.CartUpsellUseCase
import cart.CartUseCase
import cart.ClearCartUseCase
import cart.RemoveFromCartUseCase
import cart.UpdateCartItemUseCase
import cart.ValidateCartUseCase
import cartdata.AddItemToCartUseCase
import cartdata.GetCartSummaryUseCase
import catalog.CategoriesUseCase
import catalog.MenuByCategoryUseCase
import catalog.MenuByIdUseCase
import catalog.MenuSearchUseCase
import catalog.ProductDetailsUseCase
import checkout.ApplyVoucherUseCase
import checkout.CheckoutSummaryUseCase
import app.checkout2.CheckoutUseCase
import checkout.CheckoutValidationUseCase
import checkout.DeliveryInstructionsUseCase
import checkout.OrderNoteUseCase
import checkout.PaymentMethodsUseCase
import checkout.PlaceOrderUseCase
import checkout.RemoveVoucherUseCase
import checkout.TipUseCase
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import com.talnenor.universal.domain.reactor.localisation.GetStoreByLocationUseCase
import config.AppConfigUseCase
import coupon.ApplyCouponUseCase
import coupon.CouponsUseCase
import deal.DealsUseCase
import dealdata.GetDealsUseCase
import disposition.CollectionUseCase
import disposition.DeliveryAddressUseCase
import disposition.DeliveryUseCase
import disposition.DispositionStateUseCase
import disposition.DispositionUseCase
import giftcard.AddGiftCardUseCase
import giftcard.GiftCardBalanceUseCase
import giftcard.GiftCardsUseCase
import giftcard.RedeemGiftCardUseCase
import giftcard.RemoveGiftCardUseCase
import app.localisation2.GetStoreStatusUseCase
import app.localisation2.StoreStateResolver
import loyalty.GetLoyaltyPointsUseCase
import loyalty.LoyaltyPointsUseCase
import loyalty.LoyaltyRewardsUseCase
import marketing.MarketingConsentUseCase
import app.menu.ReactorGetMenuByCategoryUseCase
import app.menu.ReactorGetMenuByIdUseCase
import notification.NotificationUseCase
import order.LastOrderUseCase
import order.OrderDetailsUseCase
import order.OrderHistoryUseCase
import order.OrderTrackingUseCase
import order.ReorderUseCase
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import payment.PaymentUseCase
import payment.SavedCardsUseCase
import account.usecase.ChangePasswordUseCase
import profile.DeleteAccountUseCase
import profile.ProfileUseCase
import account.usecase.UpdateProfileUseCase
import app.provider.ProviderHolder
import app.ixrolio.GetOpeningTimesUseCase
import schedule.OpeningTimesUseCase
import schedule.ScheduleUseCase
import settings.SettingsUseCase
import store.StoreAddressUseCase
import store.StoreByLocationUseCase
import store.StoreDetailsUseCase
import store.StoreFavouriteUseCase
import store.StoreListUseCase
import store.StoreOpeningHoursUseCase
import store.StoreSearchUseCase
import store.StoreSelectionUseCase
import store.StoreStatusUseCase
import store.StoreTimeSlotsUseCase
import tracking.TrackingUseCase

/**
 * Must be loaded into a Koin container before any of these keys can be resolved.
 * singleOf(::ProviderHolder) gives that container one ProviderHolder, built on first request and
 * reused afterwards. Every other entry is a factory, so two consumers never share a use-case
 * instance or any state it holds.
 */
val appModule = module {
    // Provider holder
    singleOf(::ProviderHolder)

    // StoreStatusChecker is not constructed here. It is fetched through the shared
    // ProviderHolder's use-case provider. Because this is a factory, the whole call chain runs
    // again on every request, so whether callers see one object or many depends on what
    // getStoreStatusChecker returns.
    factory<StoreStatusChecker> {
        get<ProviderHolder>().getUseCaseProvider().getStoreStatusChecker()
    }

    factory<StoreStateResolver> {
        // The resolver is bound under its own class, and both arguments come from this container
        // by type. Any type it needs that is defined elsewhere in this module is built fresh for
        // this resolver.
        StoreStateResolver(get(), get())
    }

    // Callers must ask for StoreStatusUseCase. The object they get is a GetStoreStatusUseCase from
    // app.localisation2, and Koin matches on the declared key. Asking for GetStoreStatusUseCase
    // directly finds no definition here.
    factory<StoreStatusUseCase> {
        GetStoreStatusUseCase(get(), get(), get())
    }

    factory<StoreSearchUseCase> {
        StoreSearchUseCase(get(), get())
    }

    // Most entries from here on follow one pattern: key and constructed class are the same type,
    // and the constructor takes exactly two container-resolved arguments.
    factory<SignInUseCase> {
        SignInUseCase(get(), get())
    }

    factory<SignUpUseCase> {
        SignUpUseCase(get(), get())
    }

    factory<AppConfigUseCase> {
        AppConfigUseCase(get(), get())
    }

    factory<StoreByLocationUseCase> {
        // The key is the store package's StoreByLocationUseCase, but the instance is the domain
        // reactor's GetStoreByLocationUseCase, which needs three resolved arguments.
        GetStoreByLocationUseCase(get(), get(), get())
    }

    factory<StoreDetailsUseCase> {
        StoreDetailsUseCase(get(), get())
    }

    factory<StoreListUseCase> {
        StoreListUseCase(get(), get())
    }

    factory<StoreSelectionUseCase> {
        StoreSelectionUseCase(get(), get())
    }

    factory<StoreTimeSlotsUseCase> {
        StoreTimeSlotsUseCase(get(), get())
    }

    factory<StoreAddressUseCase> {
        StoreAddressUseCase(get(), get())
    }

    factory<SaveAddressUseCase> {
        SaveAddressUseCase(get(), get())
    }

    factory<AddressListUseCase> {
        AddressListUseCase(get(), get())
    }

    factory<DeleteAddressUseCase> {
        DeleteAddressUseCase(get(), get())
    }

    factory<LoginUseCase> {
        // LoginUseCase comes from account.usecase, not the account package that supplies
        // SignInUseCase. The import list decides which class this key means.
        LoginUseCase(get(), get())
    }

    factory<RegisterUseCase> {
        // RegisterUseCase is imported from the auth package, so this key is auth.RegisterUseCase.
        RegisterUseCase(get(), get())
    }

    factory<ForgotPasswordUseCase> {
        ForgotPasswordUseCase(get(), get())
    }

    factory<LoyaltyRewardsUseCase> {
        LoyaltyRewardsUseCase(get(), get())
    }

    factory<CategoriesUseCase> {
        CategoriesUseCase(get(), get())
    }

    factory<DealsUseCase> {
        // Requests for DealsUseCase get the dealdata implementation GetDealsUseCase, so deal
        // screens depend only on the interface key.
        GetDealsUseCase(get(), get())
    }

    factory<MenuByCategoryUseCase> {
        // This is the widest constructor in the module, with four get() calls. Resolving
        // MenuByCategoryUseCase fails if any one of those four parameter types lacks a definition.
        ReactorGetMenuByCategoryUseCase(get(), get(), get(), get())
    }

    factory<MenuByIdUseCase> {
        // The by-id menu lookup is also served by a reactor implementation, but it needs only two
        // resolved arguments.
        ReactorGetMenuByIdUseCase(get(), get())
    }

    factory<ProductDetailsUseCase> {
        ProductDetailsUseCase(get(), get())
    }

    factory<MenuSearchUseCase> {
        MenuSearchUseCase(get(), get())
    }

    factory<CheckoutUseCase> {
        // CheckoutUseCase is imported from app.checkout2, while every other checkout key here
        // comes from the checkout package. Changing that import changes which type this key
        // registers.
        CheckoutUseCase(get(), get())
    }

    factory<PlaceOrderUseCase> {
        PlaceOrderUseCase(get(), get())
    }

    factory<PaymentUseCase> {
        PaymentUseCase(get(), get())
    }

    factory<CheckoutSummaryUseCase> {
        CheckoutSummaryUseCase(get(), get())
    }

    factory<ApplyVoucherUseCase> {
        ApplyVoucherUseCase(get(), get())
    }

    factory<PaymentMethodsUseCase> {
        PaymentMethodsUseCase(get(), get())
    }

    factory<DeliveryInstructionsUseCase> {
        DeliveryInstructionsUseCase(get(), get())
    }

    factory<RemoveVoucherUseCase> {
        RemoveVoucherUseCase(get(), get())
    }

    factory<OrderNoteUseCase> {
        OrderNoteUseCase(get(), get())
    }

    factory<TipUseCase> {
        TipUseCase(get(), get())
    }

    factory<OrderHistoryUseCase> {
        OrderHistoryUseCase(get(), get())
    }

    factory<NotificationUseCase> {
        NotificationUseCase(get(), get())
    }

    factory<LastOrderUseCase> {
        LastOrderUseCase(get(), get())
    }

    factory<StoreOpeningHoursUseCase> {
        StoreOpeningHoursUseCase(get(), get())
    }

    factory<CartUseCase> {
        // Each CartUseCase request builds a new instance. Cart data shared between screens
        // therefore has to live in whatever the two injected dependencies provide, not in the use
        // case.
        CartUseCase(get(), get())
    }

    factory<CartDiscountUseCase> {
        CartDiscountUseCase(get(), get())
    }

    factory<RemoveFromCartUseCase> {
        RemoveFromCartUseCase(get(), get())
    }

    factory<ClearCartUseCase> {
        ClearCartUseCase(get(), get())
    }

    factory<CartFeesUseCase> {
        CartFeesUseCase(get(), get())
    }

    factory<CartStoreUseCase> {
        CartStoreUseCase(get(), get())
    }

    factory<CartSummaryUseCase> {
        // CartSummaryUseCase is bound to cartdata's GetCartSummaryUseCase. Consumers asking for
        // the cart-package type receive that implementation.
        GetCartSummaryUseCase(get(), get())
    }

    factory<AddToCartUseCase> {
        // AddToCartUseCase resolves to cartdata's AddItemToCartUseCase. Like the summary binding
        // above, the cartdata implementation sits behind a cart-package key.
        AddItemToCartUseCase(get(), get())
    }

    factory<CartUpsellUseCase> {
        CartUpsellUseCase(get(), get())
    }

    factory<CartTotalUseCase> {
        CartTotalUseCase(get(), get())
    }

    factory<ValidateCartUseCase> {
        ValidateCartUseCase(get(), get())
    }

    factory<CartCouponUseCase> {
        CartCouponUseCase(get(), get())
    }

    factory<CartTimeUseCase> {
        CartTimeUseCase(get(), get())
    }

    factory<AnalyticsUseCase> {
        AnalyticsUseCase(get(), get())
    }

    factory<ReorderUseCase> {
        ReorderUseCase(get(), get())
    }

    factory<OrderDetailsUseCase> {
        OrderDetailsUseCase(get(), get())
    }

    factory<OrderTrackingUseCase> {
        OrderTrackingUseCase(get(), get())
    }

    factory<ChangePasswordUseCase> {
        // ChangePasswordUseCase is taken from account.usecase, while DeleteAccountUseCase and
        // ProfileUseCase further down come from the profile package.
        ChangePasswordUseCase(get(), get())
    }

    factory<SignOutUseCase> {
        SignOutUseCase(get(), get())
    }

    factory<DeleteAccountUseCase> {
        DeleteAccountUseCase(get(), get())
    }

    factory<CollectionUseCase> {
        CollectionUseCase(get(), get())
    }

    factory<DispositionUseCase> {
        DispositionUseCase(get(), get())
    }

    factory<DeliveryUseCase> {
        DeliveryUseCase(get(), get())
    }

    factory<DispositionStateUseCase> {
        DispositionStateUseCase(get(), get())
    }

    factory<DeliveryAddressUseCase> {
        DeliveryAddressUseCase(get(), get())
    }

    factory<MarketingConsentUseCase> {
        MarketingConsentUseCase(get(), get())
    }

    factory<CouponsUseCase> {
        CouponsUseCase(get(), get())
    }

    factory<ApplyCouponUseCase> {
        ApplyCouponUseCase(get(), get())
    }

    factory<ScheduleUseCase> {
        ScheduleUseCase(get(), get())
    }

    factory<OpeningTimesUseCase> {
        // OpeningTimesUseCase is served by GetOpeningTimesUseCase from app.ixrolio with three
        // resolved arguments. It is separate from StoreOpeningHoursUseCase, which is bound to its
        // own class.
        GetOpeningTimesUseCase(get(), get(), get())
    }

    factory<LoyaltyPointsUseCase> {
        // The key LoyaltyPointsUseCase is backed by GetLoyaltyPointsUseCase from the same loyalty
        // package.
        GetLoyaltyPointsUseCase(get(), get())
    }

    factory<GiftCardsUseCase> {
        GiftCardsUseCase(get(), get())
    }

    factory<SettingsUseCase> {
        SettingsUseCase(get(), get())
    }

    factory<AddGiftCardUseCase> {
        AddGiftCardUseCase(get(), get())
    }

    factory<SavedCardsUseCase> {
        SavedCardsUseCase(get(), get())
    }

    factory<TrackingUseCase> {
        TrackingUseCase(get(), get())
    }

    factory<CartRecommendationsUseCase> {
        CartRecommendationsUseCase(get(), get())
    }

    factory<UpdateProfileUseCase> {
        // UpdateProfileUseCase is imported from account.usecase, so it and ProfileUseCase resolve
        // from different packages even though both concern the profile.
        UpdateProfileUseCase(get(), get())
    }

    factory<ProfileUseCase> {
        ProfileUseCase(get(), get())
    }

    factory<CartSyncUseCase> {
        CartSyncUseCase(get(), get())
    }

    factory<CartDealsUseCase> {
        CartDealsUseCase(get(), get())
    }

    factory<CartGiftCardUseCase> {
        CartGiftCardUseCase(get(), get())
    }

    factory<CartDispositionUseCase> {
        CartDispositionUseCase(get(), get())
    }

    factory<CartItemsUseCase> {
        CartItemsUseCase(get(), get())
    }

    factory<StoreFavouriteUseCase> {
        StoreFavouriteUseCase(get(), get())
    }

    factory<UpdateCartItemUseCase> {
        UpdateCartItemUseCase(get(), get())
    }

    factory<CartNoteUseCase> {
        CartNoteUseCase(get(), get())
    }

    factory<CartCountUseCase> {
        // CartCountUseCase comes from cart.usecase, unlike the other cart keys, which come from
        // the cart package.
        CartCountUseCase(get(), get())
    }

    factory<RedeemGiftCardUseCase> {
        RedeemGiftCardUseCase(get(), get())
    }

    factory<RemoveGiftCardUseCase> {
        RemoveGiftCardUseCase(get(), get())
    }

    factory<GiftCardBalanceUseCase> {
        // GiftCardBalanceUseCase, like the other gift-card entries, is keyed by its own class.
        // Code that holds one receives a new instance on each injection.
        GiftCardBalanceUseCase(get(), get())
    }

    factory<CheckoutValidationUseCase> {
        // This is the last definition. Each key in this module appears once, so Koin does not have
        // to choose between competing definitions for the same type here.
        CheckoutValidationUseCase(get(), get())
    }

}
