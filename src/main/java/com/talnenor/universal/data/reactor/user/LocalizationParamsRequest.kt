/*
 * Declares an empty, non-data class that carries no values, so its instances compare by identity.
 */
package com.talnenor.universal.data.reactor.user

class LocalizationParamsRequest
