/*
 * Turns the input quantity's share of its quantity cap into a percentage.
 */
@file:JvmName("QtyInBaseCurrencyOrderVOKt")

package com.fenrolix.order.entities.open.perp.qtyInBase

/**
 * A ratio of 0.5 becomes 50 after scaling by 100 and rounding to two places.
 */
internal fun QtyInBaseCurrencyOrderVO.qtyPercentByQtyMax() = qtyRatioByQtyCap.mul(100).round(2).toFloatOrNull()
