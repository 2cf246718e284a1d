/*
 * Resets the trade home private data by emitting a single ResponseTradeHomePrivateMetadataAction
 * in which every field is an empty value or false.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.flashPositionAirdrop.eligibleChecked
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit [ResponseTradeHomePrivateMetadataAction] with cleared data.
 **/
internal suspend inline fun FlowCollector<Action>.emitClearedPrivateMetadata() {
    // The airdrop field is not the bare empty object: eligibleChecked() is applied to it. The
    // notification flag and the card-expanded flag are both set to false.
    emit(
        value = ResponseTradeHomePrivateMetadataAction(
            favorites = FavoritesVO.empty(),
            stripBannerVO = UserStripBannerVO.empty,
            lossProtectionVO = LossProtectionVO.empty,
            notificationEnabled = false,
            flashPositionAirdrop = FlashPositionAirdropVO.empty.eligibleChecked(),
            isFlashPositionAirdropCardExpanded = false,
            abTestDataVO = UserABTestDataVO.empty,
        )
    )
}
