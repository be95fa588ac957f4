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
    var isEnableEmail: Boolean,
    var phone: Phone,
    var isEnablePhone: Boolean,
    var gender: GenderUi,
    var birthday: Date?,
    var name: AccountName?,
    var isReceiveMarketing: Boolean,

    var isEnablePassword: Boolean
)
