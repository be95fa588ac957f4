/*
 * Gender options, with one value for when no gender is given.
 */
package com.talnenor.universal.domain.model

enum class Gender {
    MALE, FEMALE, NOT_SPECIFIC
}
