/*
 * Provides the query that checks whether a store is available for the current disposition by
 * mapping the disposition to a type string and delegating to the repository.
 */
package app.localisation2

import app.localisation.query.DispositionStoreCheckQuery
import app.mail.UnsupportedDispositionException
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.Disposition
import kotlinx.coroutines.flow.Flow

class StoreByIdUseCase(
	override val dispatcherProvider: ProviderHolder,
	private val reactorLocalisationRepository: LocalisationRepository
) : DispositionStoreCheckQuery {
	override fun createFlow(params: DispositionStoreCheckQuery.Params): Flow<Result<Boolean>> {

		// Only Delivery and Collection are accepted; this check and the null store id check below
		// throw from createFlow itself, before any flow exists.
		val currentDispositionType = when (params.disposition) {
			is Disposition.Delivery -> "delivery"
			is Disposition.Collection -> "collection"
			else -> throw UnsupportedDispositionException()
		}

		val storeId = params.storeId ?: throw NullPointerException("store id must not null")

		return reactorLocalisationRepository.isStoreAvailable(storeId, currentDispositionType)
	}

	override fun getCoroutineContext(): ProviderHolder =
		dispatcherProvider
}
