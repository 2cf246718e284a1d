/*
 * Bundles the handlers for the body's two interactive rows, the TpSl ratio row and the TpSl row;
 * the price, time and reduce-only rows get none here.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRatioRowUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body.PendingOrderCardTpSlRowUserAction

interface PendingOrderCardBodyUserAction {
    val tpSlRatioRowUserAction: PendingOrderCardTpSlRatioRowUserAction
    val tpSlRowUserAction: PendingOrderCardTpSlRowUserAction
}
