package app.changepassword.action

import app.marketconfig.api.AuthFieldsValidatorResult
import app.marketconfig.api.FieldValidators
import com.talnenor.universal.domain.model.authorization.AuthType

/** [FieldValidators.authFields] under the names the change-password fields call it with. */
internal fun FieldValidators.authFields(
    firstPassword: String,
    secondPassword: String,
    authType: AuthType
): AuthFieldsValidatorResult = authFields(password = firstPassword, confirmPassword = secondPassword, authType = authType)
