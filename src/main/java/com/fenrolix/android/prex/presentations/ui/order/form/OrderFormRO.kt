/*
 * Converts an OrderVO snapshot into the immutable state that the order form screen renders. The
 * Factory companion first checks whether the VO is complete enough to show. Both of its builders
 * run the same getFromVO, which differ only in the showPlaceHolder flag. getFromVO fills each
 * field from the VO, mostly through a small create or extension mapper per section. The nested
 * Chart, BottomSheet, FundingFrequency and PriceIndicator types each hold one slice of that state,
 * with create mapping from the matching VO part and empty giving a default where one exists.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.FundingTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.isPerpetualSwap
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.android.prex.presentations.ui.holdings.HoldingsItemRO
import com.fenrolix.android.prex.presentations.ui.holdings.SpotPendingOrderItemRO
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.SocialFeedRO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.TradingIdeaFeedRO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.toRO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.ext.instrument.frequencyFullStr
import com.fenrolix.core.ext.instrument.frequencyShortStr
import com.fenrolix.order.presentation.component.tradingPause.TradingPauseNudgeRO
import com.fenrolix.order.presentation.component.tradingPause.toPauseNudgeRO
import com.fenrolix.order.presentation.form.BannerRO
import com.fenrolix.order.presentation.form.IntroRO
import com.fenrolix.order.presentation.form.OrderBookRO
import com.fenrolix.order.presentation.form.StatsRO
import com.fenrolix.order.presentation.form.TokenInfoRO
import com.fenrolix.order.presentation.form.bannerRO
import com.fenrolix.order.presentation.form.introRO
import com.fenrolix.order.presentation.form.ro
import com.fenrolix.order.presentation.form.statsRO
import com.fenrolix.order.presentation.form.tokenInfoRO
import com.fenrolix.order.presentation.form.appbar.OrderFormAppBarRO
import com.fenrolix.order.presentation.form.appbar.orderFormAppBarRO
import com.fenrolix.order.presentation.form.header.OrderFormHeaderRO
import com.fenrolix.order.presentation.form.header.orderFormHeaderRO
import com.fenrolix.order.presentation.form.tab.OrderFormContentsTabRO
import com.fenrolix.order.presentation.form.tab.orderFormContentsTabRO
import com.fenrolix.order.presentation.form.tooltip.OnboardingTooltipRO
import com.fenrolix.order.presentation.form.tooltip.onboardingTooltipRO

/**
 * Top-level screen state. showPlaceHolder comes from BasePlaceHolderRO. holdingsItemRO and
 * spotPendingItemROs have defaults, but getFromVO always sets both explicitly.
 */
