/*
 * Carries a position id and symbol to request adjust-funds data.
 */
package com.fenrolix.android.domain.domain.adjustasset

data class RequestAdjustFundsAction(
    val positionId: String,
    val symbol: String,
) : AdjustFundsAction()
