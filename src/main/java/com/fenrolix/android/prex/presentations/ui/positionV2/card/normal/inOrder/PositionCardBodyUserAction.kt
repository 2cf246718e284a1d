/*
 * Declares the handlers the body of a position card exposes, with one property per interactive
 * row, so an implementation hands each row its own action object.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardProfitBoostEnterBadgeUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAddPositionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustFundUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustLeverageUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardTpSlRowUserAction

interface PositionCardBodyUserAction {
    val tpSlRowUserAction: PositionCardTpSlRowUserAction
    val addPositionRowUserAction: PositionCardAddPositionUserAction
    val adjustFundRowUserAction: PositionCardAdjustFundUserAction
    val adjustLeverageUserAction: PositionCardAdjustLeverageUserAction
    /**
     * Five handlers serve nine body models: the pnl, price row, profit boost timer and realized
     * pnl models have no action here, and this entry is typed as the enter badge action.
     */
    val profitBoostEnterPageUserAction: PositionCardProfitBoostEnterBadgeUserAction
}
