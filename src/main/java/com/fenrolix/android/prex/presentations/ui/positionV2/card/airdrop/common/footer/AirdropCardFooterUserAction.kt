/*
 * Callbacks the footer raises for taps on the timer info icon and the close button, plus the
 * close-preview sheet's own actions.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview.PositionClosePreviewSheetUserAction

interface AirdropCardFooterUserAction {
    fun onClickTradeLockTimerInfoIcon()
    fun onClickCloseButton()
    val closePreviewSheetUserAction: PositionClosePreviewSheetUserAction
}
