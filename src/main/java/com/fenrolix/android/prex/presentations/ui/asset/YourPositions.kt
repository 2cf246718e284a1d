/*
 * Holds the state for the positions part of the assets screen: a tab model, the loss-protection
 * badge flag and its sheet data, and the total unrealized PnL. `create` takes the portfolio's
 * instrument and pending-order maps, the open positions and the share-banner settings from one
 * AssetVO and passes them to YourPositionTabRO.create. It then uses that result's counts to decide
 * whether the badge shows. `empty` returns a default with the badge hidden, a zero PnL and empty
 * tab and sheet models.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.AssetVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.asset.orderHistory.YourPositionTabRO

data class YourPositions(
    val yourPositionTabRO: YourPositionTabRO,
    val isLossProtectionVisible: Boolean,
    val totalUnrealizedPnl: PrexNumber,
    val lossProtectionSheetRO: LossProtectionSheetRO,
) {
    companion object {

        fun empty(): YourPositions {
            return YourPositions(
                yourPositionTabRO = YourPositionTabRO.empty(),
                isLossProtectionVisible = false,
                totalUnrealizedPnl = PrexNumber.ZERO,
                lossProtectionSheetRO = LossProtectionSheetRO.empty,
            )
        }

        fun create(
            assetVO: AssetVO,
        ): YourPositions {
            val yourPositionTabRO = with(assetVO) {
                YourPositionTabRO.create(
                    instrumentMap = assetPortfolioVO.instrumentMap,
                    positionMap = openPositionMap,
                    pendingOrderMap = assetPortfolioVO.pendingOrderMap,
                    shareBannerText = launchAirdropShareVO.positionBannerTitle,
                    isShowShareBanner = airdropShareBannerEnabled,
                    companyAccountSymbol = symbolOfClosedAirdropShareBanner,
                    isBeforeKyc = userKycStatus.isBeforeKyc
                )
            }
            // Read straight from the asset data, not summed from the position map passed to the
            // tab model above.
            val totalUnrealizedPnl = assetVO.unrealizedPnlInPerpetual

            // The badge needs at least one open position or pending order and an eligible
            // lossProtectionVO; for example 0 positions, 2 pending orders and eligibility true
            // gives true, while eligibility false gives false whatever the counts.
            val isLossProtectionVisible = (yourPositionTabRO.numOfOpenPositions > 0 || yourPositionTabRO.numOfPendingOrders > 0) && assetVO.lossProtectionVO.isEligible

            return YourPositions(
                yourPositionTabRO = yourPositionTabRO,
                isLossProtectionVisible = isLossProtectionVisible,
                totalUnrealizedPnl = totalUnrealizedPnl,
                lossProtectionSheetRO = assetVO.lossProtectionVO.lossProtectionSheetRO(),
            )
        }
    }
}
