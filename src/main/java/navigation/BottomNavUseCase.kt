/*
 * Declares a UseCase typed on a list of BottomNavItem and an empty Params class.
 */
package navigation

import app.usecase.UseCase
import com.talnenor.universal.domain.model.BottomNavItem

interface BottomNavUseCase : UseCase<List<BottomNavItem>, BottomNavUseCase.Params> {
    class Params
}
