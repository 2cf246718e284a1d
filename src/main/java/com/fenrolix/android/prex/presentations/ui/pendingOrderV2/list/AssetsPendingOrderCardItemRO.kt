/*
 * Wraps a card from the inAssets card package as one PendingOrderCardItemRO entry of a list.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets.AssetsPendingOrderCardRO

internal data class AssetsPendingOrderCardItemRO(
    val cardRO: AssetsPendingOrderCardRO,
) : PendingOrderCardItemRO
