package cartorders

import app.usecase.UseCase
import com.talnenor.universal.domain.model.orderhistory.LastOrder

/**
 * Declares a use case typed on LastOrder and Unit, adding no members.
 */
interface LastOrderQuery : UseCase<LastOrder, Unit>
