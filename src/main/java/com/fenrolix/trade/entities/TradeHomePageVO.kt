/*
 * Holds one immutable snapshot of the trade home screen's state and derives from it what the
 * screen draws. At construction the perpetual swap and spot maps are each joined with
 * instrumentMap into list items keyed by symbol, and entries with no instrument are dropped. The
 * selected product tab then picks which of the two item maps, and which sorted order, feeds the
 * carousel, the list and the symbol counts. The asset portfolio instead receives the raw maps.
 * Derived values are computed in property initializers, so a change to any input takes a new
 * instance, for example through the data class copy.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.AssetPortfolioVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.page.RewardHubBannerVO
import com.fenrolix.android.entities.auth.page.TradeTabBannerVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.challenge.ongoingCompetitions
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.etc.NoticeBannerVO
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.i18n.RegulationVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.android.entities.wallet.WalletVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Only constructor parameters take part in equals, hashCode and toString. The body properties
 * (both symbol maps, carouselVO, listVO, assetPortfolioVO and productListCount) are recomputed on
 * each copy but are never compared.
 */
data class TradeHomePageVO(
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val spotMap: PrexMutableMap<String, SpotVO>,
    val instrumentMap: Map<String, InstrumentVO>,
    val currencyMap: Map<String, CurrencyVO>,
    val positionMap: PrexMutableMap<String, PositionVO>,
    val walletMap: PrexMutableMap<String, WalletVO>,
    val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
    val newlyListedPSwap: Flow<PSwapVO>,
    val newlyListedSpot: Flow<SpotVO>,
    val isLogin: Boolean,
    val userVO: UserVO,
    val userTierVO: UserTierVO,
    val userKycStatusVO: UserKycStatusVO,
    val sortedSymbolMap: Map<ProductType, SortedSymbolsVO>,
    val competitionsVO: TradingCompetitionsVO,
    val upcomingListingBannerVO: UpcomingListingVO?,
    val favoritesVO: FavoritesVO,
    val noticeBannerVO: NoticeBannerVO,
    val banners: List<TradeTabBannerVO>,
    val rewardHubBannerVO: RewardHubBannerVO,
    val lossProtectionVO: LossProtectionVO,
    val winnersVO: WinnersVO,
    val tradingIdeaFeedVO: TradingIdeaFeedVO,
    val topTradersOpenPositionsVO: TopTradersPositionsVO,
    val hasNewAppVersion: Boolean,
    val hasNewFeature: Boolean,
    val hasNewNotification: Boolean,
    val showNotificationCenter: Boolean,
    val isRefreshing: Boolean,
    val isScrolling: Boolean,
    val flashPositionAirdrop: FlashPositionAirdropVO,
    val isFlashPositionAirdropCardExpanded: Boolean,
    val flashPositionAirdropJoinRequestStatus: ApiResponseStatus,
    val selectedProductTypeTab: TradeHomeTabType,
    val trendingListSectionSubTab: TrendingListSectionSubTab,
    val isLazyLoadingEnabled: Boolean,
    val useCacheFirst: Boolean,
    val showTotalBalance: Boolean,
    val selectedPriceChangeTimeFrameMap: Map<ProductType, PriceChangeTimeFrame>,
    val regulationVO: RegulationVO
) {
    // Computed once per instance. Each swap whose symbol has an instrument becomes a list item
    // that carries position, pending order, favorite, ongoing competition and flash airdrop
    // context. For example, if pSwapMap holds A and B but instrumentMap holds only A, the result
    // has one entry, A. associateBy keys each entry by the item's own symbol, so when two items
    // report the same symbol the later one wins.
    private val pSwapSymbolMap = pSwapMap
        .mapNotNull { (symbol, pSwap) ->
            instrumentMap[symbol]?.let { instrument ->
                pSwap.symbolListItemVO(
                    instrument,
                    positionMap,
                    pendingOrderMap,
                    favoritesVO.favoriteMap,
                    competitionsVO.ongoingCompetitions,
                    flashPositionAirdrop,
                )
            }
        }
        .associateBy { it.symbol }

    // Follows the same join and filtering as the swap map, except that spot items get no flash
    // airdrop context.
    private val spotSymbolMap = spotMap
        .mapNotNull { (symbol, spot) ->
            instrumentMap[symbol]?.let { instrument ->
                spot.symbolListItemVO(
                    instrument,
                    positionMap,
                    pendingOrderMap,
                    favoritesVO.favoriteMap,
                    competitionsVO.ongoingCompetitions,
                )
            }
        }
        .associateBy { it.symbol }

    // Re-evaluated on every read. Every tab other than PSWAP falls back to the spot items.
    val selectedProductMap: Map<String, SymbolListItemVO>
        get() = if (selectedProductTypeTab == TradeHomeTabType.PSWAP) pSwapSymbolMap else spotSymbolMap

    // Ignores the selected tab and routes by the product type derived from the symbol string
    // itself. This means a swap item can be found while the spot tab is shown. Returns null when
    // no item exists, such as when the symbol had no instrument.
    operator fun get(symbol: String): SymbolListItemVO? {
        // Every product type other than perpetual swap is looked up in the spot items.
        return if (symbol.getProductType() == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP) pSwapSymbolMap[symbol] else spotSymbolMap[symbol]
    }

    val selectedTabSymbolSize: Int
        get() = selectedProductMap.size

    // When sortedSymbolMap has no entry for the tab's product type, SortedSymbolsVO.empty is
    // returned instead of null. This lets callers always receive a usable sort order, including in
    // the empty() state.
    val selectedSortedSymbolsVO: SortedSymbolsVO
        get() = when (selectedProductTypeTab) {
            TradeHomeTabType.PSWAP -> sortedSymbolMap[ProductType.PRODUCT_TYPE_PERPETUAL_SWAP]
                ?: SortedSymbolsVO.empty

            TradeHomeTabType.SPOT -> sortedSymbolMap[ProductType.PRODUCT_TYPE_SPOT]
                ?: SortedSymbolsVO.empty
        }

    // Built once from the tab's items at construction. Favorites are shown only when logged in,
    // and lazy loading switches on dummy symbols. The time frame falls back to OneDay when the map
    // has no entry for the tab's product type, as in empty(), whose map is empty.
    val carouselVO = TradeHomeCarouselVO(
        showFavorites = isLogin,
        symbols = selectedProductMap,
        sortedSymbols = selectedSortedSymbolsVO,
        favoritesVO = favoritesVO,
        positions = positionMap,
        wallets = walletMap,
        instruments = instrumentMap,
        useDummySymbols = isLazyLoadingEnabled,
        productType = selectedProductTypeTab.productType,
        timeFrame = selectedPriceChangeTimeFrameMap[selectedProductTypeTab.productType] ?: PriceChangeTimeFrame.OneDay,
    )

    // Takes the same item map and sort order as the carousel, so both sections always reflect the
    // same tab.
    val listVO = TradeHomeListVO(
        instrumentMap = instrumentMap,
        symbolMap = selectedProductMap,
        sortedSymbolsVO = selectedSortedSymbolsVO,
        isLazyLoadingEnabled = isLazyLoadingEnabled,
        productType = selectedProductTypeTab.productType,
    )

    // Receives the unfiltered pSwapMap rather than the joined items, and a new empty
    // spotPendingOrderMap on every construction.
    val assetPortfolioVO = AssetPortfolioVO(
        instrumentMap = instrumentMap,
        walletMap = walletMap,
        pSwapMap = pSwapMap,
        positionMap = positionMap,
        pendingOrderMap = pendingOrderMap,
        spotPendingOrderMap = PrexMutableMap(),
    )

    // Yields the same count as selectedTabSymbolSize, but is stored once instead of recomputed on
    // each read.
    val productListCount = if (selectedProductTypeTab == TradeHomeTabType.PSWAP) pSwapSymbolMap.size else spotSymbolMap.size

    enum class TrendingListSectionSubTab { Symbols, Categories }
    companion object {
        /**
         * Starting state is not logged in, on the PSWAP tab and the Symbols sub-tab, with
         * cache-first loading on. Every collection is empty and every section is set to its own
         * empty value, and only the user tier comes from the caller. With no instruments, both
         * item maps are empty, productListCount is 0 and the carousel time frame is OneDay.
         */
        fun empty(
            userTierVO: UserTierVO
        ): TradeHomePageVO = TradeHomePageVO(
            pSwapMap = PrexMutableMap(),
            spotMap = PrexMutableMap(),
            instrumentMap = emptyMap(),
            currencyMap = emptyMap(),
            positionMap = PrexMutableMap(),
            walletMap = PrexMutableMap(),
            pendingOrderMap = PrexMutableMap(),
            newlyListedPSwap = emptyFlow(),
            newlyListedSpot = emptyFlow(),
            isLogin = false,
            userVO = UserVO.emptyUser(),
            userTierVO = userTierVO,
            userKycStatusVO = UserKycStatusVO.empty(),
            sortedSymbolMap = emptyMap(),
            competitionsVO = TradingCompetitionsVO.empty(),
            upcomingListingBannerVO = null,
            favoritesVO = FavoritesVO.empty(),
            noticeBannerVO = NoticeBannerVO.empty,
            banners = emptyList(),
            rewardHubBannerVO = RewardHubBannerVO.empty,
            lossProtectionVO = LossProtectionVO.empty,
            winnersVO = WinnersVO.empty,
            tradingIdeaFeedVO = TradingIdeaFeedVO.empty,
            topTradersOpenPositionsVO = TopTradersPositionsVO.empty,
            hasNewAppVersion = false,
            hasNewFeature = false,
            hasNewNotification = false,
            showNotificationCenter = false,
            isRefreshing = false,
            isScrolling = false,
            flashPositionAirdrop = FlashPositionAirdropVO.empty,
            isFlashPositionAirdropCardExpanded = false,
            flashPositionAirdropJoinRequestStatus = ApiResponseStatus.Initial,
            selectedProductTypeTab = TradeHomeTabType.PSWAP,
            trendingListSectionSubTab = TrendingListSectionSubTab.Symbols,
            isLazyLoadingEnabled = false,
            useCacheFirst = true,
            showTotalBalance = false,
            selectedPriceChangeTimeFrameMap = emptyMap(),
            regulationVO = RegulationVO.empty()
        )
    }
}
