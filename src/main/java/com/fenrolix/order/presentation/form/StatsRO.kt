package com.fenrolix.order.presentation.form

import androidx.compose.runtime.Immutable
import com.fenrolix.android.entities.ProductType

/**
 * StatsRO is a represent object that is used to represent indicators for a certain symbol.
 */
@Immutable
data class StatsRO(
    val productType: ProductType,
    val high24h: String,
    val low24h: String,
    val turnover24h: String,
    val volume24h: String,
    val indexPrice: String,
    val openInterest: String,
)
