package com.talnenor.universal.di

import androidx.room.Room
import app.di3.ConfigReaderFactoryDefinition
import app.di3.ConfigRepositoryDefinition
import app.di3.PaymentHelperFactory
import app.di3.PaymentUseCaseFactory
import app.dradeza.SlicesTextBuilder
import app.dradeza.SlicesTextBuilderImpl
import app.loyalty3.LoyaltyMapper
import app.storage2.LogStore
import app.storage2.RecordStore
import auth2.UserRepository
import app.di3.OrderTransactionStorageFactory
import app.di3.TransactionDefinition
import com.talnenor.universal.data.reactor.db.AppDatabase
import data.coupon.ProductMapper
import loyalty.rewards.LoyaltyRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import reactor.CouponRepository
import reactor.GetCouponsUseCaseImpl
import transaction.OrderTransactionStorage
import usecase2.GetCouponsUseCase

/**
 * The data layer: the app database with its two stores (product contents, delivery addresses),
 * the coupon and loyalty repositories with their mappers, the coupons use case, the slices texts
 * and the transaction repository (bound as UserRepository) over the saved transaction id. The APIs
 * (CouponApi, LoyaltyApi) come from the API modules, the stores (CartStore, CheckoutStore,
 * MarketConfigStore, OrderTimingStore, StringProvider) from their modules.
 */
val dataModule = module {
    single<AppDatabase> {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "app_database").build()
    }
    single<RecordStore> { get<AppDatabase>().getSecondaryDao() }
    single<LogStore> { get<AppDatabase>().getPrimaryDao() }

    factory<ProductMapper>(definition = ConfigReaderFactoryDefinition)
    single<CouponRepository>(definition = ConfigRepositoryDefinition)
    factory<GetCouponsUseCase> { GetCouponsUseCaseImpl(get(), get()) }

    factory<LoyaltyMapper>(definition = PaymentHelperFactory)
    single<LoyaltyRepository>(definition = PaymentUseCaseFactory)
    factory<SlicesTextBuilder> { SlicesTextBuilderImpl(get()) }

    factory<OrderTransactionStorage>(definition = OrderTransactionStorageFactory)
    single<UserRepository>(definition = TransactionDefinition)
}