data class OrderFormRO(
    val symbol: String,
    val displayShortName: String,
    val socketDataReceived: Boolean,
    val overlay: OrderVO.Overlay?,
    override val showPlaceHolder: Boolean,
    val appBarRO: OrderFormAppBarRO,
    val bannerRO: BannerRO,
    val headerRO: OrderFormHeaderRO,
    val tabRO: OrderFormContentsTabRO,
    val chart: Chart,
    val orderBookRO: OrderBookRO,
    val categories: List<String>,
    val priceIndicator: PriceIndicator,
    val contentsTab: OrderVO.ContentsTab,
    val bottomSheet: BottomSheet,
    val yourPositionsSelectedTab: PositionsTab,
    val isFavorite: Boolean,
    val positionHistoryEnable: Boolean,
    val isFirstVisit: Boolean,
    val tradingIdeaFeedRO: TradingIdeaFeedRO,
    val socialFeedRO: SocialFeedRO,
    val statsRO: StatsRO,
    val pricePrecision: Int,
    val tradingPauseAtFundingTimeRO: TradingPauseNudgeRO,
    val fundingFrequency: FundingFrequency,
    val onboardingTooltipRO: OnboardingTooltipRO,
    val productType: ProductType,
    val holdingsItemRO: HoldingsItemRO? = null,
    val spotPendingItemROs: List<SpotPendingOrderItemRO> = emptyList(),
    val showTokenInfo: Boolean,
    val statsIntro: IntroRO,
    val tokenInfo: TokenInfoRO,
    val enablePipMode: Boolean,
): BasePlaceHolderRO {
    /**
     * Chart state for the chart section: the embedded and full-screen chart URLs, a loading flag
     * and an optional UI loading time readout.
     */
    @Stable
    data class Chart(
        val chartWebUrl: String,
        val fullChartWebUrl: String,
        val chartLoading: Boolean,
        val showChartUiLoadingTime: Boolean,
        val chartUiLoadingTime: Long,
    ) {
        companion object {
            /**
             * Default with no URLs and chartLoading set to true, so the chart starts out in its
             * loading state and shows no loading-time readout.
             */
            fun empty() = OrderFormRO.Chart(
                chartWebUrl = "",
                fullChartWebUrl = "",
                chartLoading = true,
                showChartUiLoadingTime = false,
                chartUiLoadingTime = 0L,
            )

            /**
             * The loading-time readout is shown only when both enableMetadataPanel and
             * showChartLoadingTime are true. uiLoadingTime is a Duration, and inWholeMilliseconds
             * truncates it, so 1.9 ms becomes 1.
             */
            fun create(value: OrderVO.Chart) = OrderFormRO.Chart(
                chartWebUrl = value.webUrl,
                fullChartWebUrl = value.fullChartWebUrl,
                chartLoading = value.isChartLoading,
                showChartUiLoadingTime = value.enableMetadataPanel && value.showChartLoadingTime,
                chartUiLoadingTime = value.uiLoadingTime.inWholeMilliseconds,
            )
        }
    }

    /**
     * Records which bottom sheet the form is showing. It defaults to Order when built without
     * arguments.
     */
    @Stable
    data class BottomSheet(
        val type: BottomSheetType = BottomSheetType.Order
    ) {
        companion object {
            /**
             * Only the sheet type is carried over from the VO, converted through
             * BottomSheetType.create.
             */
            fun create(value: OrderVO.BottomSheet) = BottomSheet(
                type = BottomSheetType.create(value.type)
            )
        }
    }

    /**
     * UI-side copy of OrderVO.BottomSheetType, so the view layer does not depend on the VO enum
     * directly.
     */
    enum class BottomSheetType {
        Order,
        Positions,
        Holdings;

        companion object {
            /**
             * Lists the same three constants in declaration order.
             */
            val items = arrayOf(Order, Positions, Holdings)
            /**
             * This when is used as an expression and has no else branch, so it must cover every
             * OrderVO.BottomSheetType case. Adding a case to the VO enum stops compilation until
             * the new case is mapped here.
             */
            fun create(value: OrderVO.BottomSheetType) = when(value) {
                OrderVO.BottomSheetType.Order -> Order
                OrderVO.BottomSheetType.Positions -> Positions
                OrderVO.BottomSheetType.Holdings -> Holdings
            }
        }
    }

    /**
     * Holds the long and short text of the funding frequency, as produced by the frequency string
     * extensions.
     */
    @Stable
    data class FundingFrequency(
        val full: String,
        val short: String,
    ) {
        companion object {
            /**
             * Shared default with both strings blank.
             */
            val empty = FundingFrequency("", "")

            /**
             * The funding type is passed straight through to the frequency string extensions.
             */
            fun create(fundingType: FundingTypeDto) = FundingFrequency(
                full = fundingType.frequencyFullStr(),
                short = fundingType.frequencyShortStr(),
            )
        }
    }

    /**
     * State for the price indicator: the current mid price as display text, the selectable
     * price-type titles and the selected title.
     */
    @Stable
    data class PriceIndicator(
        val productType: ProductType,
        val currentPrice: String,
        val priceTypes: List<String>,
        val selectedPriceType: String,
    ) {
        companion object {
            /**
             * Default with PRODUCT_TYPE_INVALID, no current price, no options and the MID price
             * title preselected.
             */
            fun empty() = PriceIndicator(
                productType = ProductType.PRODUCT_TYPE_INVALID,
                currentPrice = "",
                priceTypes = emptyList(),
                selectedPriceType = PriceType.MID.title,
            )

            /**
             * midPrice is rendered with vo.pricePrecision decimals through the replaceZeroToHyphen
             * formatter. The price types are reduced to their titles, so the selected value and
             * the options are both plain title strings.
             */
            fun create(vo: OrderVO) = PriceIndicator(
                productType = vo.productType,
                currentPrice = vo.midPrice.toString(
                    decimals = vo.pricePrecision,
                    formatter = replaceZeroToHyphen,
                ),
                priceTypes = vo.priceTypes.map { priceType -> priceType.title },
                selectedPriceType = vo.selectedPriceType.title,
            )
        }
    }

    /**
     * Builds OrderFormRO from OrderVO, supplying the placeholder check and the two builders that
     * BasePlaceHolderRO.Factory declares.
     */
    companion object Factory : BasePlaceHolderRO.Factory<OrderVO, OrderFormRO>(){
        /**
         * True when any one condition holds: the symbol or display name is empty, the socket is
         * not connected, showPlaceHolderUntilUIReady is set, or the product is spot with an empty
         * spotTicker. For example, a connected spot VO with a name but an empty spotTicker still
         * returns true. The pSwapTicker is not checked here.
         */
        override fun OrderVO.isNeedToShowPlaceHolder(): Boolean =
            symbol.isEmpty()
                    || displayName.isEmpty()
                    || !socketConnected
                    || showPlaceHolderUntilUIReady
                    || (productType.isSpot() && spotTicker.isEmpty)

        /**
         * Builds the full state with showPlaceHolder set to true, so sections that take the flag
         * can render as placeholders.
         */
        override fun OrderVO.placeholderRO(): OrderFormRO {
            return getFromVO(this, true)
        }

        /**
         * Same mapping as placeholderRO, but with the flag set to false.
         */
        override fun OrderVO.createRO(): OrderFormRO {
            return getFromVO(this, false)
        }

        /**
         * Runs inside with(vo), so bare names such as symbol, chart and productType read from the
         * VO. The showPlaceHolder flag is passed on to the header, the contents tab and the
         * onboarding tooltip. contentsTab falls back to Chart when contentsTabByProductType has no
         * entry for the product type. isFirstVisit comes from isFirstOrderBookVisit. showTokenInfo
         * is true only when marketStats is not empty. enablePipMode needs both the VO flag and a
         * perpetual swap product.
         */
        private fun getFromVO(vo: OrderVO, showPlaceHolder: Boolean) = with(vo) {
            OrderFormRO(
                symbol = symbol,
                displayShortName = displayShortName,
                overlay = overlay,
                socketDataReceived = socketDataReceived,
                showPlaceHolder = showPlaceHolder,
                appBarRO = vo.orderFormAppBarRO(),
                bannerRO = vo.bannerRO(),
                headerRO = vo.orderFormHeaderRO(showPlaceholder = showPlaceHolder),
                tabRO = vo.orderFormContentsTabRO(showPlaceholder = showPlaceHolder),
                chart = OrderFormRO.Chart.create(chart),
                orderBookRO = orderBook.ro(pricePrecision),
                contentsTab = contentsTabByProductType[productType] ?: OrderVO.ContentsTab.Chart,
                bottomSheet = OrderFormRO.BottomSheet.create(bottomSheet),
                yourPositionsSelectedTab = yourPositionsSelectedTab,
                priceIndicator = PriceIndicator.create(vo),
                categories = tags,
                isFavorite = isFavorite,
                positionHistoryEnable = positionHistoryEnable,
                isFirstVisit = isFirstOrderBookVisit,
                tradingIdeaFeedRO = tradingIdeaFeedVO.toRO(),
                socialFeedRO = SocialFeedRO.create(vo = socialFeedVO),
                statsRO = when(productType) {
                    // Only perpetual swaps read stats from pSwapTicker. Every other product type,
                    // including PRODUCT_TYPE_INVALID, falls through to spotTicker, and both use
                    // the same pricePrecision.
                    ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> pSwapTicker.statsRO(pricePrecision = pricePrecision)
                    else -> spotTicker.statsRO(pricePrecision = pricePrecision)
                },
                pricePrecision = pricePrecision,
                tradingPauseAtFundingTimeRO = fundingTimeBlocking.toPauseNudgeRO(isShownTradingPauseSheet),
                fundingFrequency = OrderFormRO.FundingFrequency.create(fundingType),
                onboardingTooltipRO = vo.onboardingTooltipRO(showPlaceHolder),
                productType = productType,
                holdingsItemRO = HoldingsItemRO.createRO(currencyVO, walletVO),
                spotPendingItemROs = SpotPendingOrderItemRO.createRO(
                    iconUrl = currencyVO.icon,
                    currencyName = currencyVO.englishName,
                    simpleCurrencyName = currencyVO.currency,
                    orders = spotPendingOrderVOs,
                    pricePrecision = pricePrecision
                ),
                showTokenInfo = !marketStats.isEmpty() ,
                statsIntro = vo.introRO(),
                tokenInfo = vo.tokenInfoRO(),
                enablePipMode = enablePipMode && productType.isPerpetualSwap(),
            )
        }
    }
}
