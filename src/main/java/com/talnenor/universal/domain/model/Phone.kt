/*
 * Keeps a phone number's prefix apart from the number itself.
 */
package com.talnenor.universal.domain.model

data class Phone(val prefix: String, val phoneNumber: String)
