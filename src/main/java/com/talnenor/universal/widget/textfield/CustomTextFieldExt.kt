package com.talnenor.universal.widget.textfield

import app.validation.RuleSet

/** Sets the rules the field's text is checked against as it is typed. */
fun CustomTextField.setOnValidator(validator: (String) -> RuleSet<String>) {
    onValidator = validator
}

/** Calls [onChanged] with the field's text after each (debounced) change, once it is checked. */
fun CustomTextField.setOnTextChanged(onChanged: (String) -> Unit) {
    onTextChanged = { onChanged(getString()) }
}

/** Checks the text against the field's rules, showing the first broken rule; true when it passes. */
fun CustomTextField.veryfyField(): Boolean = validateText()

/** The length of the field's text. */
fun CustomTextField.length(): Int = getString().length
