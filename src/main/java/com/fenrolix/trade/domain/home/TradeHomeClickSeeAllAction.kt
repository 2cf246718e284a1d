/*
 * Home action pairing a selection type with a product type; equality compares both.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.SelectionType

data class TradeHomeClickSeeAllAction(
    val selections: SelectionType,
    val productType: ProductType,
) : TradeHomeAction()
