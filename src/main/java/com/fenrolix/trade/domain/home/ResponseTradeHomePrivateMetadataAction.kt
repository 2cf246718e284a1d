/*
 * Bundles favorites, strip banner, loss protection, the notification flag, airdrop data with its
 * card-expanded flag, and A/B test data into one trade home action value.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.trade.FavoritesVO

/**
 * Being a data class, equality and copy cover all seven fields, so each response replaces the
 * whole private set at once.
 */
internal data class ResponseTradeHomePrivateMetadataAction(
    val favorites: FavoritesVO,
    val stripBannerVO: UserStripBannerVO,
    val lossProtectionVO: LossProtectionVO,
    val notificationEnabled: Boolean,
    val flashPositionAirdrop: FlashPositionAirdropVO,
    val isFlashPositionAirdropCardExpanded: Boolean,
    val abTestDataVO: UserABTestDataVO
) : TradeHomeAction()
