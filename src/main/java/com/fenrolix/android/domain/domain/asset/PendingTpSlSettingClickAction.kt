/*
 * An AssetAction that bundles an order's side, symbol, leverage and its PrexNumber prices and
 * quantity.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * isFromOrder records where the click came from, and no field has a default, so every value must
 * be given.
 */
data class PendingTpSlSettingClickAction(
    val isFromOrder: Boolean,
    val leverage: Int,
    val orderSide: OrderSide,
    val symbol: String,
    val tpSlType: String,
    val tpSlPrice: PrexNumber,
    val triggerPrice: PrexNumber,
    val quantity: PrexNumber
) : AssetAction()
