/*
 * Collects the user-action handlers for an in-asset position card, one for each interactive
 * section: header, stroke effect, PnL rank, button group and body. Unlike the card's render
 * object, it has no profit-boost entry.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRankUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardStrokeEffectUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroupUserAction

interface AssetPositionCardUserAction {
    val headerUserAction: PositionCardHeaderUserAction
    val strokeEffectUserAction: PositionCardStrokeEffectUserAction
    val pnlRankUserAction: PositionCardPnlRankUserAction
    val buttonGroupUserAction: PositionCardButtonGroupUserAction
    val bodyUserAction: PositionCardBodyUserAction
}
