/*
 * Immutable ConversionState holding a ConversionTransactionVO together with the from and to
 * amounts, both kept as PrexNumber in fields named for USDT.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionTransactionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionInitiatedState(
    val conversionTransaction: ConversionTransactionVO,
    val fromAmountInUsdt: PrexNumber,
    val toAmountInUsdt: PrexNumber,
) : ConversionState()
