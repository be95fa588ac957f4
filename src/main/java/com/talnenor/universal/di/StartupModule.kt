package com.talnenor.universal.di

import account.usecase.UpdateUserUseCase
import app.account.GetUserFlowUseCase
import app.analytics3.FacebookInitializer
import app.analytics.facebook.FacebookHelper
import app.callback.VoidCallback
import ui.BrazeHelper
import org.koin.dsl.binds
import app.appupdate.CheckUpdateRepositoryImpl
import app.config3.FeatureConfigApi
import app.config3.ImageResourceApi
import app.config3.OutOfStockMapper
import app.config3.PaymentConfigMapper
import app.config3.ReactorConfigRepositoryImpl
import app.config4.ConfigRepository
import app.config4.LoadResourceUseCase
import app.di.viewmodels.ProductViewModelFactory
import app.di4.ContextStoreDefinition
import app.di4.PreferencesDefinition
import app.di4.SessionDefinition
import app.analytics3.MoEngageSetup
import app.analytics.moengage.MoEngageHelper
import messaging2.MoEngageNotificationHelper
import app.analytics3.InAppInitializer
import app.analytics4.EmarsysHelper
import velbelia.PushSessionListener
import org.koin.android.ext.koin.androidApplication
import app.di3.ConfigApiDefinition
import app.di3.ConfigApiSingleton
import app.di3.ConfigMapperFactoryDefinition
import app.di3.PaymentConfigMapperDefinition
import app.di3.ServiceApiDefinition
import app.di4.ReactorGetDispositionUseCaseDefinition
import app.di5.BasketItemFactory
import app.di5.StoreSearchFactory
import app.localisation.query.DispositionQuery
import app.market.FlagQuery
import app.market.GroupAvailabilityQuery
import app.startup.StartupViewModel
import app.update2.CheckUpdateRepository
import app.update2.CheckUpdateUseCase
import auth2.SignInOptionUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.PaymentConfigApi

/**
 * What the splash and startup path needs: StartupViewModel (built by ProductViewModelFactory), its
 * use cases, the config repository with its APIs, the update check and the SDK helpers. The
 * build configuration (storage.Storage) comes from accountModule, the
 * dispatchers (ProviderHolder) come from mainModule and the session clean-up (ClearSessionUseCase)
 * from accountModule.
 */
val startupModule = module {
    viewModel<StartupViewModel>(definition = ProductViewModelFactory)

    // Config service APIs on the config-service Retrofit.
    single<FeatureConfigApi>(definition = ConfigApiSingleton)
    single<ImageResourceApi>(definition = ConfigApiDefinition)
    single<PaymentConfigApi>(definition = ServiceApiDefinition)
    factory<OutOfStockMapper>(definition = ConfigMapperFactoryDefinition)
    factory<PaymentConfigMapper>(definition = PaymentConfigMapperDefinition)
    single<ConfigRepository> {
        ReactorConfigRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    // Startup use cases, in the order StartupViewModel's callbacks run them.
    factory<GroupAvailabilityQuery>(definition = BasketItemFactory)
    factory<FlagQuery> { LoadResourceUseCase(get(), get(), get(), get()) }
    single<CheckUpdateRepository> { CheckUpdateRepositoryImpl(get(), get()) }
    factory { CheckUpdateUseCase(get(), get()) }
    factory<DispositionQuery>(definition = ReactorGetDispositionUseCaseDefinition)
    factory<UpdateUserUseCase> { GetUserFlowUseCase(get(), get()) }
    factory<SignInOptionUseCase>(definition = StoreSearchFactory)

    // SDK helpers that StartupCallback starts (Firebase and FullStory come from the analytics module).
    single<FacebookHelper> { FacebookInitializer(get()) }
    // Braze, and the push token request once Braze is in.
    single(definition = ContextStoreDefinition) binds arrayOf(BrazeHelper::class, VoidCallback::class)
    // Emarsys: its set-up and its session hooks.
    single<EmarsysHelper> { InAppInitializer(androidApplication(), get(), get()) }
    single<PushSessionListener>(definition = PreferencesDefinition)
    // MoEngage: its set-up and the push channels it creates once set up.
    single<MoEngageSetup>(definition = SessionDefinition) binds arrayOf(MoEngageHelper::class, MoEngageNotificationHelper::class)
}
