/*
 * Bundles the handlers for a card body's two TpSl rows, so a single implementation can be passed
 * wherever both row handlers are needed.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRatioRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRowUserAction

interface PendingOrderCardBodyUserAction {
    val tpSlRowUserAction: PendingOrderCardTpSlRowUserAction
    val tpSlRatioRowUserAction: PendingOrderCardTpSlRatioRowUserAction
}
