/*
 * Holds the conversion form's two amounts together with which input the user edited, as one
 * ConversionState value.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionFormAmountEditedTypeEntity
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ConversionAmountSetState(
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val inputFormSource: ConversionFormAmountEditedTypeEntity,
) : ConversionState()
