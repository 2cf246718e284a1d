/*
 * Groups the user-action handlers for an in-order position card, with one property for each
 * interactive section of the card's render state.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardPnlRankUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.PositionCardStrokeEffectUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.buttons.PositionCardButtonGroupUserAction

/**
 * One handler per section. The profit boost effect has no handler here.
 */
interface PositionCardUserAction {
    /**
     * None of these properties is nullable, so an implementation must supply a handler for every
     * section, even one that ignores its input.
     */
    val strokeEffectUserAction: PositionCardStrokeEffectUserAction

    val pnlRankUserAction: PositionCardPnlRankUserAction

    val headerUserAction: PositionCardHeaderUserAction

    val bodyUserAction: PositionCardBodyUserAction

    val buttonGroupUserAction: PositionCardButtonGroupUserAction
}
