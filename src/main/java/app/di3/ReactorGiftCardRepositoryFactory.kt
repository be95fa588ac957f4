package app.di3

import app.config4.LocalConfigStore
import app.store.OrderTimingStore
import app.support.DateHelper
import app.giftcard.ReactorGiftCardRepository
import com.talnenor.universal.data.reactor.giftcard.ReactorGiftCardRepositoryImpl
import giftcard2.GiftCardApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReactorGiftCardRepositoryFactory : Lambda<ReactorGiftCardRepository>(2), Function2<Scope, ParametersHolder, ReactorGiftCardRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReactorGiftCardRepository {
        // Dependencies are resolved in this order before the constructor call
        val giftCardApi = scope.get<GiftCardApi>()
        val dateHelper = scope.get<DateHelper>()
        val orderTimingStore = scope.get<OrderTimingStore>()
        // The lookup order differs from the argument order: dateHelper is fetched before
        // orderTimingStore but passed after it. Keep the argument positions matching the constructor
        // when reordering lookups.
        val localConfigStore = scope.get<LocalConfigStore>()
        return ReactorGiftCardRepositoryImpl(
            giftCardApi,
            orderTimingStore,
            dateHelper,
            localConfigStore
        )
    }
}
