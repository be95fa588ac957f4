package auth.usecase

import com.talnenor.universal.domain.model.authorization.login.LoginResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the provider flows, an upstream failure is emitted, not thrown, so collection continues.
 */
class PasswordSignInFlow(val upstream: Flow<Result<LoginResult>>) :
  Flow<Result<Boolean>> {
  override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
    upstream.collect { data ->
      // A failure passes through unchanged; any successful login maps to true
      collector.emit(
        data.map { true }
      )
    }

  }
}
