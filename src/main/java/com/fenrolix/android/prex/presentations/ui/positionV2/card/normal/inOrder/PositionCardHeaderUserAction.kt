/*
 * Header handlers: the share icon needs only a plain function, while the menu icon delegates to
 * its own action object.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header.PositionCardMenuIconUserAction

interface PositionCardHeaderUserAction {
    fun onClickShareIcon()
    val menuIconUserAction: PositionCardMenuIconUserAction
}
