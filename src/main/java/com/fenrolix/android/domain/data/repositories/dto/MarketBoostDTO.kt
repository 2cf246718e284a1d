/*
 * Raw market boost fields, all nullable; toVo supplies defaults.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class MarketBoostDTO(
    val availableSymbols: List<String>?,
    val availableDurationsInMin: List<Int>?
)
