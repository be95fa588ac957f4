package auth.usecase

import com.talnenor.universal.domain.model.authorization.login.LoginResult
import com.talnenor.universal.domain.model.authorization.login.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppleSignInFlow(val upstream: Flow<Result<LoginResult>>) :
  Flow<Result<UserInfo>> {
  override suspend fun collect(collector: FlowCollector<Result<UserInfo>>) {
    upstream.collect { data ->
      val loginResult = data.getOrElse {
        collector.emit(Result.failure(it))
        return@collect
      }
      // A failed Result is emitted as a failure; a missing userInfo throws and ends collection
      // instead of emitting a failure.
      val userInfo = loginResult?.userInfo ?: throw Exception("Unable to get user info")
      collector.emit(
        Result.success(userInfo)
      )
    }
  }

}
