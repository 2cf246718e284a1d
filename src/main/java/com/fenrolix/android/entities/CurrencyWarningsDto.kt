/*
 * Wraps a nullable list of warnings, so null and empty are distinct cases.
 */
package com.fenrolix.android.entities

data class CurrencyWarningsDto(
    val warnings: List<CurrencyWarningDto>?
)
