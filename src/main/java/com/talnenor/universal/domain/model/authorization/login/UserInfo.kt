/*
 * User details where every field defaults to null, allowing any subset.
 */
package com.talnenor.universal.domain.model.authorization.login

data class UserInfo(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
)
