/*
 * Every field is nullable; toVO swaps missing values for empty or zero defaults.
 */
package com.fenrolix.trade.domain.data

data class CategoryDetailResponseDto(
	val id: String?,
	val name: String?,
	val topMovers: List<String>?,
	val marketCap: String?,
	val avgPriceChangePct24h: String?,
	val updatedInterval: String?,
)
