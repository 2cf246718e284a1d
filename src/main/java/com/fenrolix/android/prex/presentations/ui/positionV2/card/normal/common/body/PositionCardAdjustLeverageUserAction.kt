/*
 * Adjust-leverage row and sheet callbacks; confirm passes leverage as a PrexNumber, whereas the
 * row state holds text.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface PositionCardAdjustLeverageUserAction {
    fun onClickAdjustLeverage()
    fun onClickInfoIcon()
    fun onClickConfirm(leverage: PrexNumber)
    fun onSheetView()
}
