/*
 * Declares the single callback for a click on the share icon.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common

interface PositionCardPnlRankUserAction {
    fun onClickShareIcon()
}
