/*
 * An immutable record of route, optional position id, symbol and TP/SL type strings.
 */
package com.fenrolix.android.entities.tpsl

data class TpSlSettingRemoveConfirmClickLoggingVO(
    val fromRoute: String,
    val positionId: String?,
    val symbol: String,
    val tpSlType: String
)
