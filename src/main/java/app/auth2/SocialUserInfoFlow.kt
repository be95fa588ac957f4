/*
 * Wraps a flow of UserInfoDto so that each value reaches the collector as
 * LoginState.Authenticated, which is a hand-written equivalent of map.
 */
package app.auth2

import auth.login.model.LoginState
import auth.login.model.UserInfoDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SocialUserInfoFlow(private val upstream: Flow<UserInfoDto>) :
    Flow<LoginState.Authenticated> {
    override suspend fun collect(collector: FlowCollector<LoginState.Authenticated>) {
        upstream
            .collect(UserInfoMappingCollector(collector))
    }

    class UserInfoMappingCollector(private val collector: FlowCollector<LoginState.Authenticated>) :
        FlowCollector<UserInfoDto> {
        /**
         * Emission suspends until the downstream collector accepts the value, so the upstream
         * never runs ahead of the collector.
         */
        override suspend fun emit(value: UserInfoDto) {
            collector.emit(LoginState.Authenticated(value))
        }
    }
}
