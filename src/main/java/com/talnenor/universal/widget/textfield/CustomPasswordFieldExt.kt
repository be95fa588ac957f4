package com.talnenor.universal.widget.textfield

import app.validation.RuleSet

/** The password typed in the field. */
fun CustomPasswordField.getPassword(): String = getString()

/** Sets the rules the field's password is checked against. */
fun CustomPasswordField.setOnValidator(validator: (String) -> RuleSet<String>) {
    onValidator = validator
}

/** Whether the password is checked as it is typed (it is unless set to false). */
fun CustomPasswordField.setValidateOnTextChange(validate: Boolean) {
    validateOnTextChange = validate
}
