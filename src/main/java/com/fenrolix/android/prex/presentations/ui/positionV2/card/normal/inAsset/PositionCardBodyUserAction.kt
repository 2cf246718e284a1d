/*
 * Declares the handler set for the card body, where an implementer supplies one action handler for
 * each interactive body row as a read-only property.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAddPositionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustFundUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustLeverageUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardTpSlRowUserAction

interface PositionCardBodyUserAction {
    val addPositionRowUserAction: PositionCardAddPositionUserAction
    val adjustFundRowUserAction: PositionCardAdjustFundUserAction
    val adjustLeverageUserAction: PositionCardAdjustLeverageUserAction
    /**
     * The interface has no defaults, so an implementer must provide this and the other three
     * handlers.
     */
    val tpSlRowUserAction: PositionCardTpSlRowUserAction
}
