package com.talnenor.universal.di

import app.address.LocalisationAddressUseCase
import app.address.PlaceAddressDetailUseCase
import app.address.PlaceLocalisationAddressUseCase
import app.address.SearchAddressDetailUseCase
import app.localisation.LocalisationAddressMapper
import app.localisation.LocalisationAddressMapperImpl
import app.localisation.query.DispositionStoreCheckQuery
import app.localisation2.StoreByIdUseCase
import app.ui.location.CollectionStoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * What the collection map (CollectionMapFragment) needs: its view model, the ETA update once a
 * store is chosen, and the base map screen's address search. The nearby stores with their
 * distances, the device location and the disposition setup come from the delivery module; the
 * store lookups, stores, analytics and dispatchers from the localisation, order-time, app and
 * analytics modules.
 */
val collectionModule = module {
    factory<DispositionStoreCheckQuery> { StoreByIdUseCase(get(), get()) }

    // The base map screen's (LocalisationMapFragment) address search; the delivery screens use it
    // too.
    factory<SearchAddressDetailUseCase> { PlaceAddressDetailUseCase(get(), get(), get()) }
    factory<LocalisationAddressUseCase> { PlaceLocalisationAddressUseCase(get(), get()) }
    factory<LocalisationAddressMapper> { LocalisationAddressMapperImpl() }

    viewModel {
        CollectionStoreViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
