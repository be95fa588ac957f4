/*
 * Nullable counterpart of Option with extra limits. Every field defaults to null, and defaults and
 * entities hold EntityDto rather than Entity.
 */
package com.talnenor.universal.data.reactor.dto

data class OptionDto(
    val defaults: List<EntityDto>? = null,
    val entities: List<EntityDto>? = null,
    val free: FreeDto? = null,
    val max: Int? = null,
    val maxRemovals: Int? = null,
    val min: Int? = null,
    val repeats: Int? = null,
    val type: String? = null,
    val count: Int? = null
)
