/*
 * Declares click callbacks for adding funds, removing funds and adding assets.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

interface PositionAdjustFundsSheetUserAction {
    fun onClickAddFunds()
    fun onClickRemoveFunds()
    fun onClickAddAssets()
}
