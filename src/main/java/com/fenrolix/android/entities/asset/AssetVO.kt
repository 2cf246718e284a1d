/*
 * Holds everything the asset screen shows as one immutable value: the maps of instruments,
 * wallets, perpetual swaps, positions and pending orders, plus margin, private accounts, user data
 * and many tab, banner and tooltip flags. Portfolio figures are not stored directly; each instance
 * builds an AssetPortfolioVO from its six market maps and forwards its totals through getters. The
 * companion's empty() supplies the starting state, and updateAssetBalanceHistory copies the
 * current balance and daily net deposit into the balance-history object. Every change goes through
 * copy(), which rebuilds the derived portfolio from the new field values.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.bonus.BonusConversionStatus
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.page.AssetsPositionsBannerVO
import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.entities.wallet.WalletPendingVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * As a data class, equals, hashCode and copy cover only the constructor parameters; the properties
 * declared in the body are not compared and are computed again for every new instance, including
 * each copy().
 */
data class AssetVO(
    val fromOrder: Boolean,
    val initialSection: AssetSectionVO,
    val isRefreshing: Boolean,
    val isLogin: Boolean,
    val userTier: UserTierVO,
    val instrumentMap: Map<String, InstrumentVO>,
    val walletMap: PrexMutableMap<String, WalletVO>,
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val positionMap: PrexMutableMap<String, PositionVO>,
    val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
    val spotPendingOrderMap: PrexMutableMap<String, SpotPendingOrderVO>,
    val margin: MarginVO,
    val privateAccountMap: PrexMutableMap<String, WsPrivateAccountVO>,
    val currencyMap: Map<String, CurrencyVO>,
    val userBlockInfo: List<UserBlockVO>,
    val userKycStatus: UserKycStatusVO,
    val quoteCurrencyUsdRate: PrexNumber,
    val hasNewAppVersion: Boolean,
    val hasNewFeature: Boolean,
    val hasNewNotification: Boolean,
    val showNotificationCenter: Boolean,
    val selectedPositionsTab: PositionsTab,
    val instantFlipDoNotShowPreview: Boolean,
    val instantFlipLoading: Boolean,
    val flippedPosition: OpenPositionVO?,
    val bannerList: List<AssetBannerVO>,
    val referralLinkEntryPointEnable: Boolean,
    val showCloseAllPositionSheet: Boolean,
    private val referralCodeEnabled: Boolean,
    val positionHistoryEnable: Boolean,
    val bonusConversionStatus: BonusConversionStatus,
    val walletPendingVO: WalletPendingVO,
    val tradingPauseNoticeUrl: String,
    val assetPageResourceVO: AssetPageResourceVO,
    val showEffectiveLeverage: Boolean,
    val launchAirdropShareVO: LaunchAirdropShareVO,
    val airdropShareBannerEnabled: Boolean,
    val symbolOfClosedAirdropShareBanner: List<String>,
    val assetsPositionsBanners: List<AssetsPositionsBannerVO>,
    val hasDepositHistory: Boolean,
    val lossProtectionVO: LossProtectionVO,
    val rewardHubTasksVO: RewardHubTasksVO,
    val rewardHubNotificationVO: RewardHubNotificationVO,
    val spotEnable: Boolean,
    val showDiscoverVIPBenefitToolTip: Boolean,
    val showAssetCenterRecurringBuyNudge: Boolean,
    val showRecurringBuyMoreActionTooltip: Boolean,
    val showRecurringBuyAssetSheetTooltip: Boolean,
    val shownNewRecurringBuyNudge: Boolean,
    val positionModeVO: PositionModeVO,
    val isHandedNudge: Boolean,
    val ongoingRecurringSymbols: List<String>,
    val isPortfolioBalanceDetailOpened: Boolean?,
    val selectedSpotPositionsTab: PositionsTab,
    val selectedAssetsTab: AssetsTab,
    val isPortfolioBalanceInPerpetualOpened: Boolean,
    val isPortfolioBalanceInSpotOpened: Boolean,
    val portfolioTabs: List<PortfolioTab>,
    val selectedPortfolioTab: PortfolioTab,
    val assetsBalanceHistoryVO: AssetsBalanceHistoryVO,
    val userVO: UserVO,
    val isLoadedAssets: Boolean,
    val regulationType: RegulationType,
    val tradingLeaderboardVO: TradingLeaderboardVO
) {

    // Built once per instance from the maps as they are at construction, so every forwarding
    // getter below reads this one object rather than recalculating from the maps.
    val assetPortfolioVO = AssetPortfolioVO(instrumentMap, walletMap, pSwapMap, positionMap, pendingOrderMap, spotPendingOrderMap)

    // True when any entry is a placeholder with an empty symbol / currency name
    val isPendingOrderMapEmpty = pendingOrderMap.values.any { it.symbolName.isEmpty() }
    // Any returns false when there are no values, so this and the wallet check are false for an
    // empty map; they become true only when at least one placeholder entry is present.
    val isPositionMapEmpty = positionMap.values.any { it.symbolName.isEmpty() }
    val isWalletMapEmpty = walletMap.values.any { it.currencyName.isEmpty() }
    // Taken from margin when the instance is created, so it reflects the margin passed in, not
    // later changes.
    val isMarginEmpty = margin.isEmpty

    // Unlike the placeholder checks above, this is true only when the map has no entries at all.
    val isPrivateAccountMapEmpty = privateAccountMap.isEmpty()

    // Stored at construction from margin's isolated-margin figure, not read again on each access.
    val availableFunds = margin.isolatedMarginAvailable
    // A getter, so each read goes back to the portfolio built for this instance.
    val openPositionMap
        get() = assetPortfolioVO.openPositionMap

    // These getters only forward to the portfolio; the perpetual figures are also combined in
    // totalPerpetualPositionValue below.
    val fundsInvestedInPerpetual get() = assetPortfolioVO.fundsInvestedInPerpetual
    val unrealizedPnlInPerpetual get() = assetPortfolioVO.unrealizedPnlInPerpetual
    val netFundingFeeInPerpetual get() = assetPortfolioVO.netFundingFeeInPerpetual
    val fundsReservedInPerpetual get() = assetPortfolioVO.fundsReservedInPerpetual
    val fundsReservedInSpot get() = assetPortfolioVO.fundsReservedInSpot
    // Forwards the wallet total in the quote currency that leaves out amounts pending withdrawal.
    val totalWalletBalance get() = assetPortfolioVO.totalWalletBalanceExclWithdrawalPendingInQuoteCurrency
    val totalBalance get() = assetPortfolioVO.totalBalance
    // This is the value that updateAssetBalanceHistory writes into the balance history.
    val currentBalance get() = assetPortfolioVO.currentBalance
    // Unlike the getters above, today's PnL figures come from the balance-history object, which
    // updateAssetBalanceHistory refreshes.
    val todayPnl get() = assetsBalanceHistoryVO.todayPnl
    val todayPnlPercent get() = assetsBalanceHistoryVO.todayPnlPercent

    // Adds invested funds, unrealized PnL and net funding fee as they stand, with no sign change;
    // for example 100 + (-12) + 2 gives 90.
    val totalPerpetualPositionValue
        get() =
            (assetPortfolioVO.fundsInvestedInPerpetual + assetPortfolioVO.unrealizedPnlInPerpetual) +
                assetPortfolioVO.netFundingFeeInPerpetual

    // Forwards the launch-pool wallet total from the portfolio.
    val totalWalletBalanceInLaunchPool get() = assetPortfolioVO.totalWalletBalanceInLaunchPool

    // Looks up the private account under the user's accountId and returns its daily net deposit in
    // USDT, or zero when no account matches, as with the empty map and empty user set up by
    // empty().
    fun getDailyNetDepositInUsdt(): PrexNumber {
        val privateAccount = privateAccountMap[userVO.accountId]
        return privateAccount?.dailyNetDepositInUsdt ?: PrexNumber.ZERO
    }

    // Returns a new instance and leaves this one unchanged. Only the history's current balance and
    // daily net deposit are replaced; its other fields are kept. Both values come from this
    // instance, so it should be called after the maps and private accounts have been updated, or
    // the history gets the older figures.
    fun updateAssetBalanceHistory(): AssetVO {
        return this.copy(
            assetsBalanceHistoryVO = assetsBalanceHistoryVO.copy(
                currentBalance = this.currentBalance,
                dailyNetDeposit = this.getDailyNetDepositInUsdt()
            )
        )
    }

    companion object {
        /**
         * Fills every field with a starting value and takes only six from the caller. A few
         * defaults are not false or empty: the quote currency USD rate is 1,
         * showCloseAllPositionSheet and shownNewRecurringBuyNudge are true, the spot tab starts on
         * PURCHASED, and the portfolio tab is NON_SELECTED although ALLOCATION and TREND are
         * listed. The assets tab depends on the regulation type: Spot when isSpotOnlyRegulation()
         * is true, otherwise Perpetual.
         */
        fun empty(
            fromOrder: Boolean,
            initialSection: AssetSectionVO,
            userTier: UserTierVO,
            hasNewAppVersion: Boolean,
            isLogin: Boolean,
            regulationType: RegulationType,
        ) = AssetVO(
            instrumentMap = PrexMutableMap(),
            walletMap = PrexMutableMap(),
            pSwapMap = PrexMutableMap(),
            positionMap = PrexMutableMap(),
            pendingOrderMap = PrexMutableMap(),
            spotPendingOrderMap = PrexMutableMap(),
            margin = MarginVO.empty(),
            isRefreshing = false,
            currencyMap = mapOf(),
            privateAccountMap = PrexMutableMap(),
            userBlockInfo = listOf(),
            userKycStatus = UserKycStatusVO.empty(),
            quoteCurrencyUsdRate = 1.toPrexNumber(),
            hasNewAppVersion = hasNewAppVersion,
            showNotificationCenter = false,
            hasNewFeature = false,
            hasNewNotification = false,
            selectedPositionsTab = PositionsTab.OPEN,
            instantFlipDoNotShowPreview = false,
            instantFlipLoading = false,
            flippedPosition = null,
            bannerList = listOf(),
            referralLinkEntryPointEnable = false,
            showCloseAllPositionSheet = true,
            referralCodeEnabled = false,
            positionHistoryEnable = false,
            bonusConversionStatus = BonusConversionStatus.Initial,
            walletPendingVO = WalletPendingVO.empty,
            tradingPauseNoticeUrl = "",
            assetPageResourceVO = AssetPageResourceVO.empty,
            showEffectiveLeverage = false,
            launchAirdropShareVO = LaunchAirdropShareVO.empty,
            airdropShareBannerEnabled = false,
            symbolOfClosedAirdropShareBanner = listOf(),
            assetsPositionsBanners = listOf(),
            isLogin = isLogin,
            hasDepositHistory = false,
            lossProtectionVO = LossProtectionVO.empty,
            rewardHubTasksVO = RewardHubTasksVO.empty,
            rewardHubNotificationVO = RewardHubNotificationVO.empty,
            fromOrder = fromOrder,
            showDiscoverVIPBenefitToolTip = false,
            initialSection = initialSection,
            userTier = userTier,
            showAssetCenterRecurringBuyNudge = false,
            showRecurringBuyMoreActionTooltip = false,
            showRecurringBuyAssetSheetTooltip = false,
            shownNewRecurringBuyNudge = true,
            positionModeVO = PositionModeVO.Invalid,
            isHandedNudge = false,
            spotEnable = false,
            ongoingRecurringSymbols = listOf(),
            isPortfolioBalanceDetailOpened = false,
            selectedSpotPositionsTab = PositionsTab.PURCHASED,
            selectedAssetsTab = if (regulationType.isSpotOnlyRegulation()) AssetsTab.Spot else AssetsTab.Perpetual,
            isPortfolioBalanceInPerpetualOpened = false,
            isPortfolioBalanceInSpotOpened = false,
            portfolioTabs = listOf(PortfolioTab.ALLOCATION, PortfolioTab.TREND),
            selectedPortfolioTab = PortfolioTab.NON_SELECTED,
            assetsBalanceHistoryVO = AssetsBalanceHistoryVO.empty,
            userVO = UserVO.emptyUser(),
            isLoadedAssets = false,
            regulationType = regulationType,
            tradingLeaderboardVO = TradingLeaderboardVO.empty
        )
    }

}
