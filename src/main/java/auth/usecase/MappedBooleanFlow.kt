package auth.usecase

import com.talnenor.universal.domain.model.authorization.login.LoginResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection collects the upstream once; nothing is buffered or replayed between collections.
 */
class MappedBooleanFlow(private val upstream: Flow<Result<LoginResult>>) :
    Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
        // Every successful login result becomes `true`; failures are passed on unchanged.
        upstream.collect { result -> collector.emit(result.map { true }) }
    }
}
