/*
 * Holds the full state of an order screen for one symbol as one immutable value: market data,
 * account data, price settings and UI flags. The companion empty() builds the default state.
 * Nested types cover parts of that state: the chosen bottom sheet, chart loading times, and number
 * inputs that resolve a percent, a number or raw text in a fixed priority. The socket table
 * classes group the mutable maps that carry private account data, either all together or split
 * into a slow set and a fast set. The funding fee percent is derived lazily from a private funding
 * rate.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.FundingTypeDto
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.challenge.NewListingCompetitionVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.instrument.FundingTimeBlockingVO
import com.fenrolix.android.entities.instrument.IProductTicker
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.PSwapTickerVO
import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.market.MarketStatsVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.entities.profitBoost.MarketBoostVO
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.formula.OrderV2Formula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * Every field is a constructor property, so equals, hashCode and copy cover all of them.
 * fundingRate is private and can only be read through fundingFeePercent.
 */
data class OrderVO(
    val symbol: String,
    val icon: String,
    val displayName: String,
    val displayShortName: String,
    val socketDataReceived: Boolean,
    val marginReceived: Boolean,
    val chart: Chart,
    val orderBook: OrderBookVO,
    val tags: List<String>,
    val pSwapTicker: PSwapTickerVO,
    val spotTicker: SpotTickerVO,
    val currencyVO: CurrencyVO,
    val walletVO: WalletVO,
    val contentsTabByProductType: Map<ProductType, ContentsTab>,
    val bottomSheet: BottomSheet,
    val yourPositionsSelectedTab: PositionsTab,
    val hasAnyOrder: Boolean,
    val orderCount: Int,
    val maxOrderCount: Int,
    private val fundingRate: PrexNumber,
    val fundingTime: Instant,
    val fundingTimeBlocking: FundingTimeBlockingVO,
    val unitOrderQty: PrexNumber,
    val markPrice: PrexNumber,
    val midPrice: PrexNumber,
    val bidPrice: PrexNumber,
    val askPrice: PrexNumber,
    val priceChangePct24h: PrexNumber,
    val priceTypes: List<PriceType>,
    val selectedPriceType: PriceType,
    val pricePrecision: Int,
    val qtyPrecision: Int,
    val isolatedMarginAvailable: PrexNumber,
    val quoteCurrencyReservedForIsolatedMargin: PrexNumber,
    val overlay: Overlay?,
    val socketConnected: Boolean,
    val pSwapDetailTimeStamp: PriceTimestampVO,
    val newListingTc: NewListingCompetitionVO?,
    val userKycStatus: UserKycStatusVO,
    val userBlockInfo: List<UserBlockVO>,
    val isFavorite: Boolean,
    val positionHistoryEnable: Boolean,
    val isFirstOrderBookVisit: Boolean,
    val orderSide: OrderSide,
    val hasPriceAlerts: Boolean,
    val isShownTradingPauseSheet: Boolean,
    val tradingPauseNoticeUrl: String,
    val orderTutorialVO: OrderTutorialVO,
    val fundingType: FundingTypeDto,
    val lossProtectionVO: LossProtectionVO,
    val flashPositionAirdrop: FlashPositionAirdropVO,
    val productType: ProductType,
    val hasOnlyOneProductType: Boolean,
    val isSpotOnlyRegulation: Boolean,
    val spotControllerState: SpotControllerStateVO,
    val spotPendingOrderVOs: List<SpotPendingOrderVO>,
    val searchTooltipVisible: Boolean,
    val showPlaceHolderUntilUIReady: Boolean,
    val positionModeSettingEnabled: Boolean,
    val lowTradingCostBannerTitle: String,
    val tradingIdeaFeedVO: TradingIdeaFeedVO,
    val marketStats: MarketStatsVO,
    val showRedDotInEventsTab: Boolean,
    val showRedDotInSocialFeedTab: Boolean,
    val showNewListingRedDotInStatsTab: Boolean,
    val socialFeedVO: SocialFeedVO,
    val enablePipMode: Boolean,
    val orderAttributionType: OrderAttributionType,
    val hasPosition: Boolean?,
    val marketBoost: MarketBoostVO,
) {

    // Computed once, on the first read of each instance. A copy with a different fundingRate is a
    // new instance and computes its own value. The value is declared in the class body, so it
    // takes no part in equals or hashCode.
    val fundingFeePercent by lazy {
        OrderV2Formula.fundingFeePercent(fundingRate = fundingRate)
    }

    // Equality depends only on type. A new BottomSheet(BottomSheetType.Order) equals the shared
    // order instance, so compare with == and not by reference.
    data class BottomSheet(val type: BottomSheetType) {
        companion object {
            val order = BottomSheet(BottomSheetType.Order)
            val positions = BottomSheet(BottomSheetType.Positions)
            val holdings = BottomSheet(BottomSheetType.Holdings)
        }
    }

    enum class BottomSheetType {
        Order,
        Positions,
        Holdings,
    }

    enum class ContentsTab { Chart, Events, Social, Stats }

    // Chart loading times are private. Read them through dataLoadingTime, which measures from the
    // start to a given moment, and uiLoadingTime, which measures from the start to the finish.
    data class Chart(
        val webUrl: String,
        val fullChartWebUrl: String,
        val enableMetadataPanel: Boolean,
        val isChartLoading: Boolean,
        private val uiLoadingStartTime: Instant?,
        private val uiLoadingFinishTime: Instant?,
        val showChartLoadingTime: Boolean,
    ) {
        companion object {
            /**
             * Same as create() but with blank URLs. Both leave the chart loading with no times
             * recorded, so uiLoadingTime is zero.
             */
            fun empty(): Chart = Chart(
                webUrl = "",
                fullChartWebUrl = "",
                enableMetadataPanel = false,
                isChartLoading = true,
                uiLoadingStartTime = null,
                uiLoadingFinishTime = null,
                showChartLoadingTime = false,
            )

            fun create(webUrl: String, fullChartWebUrl: String, enableMetadataPanel: Boolean): Chart = Chart(
                webUrl = webUrl,
                fullChartWebUrl = fullChartWebUrl,
                enableMetadataPanel = enableMetadataPanel,
                isChartLoading = true,
                uiLoadingStartTime = null,
                uiLoadingFinishTime = null,
                showChartLoadingTime = false,
            )
        }

        /**
         * Returns null until a start time exists. absoluteValue keeps the result positive even if
         * now is before the start. Example: start 10:00:00.0 and now 10:00:02.5 give 2.5 seconds.
         */
        fun dataLoadingTime(now: Instant) = uiLoadingStartTime?.let {
            now.minus(it).absoluteValue
        }

        /**
         * Evaluated once when the Chart is built, not on each read. It is zero unless both times
         * are set. Example: start at 1s and finish at 3s give 2s. A finish before the start also
         * gives 2s, because of absoluteValue.
         */
        val uiLoadingTime: Duration = if (uiLoadingStartTime != null && uiLoadingFinishTime != null) {
            uiLoadingFinishTime.minus(uiLoadingStartTime).absoluteValue
        } else {
            Duration.ZERO
        }
    }

    // Holds up to three forms of the same user entry. Each reader below applies its own order of
    // priority to them.
    data class NumberInput(
        private val inputString: String?,
        private val inputNumber: PrexNumber?,
        private val inputPercent: Int?,
    ) {
        /**
         * A blank string counts as empty here. text() treats only a zero-length string as missing,
         * so "  " is empty by this check yet is still shown as text.
         */
        val empty get() = inputString.isNullOrBlank() && inputNumber == null && inputPercent == null

        /**
         * The percent wins over the number. Example: inputPercent 25 with a converter that returns
         * 0.5 gives 0.5, even if inputNumber is set. If the converter returns null, the result
         * falls back to inputNumber, then to ZERO.
         */
        fun number(percentToNumber: (Int) -> PrexNumber?): PrexNumber {
            return inputPercent?.let { percentToNumber(it) } ?: inputNumber ?: PrexNumber.ZERO
        }

        fun text(
            percentToNumber: (Int) -> PrexNumber? = { PrexNumber.ZERO },
            format: (PrexNumber) -> String
        ): String {
            // Order of priority: the non-empty raw string, then the converted and formatted
            // percent, then the formatted number, then "". With the default converter, any percent
            // shows as format(ZERO).
            return inputString?.takeIf { it.isNotEmpty() } ?: (inputPercent?.let { percentToNumber(it) }?.let(format) ?: inputNumber?.let(format) ?: "")
        }

        fun percent(transform: (PrexNumber) -> PrexNumber?): PrexNumber {
            // The reverse of number(): the number is tried first. Example: inputNumber 2 with
            // transform returning 40 gives 40. If transform returns null and inputPercent is 25,
            // the result is 25. With nothing set, the result is ZERO.
            return inputNumber?.let { n -> transform(n) } ?: inputPercent?.toPrexNumber() ?: PrexNumber.ZERO
        }

        companion object {
            /**
             * With an empty string and no number or percent, empty is true and text() returns "".
             */
            fun empty(): NumberInput = NumberInput(inputString = "", inputNumber = null, inputPercent = null)
        }
    }

    enum class Overlay { FlipProgress, OrderResult }

    companion object {
        /**
         * Only the five parameters vary. Every other field takes a fixed default: zero prices and
         * precisions, invalid enum values, empty lists and the empty values of the nested types.
         */
        fun empty(
            symbol: String = "",
            showPositions: Boolean = false,
            showHoldings: Boolean = false,
            overlay: Overlay? = null,
            isSpotOnlyRegulation: Boolean = true,
        ) = OrderVO(
            symbol = symbol,
            icon = "",
            displayName = "",
            displayShortName = "",
            socketDataReceived = false,
            marginReceived = false,
            chart = Chart.empty(),
            pSwapTicker = PSwapTickerVO.empty,
            spotTicker = SpotTickerVO.empty,
            orderBook = OrderBookVO.empty,
            tags = emptyList(),
            contentsTabByProductType = mapOf(
                ProductType.PRODUCT_TYPE_PERPETUAL_SWAP to ContentsTab.Chart,
                ProductType.PRODUCT_TYPE_SPOT to ContentsTab.Chart,
            ),
            bottomSheet = when  {
                // When both flags are true, positions wins over holdings. With neither flag, the
                // order sheet is used.
                showPositions -> BottomSheet.positions
                showHoldings -> BottomSheet.holdings
                else -> BottomSheet.order
            },
            hasAnyOrder = false,
            orderCount = 0,
            maxOrderCount = 10,
            currencyVO = CurrencyVO.empty(),
            walletVO = WalletVO.empty,
            yourPositionsSelectedTab = PositionsTab.NON_SELECTED,
            fundingRate = PrexNumber.ZERO,
            fundingTime = Instant.DISTANT_FUTURE,
            fundingTimeBlocking = FundingTimeBlockingVO.empty(),
            unitOrderQty = PrexNumber.ZERO,
            markPrice = PrexNumber.ZERO,
            midPrice = PrexNumber.ZERO,
            bidPrice = PrexNumber.ZERO,
            askPrice = PrexNumber.ZERO,
            priceChangePct24h = PrexNumber.ZERO,
            priceTypes = emptyList(),
            selectedPriceType = PriceType.MID,
            pricePrecision = 0,
            qtyPrecision = 0,
            isolatedMarginAvailable = PrexNumber.ZERO,
            quoteCurrencyReservedForIsolatedMargin = PrexNumber.ZERO,
            overlay = overlay,
            socketConnected = false,
            pSwapDetailTimeStamp = PriceTimestampVO.empty(),
            newListingTc = null,
            userKycStatus = UserKycStatusVO.empty(),
            userBlockInfo = emptyList(),
            isFavorite = false,
            positionHistoryEnable = false,
            isFirstOrderBookVisit = false,
            orderSide = OrderSide.ORDER_SIDE_INVALID,
            hasPriceAlerts = false,
            isShownTradingPauseSheet = true,
            tradingPauseNoticeUrl = "",
            orderTutorialVO = OrderTutorialVO.empty,
            fundingType = FundingTypeDto.FUNDING_TYPE_INVALID,
            lossProtectionVO = LossProtectionVO.empty,
            flashPositionAirdrop = FlashPositionAirdropVO.empty,
            productType = ProductType.PRODUCT_TYPE_INVALID,
            hasOnlyOneProductType = true,
            isSpotOnlyRegulation = isSpotOnlyRegulation,
            spotControllerState = SpotControllerStateVO.empty,
            spotPendingOrderVOs = listOf(),
            searchTooltipVisible = false,
            showPlaceHolderUntilUIReady = true,
            positionModeSettingEnabled = false,
            lowTradingCostBannerTitle = "",
            tradingIdeaFeedVO = TradingIdeaFeedVO.empty,
            marketStats = MarketStatsVO.empty,
            showRedDotInEventsTab = false,
            showNewListingRedDotInStatsTab = false,
            showRedDotInSocialFeedTab = false,
            socialFeedVO = SocialFeedVO.empty,
            enablePipMode = false,
            orderAttributionType = OrderAttributionType.NONE,
            hasPosition = null,
            marketBoost = MarketBoostVO.empty,
        )
    }

    data class SpotControllerStateVO(
        val baseCurrency: String?,
        val quoteCurrency: String,
    ) {
        companion object {
            /**
             * No base currency is chosen, and the quote currency defaults to USDT.
             */
            val empty = SpotControllerStateVO(baseCurrency = null, quoteCurrency = "USDT")
        }
    }

    // Holds the same fields as SocketSlowTables and SocketFastTables together, in one object. The
    // maps are mutable, so anyone holding this object shares their contents.
    data class SocketTables(
        val productDetail: IProductType,
        val orderBook: OrderBookVO,
        val productTicker: IProductTicker,
        val marginMap: PrexMutableMap<String, MarginVO>,
        val positions: PrexMutableMap<String, PositionVO>,
        val pendingOrders: PrexMutableMap<String, PendingOrderVO>,
        val walletMap: PrexMutableMap<String, WalletVO>,
        val privateSpotMap: PrexMutableMap<String, PrivateSpotVO>,
        val spotPendingOrderMap: PrexMutableMap<String, SpotPendingOrderVO>,
        val wsAccountMap: PrexMutableMap<String, WsPrivateAccountVO>,
        val isSocketConnected: Boolean,
    ) {
        /**
         * Looked up once, when the instance is built. A later change to the map's USDT entry does
         * not update this property. If the key is absent, MarginVO.empty() is used.
         */
        val margin = marginMap["USDT"] ?: MarginVO.empty()
    }

    // The order book, the account maps and the connection flag, without the product detail and
    // ticker that SocketFastTables carries.
    data class SocketSlowTables(
        val orderBook: OrderBookVO,
        val marginMap: PrexMutableMap<String, MarginVO>,
        val positions: PrexMutableMap<String, PositionVO>,
        val pendingOrders: PrexMutableMap<String, PendingOrderVO>,
        val walletMap: PrexMutableMap<String, WalletVO>,
        val privateSpotMap: PrexMutableMap<String, PrivateSpotVO>,
        val spotPendingOrderMap: PrexMutableMap<String, SpotPendingOrderVO>,
        val wsAccountMap: PrexMutableMap<String, WsPrivateAccountVO>,
        val isSocketConnected: Boolean,
    )

    // Only the product detail and ticker. Together with SocketSlowTables it covers every field of
    // SocketTables.
    data class SocketFastTables(
        val productDetail: IProductType,
        val productTicker: IProductTicker,
    )
}
