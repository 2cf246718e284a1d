/*
 * Wraps a card from the inOrder card package as one PendingOrderCardItemRO entry of a list.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inOrder.PendingOrderCardRO

internal data class OrderPendingOrderCardItemRO(
    val cardRO: PendingOrderCardRO,
) : PendingOrderCardItemRO
