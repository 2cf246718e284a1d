/*
 * Raw actual, forecast and previous readings of an event, all as nullable strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EconomicEventValuesDTO(
    val actual: String?,
    val actualType: String?,
    val forecast: String?,
    val previous: String?
)
