/*
 * Builds the asset page's reducer table. Each entry is a suspend function that takes an untyped
 * change and the current AssetVO and returns a new AssetVO made with copy, leaving the input VO as
 * it was. Each lambda casts the change to the class it is keyed under in changeReducers, so a
 * reducer registered under the wrong class would throw ClassCastException when it runs. Several
 * reducers ignore the change and write a fixed value. The balance-moving ones call
 * updateAssetBalanceHistory after the copy, so the recomputation reads the fields just written.
 * The object holds no mutable state of its own.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.asset.AssetAirdropShareBannerCloseSuccessState
import com.fenrolix.android.domain.domain.asset.AssetLaunchedState
import com.fenrolix.android.domain.domain.asset.AssetLoadedState
import com.fenrolix.android.domain.domain.asset.AssetRefreshingState
import com.fenrolix.android.domain.domain.asset.AssetsBalanceHistoryChangedState
import com.fenrolix.android.domain.domain.asset.AssetsTabChangedState
import com.fenrolix.android.domain.domain.asset.BonusConversionStatusUpdatedState
import com.fenrolix.android.domain.domain.asset.PSwapPositionsTabChangedState
import com.fenrolix.android.domain.domain.asset.PortfolioTabChangedState
import com.fenrolix.android.domain.domain.asset.SpotPositionsTabChangedState
import com.fenrolix.android.domain.domain.asset.UpdateOngoingRecurringSymbolSuccessState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubTasksCheckedState
import com.fenrolix.android.entities.asset.AssetVO
import com.fenrolix.android.entities.asset.bonus.BonusConversionStatus
import com.fenrolix.android.entities.margin.MarginVO
import kotlin.reflect.KClass

/**
 * Reducers of the asset page's VO, one per change class; each copies the change's values into the
 * VO fields of the same name. A change with no entry here leaves the VO as it is (the data
 * provider's default reducer). Changes that move the balance (wallets, positions, the account's
 * daily net deposit, the loaded history) recompute today's balance history, as the PnL page's do.
 */
internal object AssetViewChangeReducers {

    // AssetLoadedState: the loaded page data and the device-stored flags the page reads.
    private val reducerAssetLoadedState: suspend (Any, AssetVO) -> AssetVO = { change, vo ->
        val state = change as AssetLoadedState
        val deviceData = state.deviceSpecificUserDataVO
        vo.copy(
            isRefreshing = false,
            instrumentMap = state.instrumentMap,
            currencyMap = state.currencyMap,
            selectedPositionsTab = state.selectedPSwapPositionsTab,
            selectedSpotPositionsTab = state.selectedSpotPositionsTab,
            showNotificationCenter = state.showNotificationCenter,
            positionHistoryEnable = state.positionHistoryEnable,
            showCloseAllPositionSheet = state.showCloseAllPositionSheet,
            tradingPauseNoticeUrl = state.tradingPauseNoticeUrl,
            walletPendingVO = state.walletPendingVO,
            assetPageResourceVO = state.assetPageResourceVO,
            launchAirdropShareVO = state.launchAirdropShareVO,
            airdropShareBannerEnabled = state.launchAirdropShareBannerEnable,
            symbolOfClosedAirdropShareBanner = state.symbolOfClosedAirdropShareBanner,
            lossProtectionVO = state.lossProtectionVO,
            spotEnable = state.spotEnable,
            referralCodeEnabled = state.referralCodeEnabled,
            ongoingRecurringSymbols = state.ongoingSymbols,
            selectedAssetsTab = state.selectedAssetsTab,
            selectedPortfolioTab = state.selectedPortfolioTab,
            assetsBalanceHistoryVO = state.assetsBalanceHistoryVO,
            userVO = state.userVO,
            isLoadedAssets = true,
            showDiscoverVIPBenefitToolTip = !deviceData.neverShowDiscoverVIPBenefitToolTip,
            showAssetCenterRecurringBuyNudge = deviceData.showAssetCenterRecurringBuyNudge,
            showRecurringBuyMoreActionTooltip = deviceData.showRecurringBuyMoreActionTooltip,
            showRecurringBuyAssetSheetTooltip = deviceData.showRecurringBuyAssetSheetTooltip,
            isPortfolioBalanceDetailOpened = deviceData.isPortfolioBalanceDetailOpened,
            isPortfolioBalanceInPerpetualOpened = deviceData.isPortfolioBalanceInPerpetualOpened == true,
            isPortfolioBalanceInSpotOpened = deviceData.isPortfolioBalanceInSpotOpened == true,
        ).updateAssetBalanceHistory()
    }

