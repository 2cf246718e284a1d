/*
 * Wraps an airdrop asset card model so it can serve as a PositionCardItemRO.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset.AssetsAirdropCardRO

data class AssetsAirdropCardItemRO(
    val cardRO: AssetsAirdropCardRO
): PositionCardItemRO
