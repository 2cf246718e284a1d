/*
 * Adjust-funds row callbacks; implementers must also expose the sheet's action handler alongside
 * the row's click.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionAdjustFundsSheetUserAction

interface PositionCardAdjustFundUserAction {
    val adjustFundSheetUserAction: PositionAdjustFundsSheetUserAction
    fun onClickAdjustFunds()
}
