/*
 * Carries both amounts plus a ConversionFormAmountEditedTypeEntity source as one ConversionAction;
 * data class equality compares all three fields.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionFormAmountEditedTypeEntity
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SetAmountAction(
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val inputFormSource: ConversionFormAmountEditedTypeEntity,
) : ConversionAction()
