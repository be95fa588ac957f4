/*
 * Builds the profile screen model from a user and a market config, either of which may be null.
 */
package profile.viewmodel

import app.ui.model.MyProfileUi
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.User

interface MyProfileUiMapper {
    fun map(user: User?, marketConfig: MarketConfig?): MyProfileUi
}
