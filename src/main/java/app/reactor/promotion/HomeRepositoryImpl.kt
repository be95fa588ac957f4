package app.reactor.promotion

import app.home.usecase.HomeRepository
import com.talnenor.universal.data.reactor.home.HomeConfigNullException
import com.talnenor.universal.domain.model.HomeConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HomeRepositoryImpl(
    private val homeService: HomeService,
    private val homeMapper: HomeConfigMapper
) : HomeRepository {

    override fun getHomeConfig(): Flow<Result<HomeConfig>> {
        return homeService.fetchHomeConfig().map {
            // A failed result is passed on as a failed Result with its original cause.
            // A null result is thrown as HomeConfigNullException, which ends the flow.
            val config = it.getOrElse { error -> return@map Result.failure(error) }
                ?: throw HomeConfigNullException()

            return@map Result.success(homeMapper.map(config))
        }
    }
}
