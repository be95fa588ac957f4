package app.ui.model

import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.presentation.model.GenderUi
import java.util.Date

/**
 * Ui for the profile screen
 */
data class MyProfileUi(
    var email: String,
    var emailEnabled: Boolean,
    var phone: Phone,
    var phoneEnabled: Boolean,
    var gender: GenderUi,
    var birthday: Date?,
    var name: AccountName?,
    var receiveMarketing: Boolean,

    var passwordEnabled: Boolean
)
