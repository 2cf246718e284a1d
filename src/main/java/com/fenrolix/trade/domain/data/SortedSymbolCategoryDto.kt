/*
 * Every field is nullable, and the numeric values arrive as strings.
 */
package com.fenrolix.trade.domain.data

data class SortedSymbolCategoryDto(
     val id: String?,
     val name: String?,
     val volume24h: String?,
     val avgPriceChangePct24h: String?,
     val marketCap: String?,
 )
