/*
 * Generic response wrapper whose data, error and status all default to null.
 */
package com.talnenor.universal.data.response

data class ApiResponse<T>(
    var data: T? = null,
    var error: Any? = null,
    var status: Boolean? = null
)