    /**
     * The change is not read, so every AssetRefreshingState has the same effect; the flag stays
     * true until the AssetLoadedState reducer writes false.
     */
    private val reducerAssetRefreshingState: suspend (Any, AssetVO) -> AssetVO = { _, vo -> vo.copy(isRefreshing = true) }

    /**
     * Only referralLinkEntryPointEnable is taken from the launched state, and every other VO field
     * keeps its current value.
     */
    private val reducerAssetLaunchedState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(referralLinkEntryPointEnable = (change as AssetLaunchedState).referralLinkEntryPointEnable) }

    /**
     * The history is copied in first, so the chained recomputation works from the new history
     * rather than the previous one.
     */
    private val reducerAssetsBalanceHistoryChangedState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(assetsBalanceHistoryVO = (change as AssetsBalanceHistoryChangedState).assetsBalanceHistoryVO).updateAssetBalanceHistory() }

    /**
     * The AssetLoadedState reducer also writes selectedAssetsTab from its state, so a later load
     * replaces a tab chosen here.
     */
    private val reducerAssetsTabChangedState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(selectedAssetsTab = (change as AssetsTabChangedState).selectedAssetsTab) }

    /**
     * SetBonusConversionStatusInitial later resets this field to Initial without reading any
     * change.
     */
    private val reducerBonusConversionStatusUpdatedState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(bonusConversionStatus = (change as BonusConversionStatusUpdatedState).bonusConversionStatus) }

    /**
     * This is the one tab reducer whose VO field name differs from the change's:
     * selectedPSwapPositionsTab lands in selectedPositionsTab, as it does in the load reducer.
     */
    private val reducerPSwapPositionsTabChangedState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(selectedPositionsTab = (change as PSwapPositionsTabChangedState).selectedPSwapPositionsTab) }

    /**
     * The load reducer writes the same field, so the last of the two to run decides the shown spot
     * tab.
     */
    private val reducerSpotPositionsTabChangedState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(selectedSpotPositionsTab = (change as SpotPositionsTabChangedState).selectedSpotPositionsTab) }

    /**
     * The value is replaced as a whole, and no balance recomputation follows a portfolio tab
     * switch.
     */
    private val reducerPortfolioTabChangedState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(selectedPortfolioTab = (change as PortfolioTabChangedState).selectedPortfolioTab) }

    /**
     * The change's ongoingSymbols is stored in ongoingRecurringSymbols, the same field the load
     * reducer fills from its own ongoingSymbols.
     */
    private val reducerUpdateOngoingRecurringSymbolSuccessState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(ongoingRecurringSymbols = (change as UpdateOngoingRecurringSymbolSuccessState).ongoingSymbols) }

    /**
     * The change's value replaces the stored one wholesale and is not merged with what was there
     * before.
     */
    private val reducerAssetAirdropShareBannerCloseSuccessState: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(symbolOfClosedAirdropShareBanner = (change as AssetAirdropShareBannerCloseSuccessState).symbolOfClosedAirdropShareBanner) }

    /**
     * The balance history is recomputed after the swap, because private account data is one of the
     * balance inputs.
     */
    private val reducerChangePrivateAccountMap: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(privateAccountMap = (change as AssetViewChange.ChangePrivateAccountMap).privateAccountMap).updateAssetBalanceHistory() }

    /**
     * Replacing positions recomputes the balance history, since position values feed it.
     */
    private val reducerChangePositionMap: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(positionMap = (change as AssetViewChange.ChangePositionMap).positionMap).updateAssetBalanceHistory() }

    /**
     * No recomputation follows, so pending-order updates leave the balance history as it was.
     */
    private val reducerChangePendingOrderMap: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(pendingOrderMap = (change as AssetViewChange.ChangePendingOrderMap).pendingOrderMap) }

    /**
     * Wallet balances feed the history, so it is recomputed right after the new map is stored.
     */
    private val reducerChangeWalletMap: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(walletMap = (change as AssetViewChange.ChangeWalletMap).walletMap).updateAssetBalanceHistory() }

    // The asset page shows the USDT margin, as the order form and the position cards do.
    private val reducerChangeMarginMap: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(margin = (change as AssetViewChange.ChangeMarginMap).marginMap["USDT"] ?: MarginVO.empty()) }

    /**
     * pSwapMap is replaced without recomputing the balance history.
     */
    private val reducerChangePSwapMap: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(pSwapMap = (change as AssetViewChange.ChangePSwapMap).pSwapMap) }

    /**
     * Spot pending orders, like perpetual ones, are swapped in without a balance recomputation.
     */
    private val reducerChangeSpotPendingOrderMap: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(spotPendingOrderMap = (change as AssetViewChange.ChangeSpotPendingOrderMap).spotPendingOrderMap) }

    /**
     * A new rate alone does not refresh the balance history; that waits for the next change that
     * calls updateAssetBalanceHistory.
     */
    private val reducerChangeQuoteCurrencyUsdRate: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(quoteCurrencyUsdRate = (change as AssetViewChange.ChangeQuoteCurrencyUsdRate).quoteCurrencyUsdRate) }

    /**
     * The value is replaced without further derivation.
     */
    private val reducerChangeRegulationType: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(regulationType = (change as AssetViewChange.ChangeRegulationType).regulationType) }

    /**
     * Only the preview flag is copied from the change.
     */
    private val reducerChangeInstantFlipDoNotShowPreview: suspend (Any, AssetVO) -> AssetVO = { change, vo -> vo.copy(instantFlipDoNotShowPreview = (change as AssetViewChange.ChangeInstantFlipDoNotShowPreview).instantFlipDoNotShowPreview) }

    /**
     * isLogin becomes true whatever the state holds, and only LogoutState sets it back. Of the
     * device-stored flags, only isPortfolioBalanceDetailOpened is refreshed here; the perpetual
     * and spot ones come only from AssetLoadedState.
     */
    private val reducerChangeUserInfoAccessibleState: suspend (Any, AssetVO) -> AssetVO = { change, vo ->
        val state = (change as AssetViewChange.ChangeUserInfoAccessibleState).userInfoAccessibleState
        vo.copy(
            isLogin = true,
            userVO = state.user,
            userTier = state.userTier,
            userKycStatus = state.userKycStatus,
            userBlockInfo = state.userBlockInfo,
            tradingLeaderboardVO = state.tradingLeaderboardVO,
            isPortfolioBalanceDetailOpened = state.deviceSpecificUserDataVO.isPortfolioBalanceDetailOpened,
        )
    }

    /**
     * Every banner with a matching id is dropped, so ids [a, b, a] closing a leave [b]. An unknown
     * id leaves the list unchanged.
     */
    private val reducerAssetsPositionBannerCloseClick: suspend (Any, AssetVO) -> AssetVO = { change, vo ->
        val bannerId = (change as AssetViewChange.AssetsPositionBannerCloseClick).bannerId
        vo.copy(assetsPositionsBanners = vo.assetsPositionsBanners.filterNot { it.id == bannerId })
    }

    /**
     * No reducer in this table sets isHandedNudge back to false.
     */
    private val reducerChangeNudgeHandled: suspend (Any, AssetVO) -> AssetVO = { _, vo -> vo.copy(isHandedNudge = true) }

    /**
     * The change is ignored, and the status always returns to Initial.
     */
    private val reducerSetBonusConversionStatusInitial: suspend (Any, AssetVO) -> AssetVO = { _, vo -> vo.copy(bonusConversionStatus = BonusConversionStatus.Initial) }

    /**
     * Only the AssetLoadedState reducer can turn this tooltip back on, from its device data.
     */
    private val reducerHideRecurringBuyMoreActionTooltip: suspend (Any, AssetVO) -> AssetVO = { _, vo -> vo.copy(showRecurringBuyMoreActionTooltip = false) }

    /**
     * Only a later AssetLoadedState can show this tooltip again, through its device data.
     */
    private val reducerHideRecurringBuyAssetSheetTooltip: suspend (Any, AssetVO) -> AssetVO = { _, vo -> vo.copy(showRecurringBuyAssetSheetTooltip = false) }

    /**
     * The nudge stays hidden until an AssetLoadedState copies the device-stored value back in.
     */
    private val reducerHideRecurringBuyAssetBottomNudge: suspend (Any, AssetVO) -> AssetVO = { _, vo -> vo.copy(showAssetCenterRecurringBuyNudge = false) }

    /**
     * Only isLogin is cleared. The user, the maps and the balances stay in the VO as they were.
     */
    private val reducerLogoutState: suspend (Any, AssetVO) -> AssetVO = { _, vo -> vo.copy(isLogin = false) }

    /**
     * Nothing in this table sets flippedPosition to a non-null value; this entry only clears it.
     */
    private val reducerFlipHighlightFinish: suspend (Any, AssetVO) -> AssetVO = { _, vo -> vo.copy(flippedPosition = null) }

    /**
     * Reducer map by change class.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, AssetVO) -> AssetVO> = mapOf(
        AssetLoadedState::class to reducerAssetLoadedState,
        AssetRefreshingState::class to reducerAssetRefreshingState,
        AssetLaunchedState::class to reducerAssetLaunchedState,
        AssetsBalanceHistoryChangedState::class to reducerAssetsBalanceHistoryChangedState,
        AssetsTabChangedState::class to reducerAssetsTabChangedState,
        BonusConversionStatusUpdatedState::class to reducerBonusConversionStatusUpdatedState,
        PSwapPositionsTabChangedState::class to reducerPSwapPositionsTabChangedState,
        SpotPositionsTabChangedState::class to reducerSpotPositionsTabChangedState,
        PortfolioTabChangedState::class to reducerPortfolioTabChangedState,
        UpdateOngoingRecurringSymbolSuccessState::class to reducerUpdateOngoingRecurringSymbolSuccessState,
        AssetAirdropShareBannerCloseSuccessState::class to reducerAssetAirdropShareBannerCloseSuccessState,
        AssetViewChange.ChangePrivateAccountMap::class to reducerChangePrivateAccountMap,
        AssetViewChange.ChangePositionMap::class to reducerChangePositionMap,
        AssetViewChange.ChangePendingOrderMap::class to reducerChangePendingOrderMap,
        AssetViewChange.ChangeWalletMap::class to reducerChangeWalletMap,
        AssetViewChange.ChangeMarginMap::class to reducerChangeMarginMap,
        AssetViewChange.ChangePSwapMap::class to reducerChangePSwapMap,
        AssetViewChange.ChangeSpotPendingOrderMap::class to reducerChangeSpotPendingOrderMap,
        AssetViewChange.ChangeQuoteCurrencyUsdRate::class to reducerChangeQuoteCurrencyUsdRate,
        AssetViewChange.ChangeRegulationType::class to reducerChangeRegulationType,
        AssetViewChange.ChangeInstantFlipDoNotShowPreview::class to reducerChangeInstantFlipDoNotShowPreview,
        AssetViewChange.ChangeUserInfoAccessibleState::class to reducerChangeUserInfoAccessibleState,
        AssetViewChange.AssetsPositionBannerCloseClick::class to reducerAssetsPositionBannerCloseClick,
        AssetViewChange.ChangeNudgeHandled::class to reducerChangeNudgeHandled,
        AssetViewChange.SetBonusConversionStatusInitial::class to reducerSetBonusConversionStatusInitial,
        AssetViewChange.HideRecurringBuyMoreActionTooltip::class to reducerHideRecurringBuyMoreActionTooltip,
        AssetViewChange.HideRecurringBuyAssetSheetTooltip::class to reducerHideRecurringBuyAssetSheetTooltip,
        AssetViewChange.HideRecurringBuyAssetBottomNudge::class to reducerHideRecurringBuyAssetBottomNudge,
        AssetViewChange.FlipHighlightFinish::class to reducerFlipHighlightFinish,
        LogoutState::class to reducerLogoutState,
        RewardHubTasksCheckedState::class to { change, vo -> (change as RewardHubTasksCheckedState).let { vo.copy(rewardHubTasksVO = it.rewardHubTasksVO, rewardHubNotificationVO = it.rewardHubNotificationVO) } },
    )
}
