/*
 * Declares how store opening periods become advanced time slots grouped by day and hour.
 */
package openingtime

import com.talnenor.universal.data.reactor.dto.StoreDto
import com.talnenor.universal.domain.model.OpeningTime
import java.util.TimeZone

interface OpeningTimeHelper {

    fun buildAdvancedTimes(
        periods: List<StoreDto.Period>,
        timeZone: TimeZone,
    ): List<OpeningTime.Advanced>
}
