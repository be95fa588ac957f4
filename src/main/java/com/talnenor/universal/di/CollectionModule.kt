package com.talnenor.universal.di

import app.address.LocalisationAddressUseCase
import app.address.PlaceAddressDetailUseCase
import app.address.PlaceLocalisationAddressUseCase
import app.address.SearchAddressDetailUseCase
import app.localisation.DistanceFormatter
import app.localisation.KilometreDistanceFormatter
import app.localisation.LocalisationAddressMapper
import app.localisation.LocalisationAddressMapperImpl
import app.localisation.LocationMapper
import app.localisation.LocationMapperImpl
import app.localisation.StoreDistanceFinder
import app.localisation.StoreMapper
import app.localisation.query.DispositionCheckQuery
import app.localisation.query.DispositionStoreCheckQuery
import app.localisation.query.NearbyStoresQuery
import app.localisation2.CollectionStoreNearbyUseCase
import app.localisation2.DispositionSetupUseCase
import app.localisation2.StoreByIdUseCase
import app.location.LocationRepositoryImpl
import app.location2.GetLocationUseCase
import app.location2.LocationRepository
import app.ui.location.CollectionStoreViewModel
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * What the collection map (CollectionMapFragment) needs: its view model, the nearby stores open
 * for collection with their distances, the ETA update once a store is chosen, and the base map
 * screen's address search, device location and disposition setup. The store lookups, stores,
 * analytics and dispatchers come from the localisation, order-time, app and analytics modules.
 */
val collectionModule = module {
    factory<NearbyStoresQuery> { CollectionStoreNearbyUseCase(get(), get(), get()) }
    factory<DistanceFormatter> { KilometreDistanceFormatter() }
    factory<StoreMapper> { StoreDistanceFinder(get(), get()) }
    factory<DispositionStoreCheckQuery> { StoreByIdUseCase(get(), get()) }

    // The base map screen's (LocalisationMapFragment) address search and device location; the
    // delivery screens use them too.
    factory<SearchAddressDetailUseCase> { PlaceAddressDetailUseCase(get(), get(), get()) }
    factory<LocalisationAddressUseCase> { PlaceLocalisationAddressUseCase(get(), get()) }
    factory<LocalisationAddressMapper> { LocalisationAddressMapperImpl() }
    factory<LocationMapper> { LocationMapperImpl() }
    factory<LocationRepository> {
        LocationRepositoryImpl(LocationServices.getFusedLocationProviderClient(androidContext()))
    }
    factory { GetLocationUseCase(get(), get()) }
    // Sets the chosen disposition, then loads the product content of its store's sector.
    factory<DispositionCheckQuery> { DispositionSetupUseCase(get(), get(), get(), get()) }

    viewModel {
        CollectionStoreViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
