/*
 * Declares the header's callbacks: two close-all click handlers plus the close-all sheet's own
 * action object, which implementers must also provide.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.header

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll.PositionCloseAllPositionSheetUserAction

interface PositionCardCollectionHeaderUserAction {
    fun onClickCloseAll()
    fun onClickDirectCloseAll()
    val closeAllPositionSheetUserAction: PositionCloseAllPositionSheetUserAction
}
