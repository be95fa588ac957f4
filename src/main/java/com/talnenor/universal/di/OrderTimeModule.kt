package com.talnenor.universal.di

import app.di3.AccountFactory
import app.di4.ServiceDefinition19
import app.hut.disposition.Disposition2
import app.ixrolio.GetOpeningTimesUseCase
import app.ixrolio.IxroLioRepository
import app.localisation.query.StoreStateQuery
import app.localisation2.DefaultStoreStateResolver
import app.localisation2.GetStoreStatusUseCase
import app.localisation2.StoreStateResolver
import app.storetime.TimeFormatter
import app.support.DateHelper
import app.support.DateHelperImpl
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import com.talnenor.universal.domain.model.localisation.StoreStatusCheckerImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import openingtime.OpeningTimeHelper
import openingtime.OpeningTimeRepository
import org.koin.dsl.module
import timepicker.AsapUiMapper
import timepicker.DateTimeFormatter
import timepicker.ItemTimePickerMapper
import timepicker.ItemTimePickerMapperImpl
import timepicker.TimePickerViewModel

/**
 * What the order-time picker (TimePickerDialogFragment) needs: its view model, the store state it
 * loads first (StoreStateQuery), the opening times it then loads (Disposition2), and the mappers
 * and formatter that turn them into the ASAP label and the date, hour and minute wheels, with the
 * opening-times repository that builds the slots. LocalisationRepository, LocalisationService and
 * the OrderTimingStore come from the data, network and app modules.
 */
val orderTimeModule = module {
    // A single: DateHelperImpl remembers the default time zone when it is made, and reset()
    // restores that one after a picker or formatter has switched zones.
    single<DateHelper> { DateHelperImpl() }
    factory<DateTimeFormatter> { TimeFormatter(get(), get()) }
    factory<ItemTimePickerMapper> { ItemTimePickerMapperImpl(get()) }
    factory<AsapUiMapper>(definition = ServiceDefinition19)

    factory<StoreStatusChecker> { StoreStatusCheckerImpl() }
    factory<StoreStateResolver> { DefaultStoreStateResolver(get()) }
    factory<StoreStateQuery> { GetStoreStatusUseCase(get(), get(), get()) }
    factory<Disposition2> { GetOpeningTimesUseCase(get(), get()) }
    factory<OpeningTimeHelper>(definition = AccountFactory)
    single<IxroLioRepository> { OpeningTimeRepository(get(), get(), get()) }

    viewModel { TimePickerViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
