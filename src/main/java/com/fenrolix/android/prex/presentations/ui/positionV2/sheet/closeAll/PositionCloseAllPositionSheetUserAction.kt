/*
 * Callbacks the close-all sheet raises for a close-all click and for the do-not-show-again
 * checkbox.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll

interface PositionCloseAllPositionSheetUserAction {
    fun onClickCloseAllPosition(confirm: Boolean)

    fun onCheckedDoNotShowAgain(checked: Boolean)
}
