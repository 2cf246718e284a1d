/*
 * Recomputes both form amounts when the user types in the from field and emits them as one
 * SetAmountAction.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.conversion.ConversionFormAmountEditedTypeEntity
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitInputFromAmount(action: InputFromAmountAction) {
    val fromAmount = action.fromAmount.toPrexNumber(PrexNumber.ZERO)

    // The to side is the from amount times the rate; for example, 8 at 0.5 gives 4. Tagging the
    // action with From records which field the user edited.
    emit(SetAmountAction(
        fromAmount = fromAmount,
        toAmount = fromAmount.mul(action.exchangeRate),
        inputFormSource = ConversionFormAmountEditedTypeEntity.From
    ))
}
