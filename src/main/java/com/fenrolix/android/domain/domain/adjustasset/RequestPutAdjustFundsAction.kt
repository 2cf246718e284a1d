/*
 * Data class action in the AdjustFundsAction family that bundles a symbol, an integer slot, the
 * request DTO, confirm-click logging data and a category, so a handler gets everything in one
 * value.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.domain.data.repositories.dto.AdjustFundsRequestDto
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.asset.AdjustFundsConfirmClickLoggingVO

data class RequestPutAdjustFundsAction(
    val symbol: String,
    val slot: Int,
    val requestDto: AdjustFundsRequestDto,
    val adjustFundsConfirmClickLoggingVO: AdjustFundsConfirmClickLoggingVO,
    val adjustFundsCategory: AdjustFundsCategory
): AdjustFundsAction()
