/*
 * Gives the callbacks for the menu icon: onClickMenuIcon runs on each tap, and menuSheetUserAction
 * goes to the sheet it opens.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionCardMenuSheetUserAction

interface PositionCardMenuIconUserAction {
    val menuSheetUserAction: PositionCardMenuSheetUserAction
    fun onClickMenuIcon()
}
