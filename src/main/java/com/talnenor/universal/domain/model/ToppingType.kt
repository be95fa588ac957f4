/*
 * Declares a stateless singleton with no members, referenced simply as ToppingType.
 */
package com.talnenor.universal.domain.model

object ToppingType
