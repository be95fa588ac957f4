/*
 * Turns each list emitted by the injected BottomNavItemsService into BottomNavItem domain objects,
 * choosing the subtype by the DTO id and wrapping the whole list in a successful Result.
 */
package data.bottomnav

import app.navigation2.BottomNavMapper
import app.navigation.BottomNavRepository
import com.talnenor.universal.domain.model.BottomNavItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kotlin.Result

/**
 * Этот уровень отвечает как за получение данных, так и за приведение ДТО к доменной модели.
 */
internal class BottomNavRepositoryImpl(
    private val mapper: BottomNavMapper,
    private val mainService: BottomNavItemsService,
) : BottomNavRepository {

    /**
     * Ids are matched as exact strings, and an unmatched id yields Unknown and drops its name.
     * With BottomNavItemsServiceImpl's list this gives Home("Home"), Menu("Menu") and
     * Account("Account"), in that order. Upstream errors propagate through the flow rather than
     * becoming Result.failure.
     */
    override fun getBottomNavItems(): Flow<Result<List<BottomNavItem>>> {
        return mainService.getBottomNavItems().map { dtoList ->
            Result.success(
                dtoList.map { dto ->
                    when (dto.id) {
                        "id_bottom_nav_account" -> BottomNavItem.Account(dto.name)
                        "id_bottom_nav_home" -> BottomNavItem.Home(dto.name)
                        "id_bottom_nav_menu" -> BottomNavItem.Menu(dto.name)
                        "id_bottom_nav_coupon" -> BottomNavItem.Coupon(dto.name)
                        else -> BottomNavItem.Unknown
                    }
                }
            )
        }
    }
}
