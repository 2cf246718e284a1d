/*
 * Holds a version-two API error body, which wraps a single optional detail object.
 */
package com.fenrolix.android.entities.common.error

data class PrexAPIErrorBodyV2VO(
    val error: PrexAPIErrorDetailV2VO? = null,
)
