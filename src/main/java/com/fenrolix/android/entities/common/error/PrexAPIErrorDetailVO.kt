/*
 * Holds a version-one error detail's start time and reason, both optional strings.
 */
package com.fenrolix.android.entities.common.error

data class PrexAPIErrorDetailVO(
    val startedAt: String? = null,
    val reason: String? = null,
)
