/*
 * Wraps an airdrop order card model so it can serve as a PositionCardItemRO.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder.AirdropCardRO

internal data class OrderAirdropCardItemRO(
    val cardRO: AirdropCardRO
): PositionCardItemRO
