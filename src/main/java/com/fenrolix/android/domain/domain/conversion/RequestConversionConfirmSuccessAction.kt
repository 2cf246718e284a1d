/*
 * Pairs the conversion transaction with an earn-available base APR value as one action, and
 * neither field may be null.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionTransactionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RequestConversionConfirmSuccessAction(
    val conversionTransaction: ConversionTransactionVO,
    val earnAvailableBaseApr: PrexNumber,
): ConversionAction()
