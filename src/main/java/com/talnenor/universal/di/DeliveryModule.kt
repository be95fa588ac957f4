package com.talnenor.universal.di

import app.checkout.SaveAddressDeliveryReactor
import app.checkout2.SaveAddressDeliveriesUseCase
import app.di4.ReceiptMapperFactory
import app.di4.ServiceDefinition18
import app.di4.ServiceDefinition24
import app.localisation.AddressCompletenessChecker
import app.localisation.DefaultAddressCompletenessChecker
import app.localisation.DeliveryFailureMapper
import app.localisation.DistanceFormatter
import app.localisation.KilometreDistanceFormatter
import app.localisation.LocationMapper
import app.localisation.LocationMapperImpl
import app.localisation.PickupSuggester
import app.localisation.PickupSuggestionBuilder
import app.localisation.StoreDistanceFinder
import app.localisation.StoreMapper
import app.localisation.SuggestPickupViewModel
import app.localisation.query.DispositionCheckQuery
import app.localisation.query.NearbyStoresQuery
import app.localisation.query.StoreByCoordinatesQuery
import app.localisation.query.StoreByLocationQuery
import app.localisation2.StoreAvailabilityUseCase
import com.talnenor.universal.domain.reactor.localisation.GetStoreByLocationUseCase
import app.localisation2.CollectionStoreNearbyUseCase
import app.localisation2.DispositionSetupUseCase
import app.location.LocationRepositoryImpl
import app.location2.GetLocationUseCase
import app.location3.GoogleGeocodeMapper
import app.location3.ReverseGeocodeMapper
import checkout.SavedAddressMapper
import checkout3.AddressMapper
import com.google.android.gms.location.LocationServices
import delivery.DeliveryMapViewModel
import delivery.DeliveryMapper
import delivery.DeliveryMapperImpl
import delivery.DeliveryViewModel
import location.GeocodeHeaderProvider
import location.GeocodeServiceImpl
import location.HeaderProvider
import location.Sha1Provider
import location.Sha1ProviderImpl
import location.geocode.ForwardGeocodeUseCase
import location.geocode.ForwardGeocodeUseCaseImpl
import location.geocode.LocationRepository
import location.geocode.ReverseGeocodeUseCase
import location.geocode.ReverseGeocodeUseCaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * What delivery needs (the zipcode/address search, DeliverySearchZipcodeFragment, and the
 * not-available sheet with its pick-up suggestion): the delivery view model with its store,
 * geocode, address and disposition queries, and the suggestion's view model with the nearby-store
 * query. Geocoding asks the backend's geocode path (relative to the base URL setting, so the
 * backend stand-in answers it); the store lookups, stores and Retrofit come from the
 * localisation, order-time, network and app modules.
 */
val deliveryModule = module {
    // The device's position, from the fused location client.
    factory<app.location2.LocationRepository> {
        LocationRepositoryImpl(LocationServices.getFusedLocationProviderClient(androidContext()))
    }
    factory<GetLocationUseCase>(definition = ReceiptMapperFactory)

    // Geocoding: the address's position (forward) and a position's address (reverse).
    factory<location.GeocodeService> { get<Retrofit>().create(location.GeocodeService::class.java) }
    factory<Sha1Provider> { Sha1ProviderImpl(androidContext(), get()) }
    factory<HeaderProvider> { GeocodeHeaderProvider(get()) }
    factory<geocode.GeocodeService> { GeocodeServiceImpl(get(), get(), get()) }
    factory<ReverseGeocodeMapper> { GoogleGeocodeMapper() }
    factory<LocationRepository>(definition = ServiceDefinition24)
    factory<ForwardGeocodeUseCase> { ForwardGeocodeUseCaseImpl(get(), get()) }
    factory<ReverseGeocodeUseCase> { ReverseGeocodeUseCaseImpl(get(), get()) }

    factory<AddressCompletenessChecker> { DefaultAddressCompletenessChecker() }
    factory<LocationMapper> { LocationMapperImpl() }
    factory<DeliveryMapper> { DeliveryMapperImpl() }
    factory<DeliveryFailureMapper>(definition = ServiceDefinition18)
    // Sets the chosen disposition, then makes the cart for it and loads its sector's content.
    factory<DispositionCheckQuery> { DispositionSetupUseCase(get(), get(), get(), get()) }
    factory<SaveAddressDeliveriesUseCase> { SaveAddressDeliveryReactor(get(), get()) }
    factory<AddressMapper> { SavedAddressMapper() }
    viewModel {
        DeliveryViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    // The delivery map (DeliveryMapFragment): the chosen address on the map, its delivering store.
    factory<StoreByCoordinatesQuery> { GetStoreByLocationUseCase(get(), get(), get()) }
    factory<StoreByLocationQuery> { StoreAvailabilityUseCase(get(), get()) }
    viewModel {
        DeliveryMapViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get()
        )
    }

    // The not-available sheet: the nearest store open for collection, suggested for pick-up.
    factory<NearbyStoresQuery> { CollectionStoreNearbyUseCase(get(), get(), get()) }
    factory<DistanceFormatter> { KilometreDistanceFormatter() }
    factory<StoreMapper> { StoreDistanceFinder(get(), get()) }
    factory<PickupSuggester> { PickupSuggestionBuilder(get(), get()) }
    viewModel { SuggestPickupViewModel(get(), get(), get(), get()) }
}
