/*
 * Pairs the confirmed conversion's transaction with the earnAvailableBaseApr number, together
 * forming one ConversionState value for the screen.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionTransactionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionConfirmedState(
    val conversionTransaction: ConversionTransactionVO,
    val earnAvailableBaseApr: PrexNumber,
) : ConversionState()
