/*
 * Contract for turning a home config DTO into a HomeConfig.
 */
package app.reactor.promotion

import com.talnenor.universal.data.reactor.dto.HomeConfigDto
import com.talnenor.universal.domain.model.HomeConfig

interface HomeConfigMapper {
    fun map(dto: HomeConfigDto) : HomeConfig
}
