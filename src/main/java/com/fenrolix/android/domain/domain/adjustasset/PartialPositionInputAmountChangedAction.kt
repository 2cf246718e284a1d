/*
 * Partial-close action pairing the raw typed close amount with its percent as a PrexNumber.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinUtils.number.PrexNumber

internal data class PartialPositionInputAmountChangedAction(val closeAmountInput: String, val percent: PrexNumber): PositionPartialCloseAction()
