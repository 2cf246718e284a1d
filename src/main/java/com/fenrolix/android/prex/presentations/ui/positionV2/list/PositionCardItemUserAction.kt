/*
 * Groups the action sets for all four card kinds with a visibility callback. PositionCardItem
 * gives each card the set that matches its render object and calls onCardVisible from an effect
 * keyed on the list actions and the index.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset.AssetsAirdropCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder.AirdropCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset.AssetPositionCardUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder.PositionCardUserAction

interface PositionCardItemUserAction {

    fun onCardVisible(cardIndex: PositionCardItemIndex)
    val assetAirdropCardUserAction: AssetsAirdropCardUserAction
    val assetNormalPositionCardUserAction: AssetPositionCardUserAction
    val orderAirdropCardUserAction: AirdropCardUserAction
    val orderNormalPositionCardUserAction: PositionCardUserAction
}
