/*
 * Folds view changes and domain states into the trade home screen state, one reducer per change
 * class. Each reducer receives the change as Any and the current TradeHomePageVO, and returns a
 * copy with only its own fields replaced, so every other field carries over. The public
 * changeReducers map ties each reducer to the exact class it expects. No reducer keeps state of
 * its own: all state lives in the TradeHomePageVO passed through, so the result depends on the
 * order in which changes are applied.
 */
package com.fenrolix.trade.presentation.home

import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.banner.BannerLoadedState
import com.fenrolix.android.domain.domain.global.LatestAppVersionState
import com.fenrolix.android.domain.domain.global.NewVersionExistState
import com.fenrolix.android.domain.domain.pageResources.EmptyPageResourceState
import com.fenrolix.android.domain.domain.pageResources.PageResourceLoadedState
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.page.RewardHubBannerVO
import com.fenrolix.android.entities.auth.page.remove
import com.fenrolix.android.entities.auth.page.sort
import com.fenrolix.trade.domain.home.TradeHomeListLoadedState
import com.fenrolix.trade.domain.home.TradeHomeListTabSelectedState
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.entities.TradeHomeTabType
import com.fenrolix.util.PrexLog

import kotlin.reflect.KClass

internal object ViewChangeReducers {
    /**
     * Each reducer casts its first argument without checking, so it must only be called with an
     * instance of the class it is registered under in changeReducers. Any other type throws
     * ClassCastException. The map reducers below replace the whole map rather than merging into
     * it.
     */
    private val reducePSwapMap: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        vo.copy(pSwapMap = (viewChange as ViewChange.ChangePSwapMap).pSwapMap)
    }

    private val reduceSpotMap: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        vo.copy(spotMap = (viewChange as ViewChange.ChangeSpotMap).spotMap)
    }

    private val reducePositionMap: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        vo.copy(positionMap = (viewChange as ViewChange.ChangePositionMap).positionMap)
    }

    private val reduceWalletMap: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        vo.copy(walletMap = (viewChange as ViewChange.ChangeWalletMap).walletMap)
    }

    private val reducePendingOrderMap: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        vo.copy(pendingOrderMap = (viewChange as ViewChange.ChangePendingOrderMap).pendingOrderMap)
    }

    /**
     * Rebuilds most of the list-driven state from one loaded snapshot, while login, user data and
     * banner fields keep their values. Only the first upcoming listing is kept, or null when there
     * are none. The top traders section takes its landing type from the A/B test data instead of
     * from the loaded section. The total balance is shown only for A/B group B, and any other
     * group hides it. Setting isRefreshing to false ends any refresh flagged through
     * ChangeRefreshing.
     */
    private val reduceTradeHomeListLoadedState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        val listLoadedState = viewChange as TradeHomeListLoadedState
        PrexLog.d("TradeHomeListLoadedState", "TradeHomeListLoadedState, ${listLoadedState.regulationVO}")
        vo.copy(
            newlyListedPSwap = listLoadedState.newlyListedPSwap,
            newlyListedSpot = listLoadedState.newlyListedSpot,
            instrumentMap = listLoadedState.instruments,
            currencyMap = listLoadedState.currencies,
            sortedSymbolMap = listLoadedState.sortedSymbolsVOMap,
            upcomingListingBannerVO = listLoadedState.upcomingListings.firstOrNull(),
            competitionsVO = listLoadedState.competitions,
            favoritesVO = listLoadedState.favorites,
            lossProtectionVO = listLoadedState.lossProtectionVO,
            winnersVO = listLoadedState.winnersVO,
            tradingIdeaFeedVO = listLoadedState.tradingIdeaFeedVO,
            topTradersOpenPositionsVO = listLoadedState.topTradersOpenPositionsVO.copy(
                landingType = listLoadedState.abTestDataVO.topTraderOpenPositionLanding
            ),
            showNotificationCenter = listLoadedState.notificationEnabled,
            isRefreshing = false,
            flashPositionAirdrop = listLoadedState.flashPositionAirdrop,
            isFlashPositionAirdropCardExpanded = listLoadedState.isFlashPositionAirdropCardExpanded,
            flashPositionAirdropJoinRequestStatus = listLoadedState.flashPositionAirdropRequestJoinStatus,
            // Spot-only regulation always lands on the spot tab
            selectedProductTypeTab = if (listLoadedState.regulationVO.regulationStatus.isSpotOnlyRegulation()) {
                TradeHomeTabType.SPOT
            } else {
                listLoadedState.selectedTab
            },
            isLazyLoadingEnabled = listLoadedState.isLazyLoadingEnabled,
            showTotalBalance = listLoadedState.abTestDataVO.marketTabTotalBalance == UserABTestDataVO.ABTestType.B,
            regulationVO = listLoadedState.regulationVO
        )
    }

    /**
     * Marks the session logged in and copies user, tier and KYC data. The unread notification flag
     * comes from the user record. The price change time frame map is rebuilt with exactly two
     * entries, perpetual swap and spot, from device-specific data, which replaces any earlier map.
     */
    private val reduceLoggedInState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        val target = viewChange as LoggedInState
        vo.copy(
            isLogin = true,
            userVO = target.user,
            userTierVO = target.userTier,
            userKycStatusVO = target.userKycStatus,
            hasNewNotification = target.user.hasUnreadNotification,
            selectedPriceChangeTimeFrameMap = mapOf(
                ProductType.PRODUCT_TYPE_PERPETUAL_SWAP to target.deviceSpecificUserDataVO.selectedPriceChangeTimeFrameInPerp,
                ProductType.PRODUCT_TYPE_SPOT to target.deviceSpecificUserDataVO.selectedPriceChangeTimeFrameInSpot
            )
        )
    }

    /**
     * Resets every user-bound field to its empty value and clears banners, the reward hub banner
     * and both notification flags, so nothing from the previous account stays visible. The price
     * change time frames are still filled from the device-specific data that the logout state
     * carries, and the map is built the same way as on login.
     */
    private val reduceLogoutState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        val target = viewChange as LogoutState
        vo.copy(
            isLogin = false,
            userVO = UserVO.emptyUser(),
            userTierVO = UserTierVO.empty,
            userKycStatusVO = UserKycStatusVO.empty(),
            banners = emptyList(),
            rewardHubBannerVO = RewardHubBannerVO.empty,
            hasNewNotification = false,
            showNotificationCenter = false,
            selectedPriceChangeTimeFrameMap = mapOf(
                ProductType.PRODUCT_TYPE_PERPETUAL_SWAP to target.deviceSpecificUserDataVO.selectedPriceChangeTimeFrameInPerp,
                ProductType.PRODUCT_TYPE_SPOT to target.deviceSpecificUserDataVO.selectedPriceChangeTimeFrameInSpot
            )
        )
    }

    /**
     * Only the trending list sub-tab changes here. The product type tab is set solely by the list
     * loaded reducer.
     */
    private val reduceListTabSelectedState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        (viewChange as TradeHomeListTabSelectedState).run {
            vo.copy(
                trendingListSectionSubTab = tab,
            )
        }
    }

    /**
     * Banners are sorted on arrival, and the close reducer sorts again after removing one, so the
     * list stays ordered.
     */
    private val reducePageResourceLoadedState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        (viewChange as PageResourceLoadedState).run {
            vo.copy(
                banners = pageResource.tradeTabBanners.sort(),
                rewardHubBannerVO = pageResource.rewardHubBanner
            )
        }
    }

    /**
     * Ignores its argument and clears both banner fields to the same empty values that logout
     * uses.
     */
    private val reducePageResourceEmptyState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { _, vo ->
        vo.copy(
            banners = emptyList(),
            rewardHubBannerVO = RewardHubBannerVO.empty
        )
    }

    /**
     * Only the notice banner is replaced. The trade tab banners are a separate field and are left
     * as they are.
     */
    private val reduceBannerLoadedState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        (viewChange as BannerLoadedState).run {
            vo.copy(
                noticeBannerVO = noticeBannerVO
            )
        }
    }

    private val reduceScrolling: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        vo.copy(
            isScrolling = (viewChange as ViewChange.ChangeScrolling).isScrolling,
        )
    }

    /**
     * True marks a refresh in progress. It is cleared either by this reducer with false or by the
     * list loaded reducer.
     */
    private val reduceRefreshing: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        vo.copy(
            isRefreshing = (viewChange as ViewChange.ChangeRefreshing).isRefreshing,
        )
    }

    /**
     * Works on the banners already in vo, so a close that arrives before banners load acts on
     * whatever list is present, which may be empty.
     */
    private val reduceBannerClose: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        val close = viewChange as ViewChange.ChangeBannerClose
        vo.copy(
            banners = vo.banners.remove(close.bannerId).sort()
        )
    }

    /**
     * Only stores the flag. No reducer in this object reads it.
     */
    private val reduceUseCache: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { viewChange, vo ->
        vo.copy(
            useCacheFirst = (viewChange as ViewChange.ChangeUseCacheFlag).useCache
        )
    }

    /**
     * Both version reducers ignore their argument and only set hasNewAppVersion, so whichever of
     * LatestAppVersionState or NewVersionExistState is applied last decides the flag.
     */
    private val reduceLatestAppVersionState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { _: Any, vo: TradeHomePageVO ->
            vo.copy(hasNewAppVersion = false)
        }
    private val reduceNewVersionExistState: suspend (Any, TradeHomePageVO) -> TradeHomePageVO = { _: Any, vo: TradeHomePageVO ->
            vo.copy(hasNewAppVersion = true)
        }

    /**
     * Keys are exact KClass values, so an instance of a subclass of a registered type finds no
     * entry, and a change whose class is not listed has no reducer here. Each key must be the type
     * its reducer casts to, or applying it throws.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, TradeHomePageVO) -> TradeHomePageVO> = mapOf(
        ViewChange.ChangePSwapMap::class to reducePSwapMap,
        ViewChange.ChangeSpotMap::class to reduceSpotMap,
        ViewChange.ChangePositionMap::class to reducePositionMap,
        ViewChange.ChangeWalletMap::class to reduceWalletMap,
        ViewChange.ChangePendingOrderMap::class to reducePendingOrderMap,
        TradeHomeListLoadedState::class to reduceTradeHomeListLoadedState,
        LoggedInState::class to reduceLoggedInState,
        LogoutState::class to reduceLogoutState,
        TradeHomeListTabSelectedState::class to reduceListTabSelectedState,
        PageResourceLoadedState::class to reducePageResourceLoadedState,
        EmptyPageResourceState::class to reducePageResourceEmptyState,
        LatestAppVersionState::class to reduceLatestAppVersionState,
        NewVersionExistState::class to reduceNewVersionExistState,
        BannerLoadedState::class to reduceBannerLoadedState,
        ViewChange.ChangeScrolling::class to reduceScrolling,
        ViewChange.ChangeRefreshing::class to reduceRefreshing,
        ViewChange.ChangeBannerClose::class to reduceBannerClose,
        ViewChange.ChangeUseCacheFlag::class to reduceUseCache,
    )
}
