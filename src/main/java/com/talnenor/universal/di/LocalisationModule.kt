package com.talnenor.universal.di

import app.address.PlaceRepository
import app.cache.LocalisationStoreMemoryCache
import app.di3.CartSyncFactory
import app.di3.CartSyncSingleton
import app.di3.OrderRepositoryImplFactory
import app.di4.PlacesMapperDefinition
import app.di4.PlacesServiceDefinition
import app.di5.StoreLocatorFactory
import app.di5.StoreStatusFactory
import app.localisation.query.StoreByHutQuery
import app.localisation.query.OrderTimeUpdateQuery
import app.localisation.query.StoreByPostCodeQuery
import app.localisation2.LocalisationRepository
import app.localisation2.ReactorUpdateOrderTimeUseCase
import app.location3.PlacesResultMapper
import data.place.PlaceService
import data.reactor.localisation.LocalisationMapper
import data.reactor.localisation.StoreStatusSummaryMapper
import org.koin.dsl.module
import product.ProductRepository
import product.repository.ProductContentMapper
import data.place.PlaceRepository as PlacesPlaceRepository

/**
 * What the start's screens need from the localisation data: the product content that the startup
 * loads (ProductRepository), the store lookups (LocalisationRepository, with its store mapper and
 * the in-memory stores cache), the order-time update of home and cart (OrderTimeUpdateQuery), and
 * the Places address search (PlaceRepository over the Places service and mapper). The Retrofit
 * services, stores and dispatchers come from the network, app and main modules.
 */
val localisationModule = module {
    factory<ProductContentMapper>(definition = CartSyncFactory)
    // A single: it remembers the sector whose content it last stored.
    single<ProductRepository>(definition = CartSyncSingleton)

    factory { LocalisationMapper() }
    factory { StoreStatusSummaryMapper() }
    // A single, so every lookup shares the stores fetched by city.
    single { LocalisationStoreMemoryCache() }
    single<LocalisationRepository>(definition = OrderRepositoryImplFactory)

    factory<OrderTimeUpdateQuery> { ReactorUpdateOrderTimeUseCase(get(), get(), get()) }
    // The collection store lookup: the chosen store, once its status allows collection.
    factory<StoreByHutQuery>(definition = StoreLocatorFactory)
    // The delivery store lookup by postcode: the store, once its status allows delivery.
    factory<StoreByPostCodeQuery>(definition = StoreStatusFactory)

    // A single: the service keeps one Places client and session token.
    single<PlaceService>(definition = PlacesServiceDefinition)
    factory<PlacesResultMapper>(definition = PlacesMapperDefinition)
    factory<PlaceRepository> { PlacesPlaceRepository(get(), get()) }
}
