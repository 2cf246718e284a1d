/*
 * Holds a version-one API error body; every field is optional and defaults to null.
 */
package com.fenrolix.android.entities.common.error

data class PrexAPIErrorBodyV1VO(
    val error: String? = null,
    val errorDetails: PrexAPIErrorDetailVO? = null,
    val message: String? = null,
)
