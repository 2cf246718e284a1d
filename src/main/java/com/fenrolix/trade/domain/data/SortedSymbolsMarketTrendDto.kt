/*
 * Unlike the sibling DTOs, up, down and neutral are non-nullable Int fields.
 */
package com.fenrolix.trade.domain.data

data class SortedSymbolsMarketTrendDto(
    val up: Int,
    val down: Int,
    val neutral: Int,
 )
