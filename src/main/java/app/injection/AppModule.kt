/*
 * Registers with Koin how the app's storage interfaces, preference files and market-setting
 * services are built, binding each interface to one implementation. Stores find their
 * SharedPreferences by string qualifier, so a name used inside a store binding must equal the name
 * given to a preference binding further down. Order inside the module does not matter, because
 * Koin builds each object only when it is first requested. Bindings made with single are built
 * once per container and shared, while factory bindings build a new object on every request.
 */
package app.injection

import app.config4.LocalConfigPrefs
import app.config4.LocalConfigStore
import app.config4.GetMarketConfigUseCaseImpl
import app.di4.ConfigDefinition
import app.di4.ServiceDefinition17
import app.market.GetMarketConfigUseCase
import app.marketconfig.api.MarketSettings
import app.marketconfig.impl.MarketSettingsProvider
import app.support.StringProvider
import pricing.PriceFormatter
import app.di4.AppPrefsProvider
import app.di4.MarketConfigPrefsProvider
import app.di4.PrefsModule
import app.di4.SecureTokenPrefsProvider
import app.di4.SecureUserPrefsProvider
import app.di4.ServiceDefinition10
import app.di4.ServiceDefinition5
import org.koin.android.ext.koin.androidContext
import android.content.SharedPreferences
import app.storage.TokenSourceAdapter
import app.storage.CheckoutRepository
import app.storage.CustomerStatusPrefs
import app.storage.DispositionCache
import app.storage.ImageResourceCache
import app.storage.MarketConfigCache
import app.storage.PushPrimerInfoCache
import app.storage.ReviewPromptPolicy
import app.storage.UserCache
import app.store.AttributesStore
import app.store.AuthTokenSource
import app.store.CustomerStatusStore
import app.store.FlagStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.PrimerInfoStore
import app.store.UserStore
import data.prefs.CheckoutPrefStore
import data.prefs.DispositionPrefStore
import data.prefs.DispositionStore
import data.prefs.LastOrderPrefStore
import data.prefs.LastOrderStore
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModule {
    val appModule = module {
        // Resolving MarketConfigStore fails at first request if no SharedPreferences is bound
        // under exactly this name.
        single<MarketConfigStore> {
            MarketConfigCache(this.get(
                qualifier = named("pref_secure_market_config")
            ))
        }

        single<AttributesStore> {
            // Passing the class resolves the unqualified preferences binding, the same single
            // instance that the primer and customer-status stores below receive.
            ImageResourceCache(get(SharedPreferences::class))
        }

        single<UserStore> {
            UserCache(this.get(
                qualifier = named("pref_secure_user")
            ))
        }

        single<PrimerInfoStore> {
            PushPrimerInfoCache(get<SharedPreferences>())
        }

        single<CustomerStatusStore> {
            CustomerStatusPrefs(get<SharedPreferences>())
        }

        // Each request makes a new DispositionPrefStore, yet every one wraps the one shared
        // pref_disposition instance, so they all see the same stored values.
        factory<DispositionStore> {
            DispositionPrefStore(this.get(
                qualifier = named("pref_disposition")
            ))
        }

        factory<data.prefs.CheckoutStore> {
            CheckoutPrefStore(this.get(
                qualifier = named("pref_secure_checkout")
            ))
        }

        factory<LastOrderStore> {
            LastOrderPrefStore(this.get(
                qualifier = named("pref_last_order_items")
            ))
        }

        single<OrderTimingStore> {
            // With no qualifier, the argument is chosen by the constructor's parameter type; a
            // type with no binding fails only when this single is first built, not at compile
            // time.
            DispositionCache(this.get())
        }

        single<AuthTokenSource> {
            TokenSourceAdapter(this.get())
        }

        single<app.store.CheckoutStore> {
            CheckoutRepository(this.get(), this.get())
        }

        single<FlagStore> {
            ReviewPromptPolicy(this.get(), this.get())
        }

        // The preference files that the stores above read, each under its name.
        single<SharedPreferences> { AppPrefsProvider(this, it) as SharedPreferences }
        single<SharedPreferences>(named("pref_secure_user")) { SecureUserPrefsProvider(this, it) as SharedPreferences }
        single<SharedPreferences>(named("pref_secure_user_token")) {
            SecureTokenPrefsProvider(this, it) as SharedPreferences
        }
        single<SharedPreferences>(named("pref_secure_market_config")) {
            MarketConfigPrefsProvider(this, it) as SharedPreferences
        }
        single<SharedPreferences>(named("pref_secure_checkout")) {
            // Needs androidContext(), which throws unless an Android context was registered when
            // Koin was started.
            PrefsModule.createEncryptedPrefs(androidContext(), "pref_secure_checkout")
        }
        // Supplies a ready definition object instead of a lambda; its name must match the
        // qualifier used by DispositionPrefStore above.
        single<SharedPreferences>(named("pref_disposition"), definition = ServiceDefinition5)
        single<SharedPreferences>(named("pref_last_order_items"), definition = ServiceDefinition10)

        // What screens read the market settings, texts and prices through.
        single<MarketSettings> { MarketSettingsProvider(get()) }
        single<StringProvider>(definition = ConfigDefinition)
        factory<PriceFormatter>(definition = ServiceDefinition17)
        // As a factory, each request gets a fresh use case whose two dependencies are resolved by
        // type each time; any that are singles are still shared.
        factory<GetMarketConfigUseCase> { GetMarketConfigUseCaseImpl(get(), get()) }
        single<LocalConfigStore> { LocalConfigPrefs(get()) }
    }
}
