/*
 * Reports a successful conversion start, holding the resulting transaction plus the from and to
 * amounts expressed in USDT.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionTransactionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RequestConversionInitiateSuccessAction(
    val conversionTransaction: ConversionTransactionVO,
    val fromAmountInUsdt: PrexNumber,
    val toAmountInUsdt: PrexNumber
) : ConversionAction()
