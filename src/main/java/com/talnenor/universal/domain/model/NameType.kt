/*
 * Declares a singleton object that holds no members or state.
 */
package com.talnenor.universal.domain.model

object NameType
