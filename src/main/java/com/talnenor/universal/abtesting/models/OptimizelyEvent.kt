/*
 * Declares the event name, tags and user attributes that an implementing event exposes.
 */
package com.talnenor.universal.abtesting.models

interface OptimizelyEvent {
    val eventName: String
    val eventTags: Map<String, Any>
    val userAttributes: Map<String, Any>
}
