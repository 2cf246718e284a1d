/*
 * Holds one raw economic event, with every field nullable, including the nested values.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EconomicEventDTO(
    val title: String?,
    val content: String?,
    val timestamp: String?,
    val eventValues: EconomicEventValuesDTO?,
    val defaultTradeSymbol: String?
)
