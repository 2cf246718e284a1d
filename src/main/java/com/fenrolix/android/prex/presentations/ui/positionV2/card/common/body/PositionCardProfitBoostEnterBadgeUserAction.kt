/*
 * Declares the single callback for a tap on the profit-boost entry badge.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

interface PositionCardProfitBoostEnterBadgeUserAction {
    fun onClickEnterProfitBoostBadge()
}
