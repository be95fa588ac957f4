package app.marketconfig.api

import app.validation.RuleSet

/** What FieldValidators.authFields answers: the rules of a password and its confirmation. */
typealias AuthFieldsValidatorResult = RuleSet<String>
