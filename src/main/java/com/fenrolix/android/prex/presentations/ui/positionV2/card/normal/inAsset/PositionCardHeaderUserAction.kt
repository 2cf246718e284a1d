/*
 * The two click callbacks the header raises, one for the share icon and one for the profit-boost
 * entry badge.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

interface PositionCardHeaderUserAction {
    fun onClickShareIcon()
    fun onClickEnterProfitBoostBadge()
}
