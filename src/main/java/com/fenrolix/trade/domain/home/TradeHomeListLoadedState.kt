/*
 * Holds the loaded trade home list data as one immutable value that is a kind of TradeHomeState.
 * Perpetual swap, spot, position, wallet and pending-order data are Flows of keyed maps, and newly
 * listed swaps and spots are Flows of single items; a consumer has to collect these to see any
 * values. Instruments, currencies, sorted symbols per product type, banners, cards and upcoming
 * listings are plain snapshot values held directly. UI flags sit in the same value alongside that
 * data: the selected tab, whether the airdrop card is expanded, the airdrop join request status
 * and lazy loading.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.i18n.RegulationVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.trade.entities.TradeHomeTabType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every parameter has a default, so calling the constructor with no arguments gives a fully empty
 * state: Flows that emit nothing, empty maps and lists, each VO's empty value, false flags,
 * ApiResponseStatus.Initial and the PSWAP tab. Because this is a data class, a change is made with
 * copy(), which replaces only the named fields and keeps every other one. Existing Flow instances
 * therefore carry over unless they are explicitly replaced.
 */
data class TradeHomeListLoadedState(
    val pSwaps : Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val spots : Flow<PrexMutableMap<String, SpotVO>> = emptyFlow(),
    val newlyListedPSwap : Flow<PSwapVO> = emptyFlow(),
    val newlyListedSpot : Flow<SpotVO> = emptyFlow(),
    val instruments : Map<String, InstrumentVO> = emptyMap(),
    val currencies : Map<String, CurrencyVO> = emptyMap(),
    val sortedSymbolsVOMap : Map<ProductType, SortedSymbolsVO> = emptyMap(),
    val competitions : TradingCompetitionsVO = TradingCompetitionsVO.empty(),
    val stripBannerVO : UserStripBannerVO = UserStripBannerVO.empty,
    val lossProtectionVO: LossProtectionVO = LossProtectionVO.empty,
    val winnersVO: WinnersVO = WinnersVO.empty,
    val tradingIdeaFeedVO: TradingIdeaFeedVO = TradingIdeaFeedVO.empty,
    val topTradersOpenPositionsVO: TopTradersPositionsVO = TopTradersPositionsVO.empty,
    val upcomingListings : List<UpcomingListingVO> = emptyList(),
    val positions : Flow<PrexMutableMap<String, PositionVO>> = emptyFlow(),
    val wallets : Flow<PrexMutableMap<String, WalletVO>> = emptyFlow(),
    val pendingOrders : Flow<PrexMutableMap<String, PendingOrderVO>> = emptyFlow(),
    val favorites : FavoritesVO = FavoritesVO.empty(),
    val notificationEnabled : Boolean = false,
    val flashPositionAirdrop : FlashPositionAirdropVO = FlashPositionAirdropVO.empty,
    val isFlashPositionAirdropCardExpanded : Boolean = false,
    val flashPositionAirdropRequestJoinStatus : ApiResponseStatus = ApiResponseStatus.Initial,
    val selectedTab: TradeHomeTabType = TradeHomeTabType.PSWAP,
    val isLazyLoadingEnabled : Boolean = false,
    val abTestDataVO: UserABTestDataVO = UserABTestDataVO.empty,
    val regulationVO: RegulationVO = RegulationVO.empty(),
) : TradeHomeState()
