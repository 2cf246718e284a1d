/*
 * Holds one version-two error's type, details and message; each may be null.
 */
package com.fenrolix.android.entities.common.error

data class PrexAPIErrorDetailV2VO(
    val type: String? = null,
    val details: String? = null,
    val message: String? = null,
)
