/*
 * Raw red-dot target and market strings, and either list may be null.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class RedDotDTO(
    val mobileTargets: List<String>?,
    val markets: List<String>?
)
