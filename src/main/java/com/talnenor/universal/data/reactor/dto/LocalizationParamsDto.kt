/*
 * Declares an empty plain class, so its instances carry no data and compare by identity.
 */
package com.talnenor.universal.data.reactor.dto

class LocalizationParamsDto
