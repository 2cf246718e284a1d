/*
 * Extension functions that derive new immutable OrderVO states by copying the receiver, so every
 * change yields a fresh value and the original stays untouched. ready fills the screen state from
 * the instrument, user settings and navigation flags, and copyWithSocketData merges a socket
 * snapshot by branching on whether the product detail is a perpetual swap or a spot instrument.
 * The remaining helpers each change one slice of UI state, such as the overlay, bottom sheet,
 * tabs, chart price type or chart loading trace. Callers chain these calls and keep the returned
 * copy as the current state.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapTickerVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.openPositionCountOf
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.entities.profitBoost.MarketBoostVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * Most fields come from the arguments or the instrument, but searchTooltipVisible and
 * showRedDotInEventsTab are carried over from the receiver, and selectedPriceType is always reset
 * to MID. The positions tab resets only when the product type changes. For example, a receiver on
 * spot called with perpetual swap opens the OPEN tab, while calling again with the same type keeps
 * whatever tab the user picked.
 */
fun OrderVO.ready(
  symbol: String,
  chart: OrderVO.Chart,
  instrument: InstrumentVO,
  socketConnected: Boolean,
  isGoToPositionTab: Boolean,
  isGoToHoldingsTab: Boolean,
  enablePositionHistory: Boolean,
  isFirstOrderBookVisit: Boolean,
  hasPriceAlerts: Boolean,
  userKycStatus: UserKycStatusVO,
  userBlockInfos: List<UserBlockVO>,
  isShownTradingPauseSheet: Boolean,
  orderTutorialVO: OrderTutorialVO,
  tradingPauseNoticeUrl: String,
  swapLossProtection: LossProtectionVO,
  productType: ProductType,
  spotControllerStateVO: OrderVO.SpotControllerStateVO,
  currencySetting: CurrencyVO,
  hasOnlyOneProductType: Boolean,
  isSpotOnlyRegulation: Boolean,
  positionModeSettingEnabled: Boolean,
  chartOverlay: OrderVO.Overlay? = null,
  orderLowTradingCostBannerTitle: String,
  shouldShowLowTradeCostBannerDialog: Boolean,
  showFeedRedDot: Boolean,
  contentsTabByProductType: Map<ProductType, OrderVO.ContentsTab>,
  isPipMode: Boolean,
  selectedOrderType: OrderFormStartType? = null,
  orderAttributionType: OrderAttributionType,
  marketOrderMessage: MarketBoostVO,
): OrderVO = copy(
  symbol = symbol,
  icon = instrument.icon,
  displayName = instrument.displayName,
  displayShortName = instrument.displayShortName,
  chart = chart,
  tags = instrument.tags,
  currencyVO = currencySetting,
  contentsTabByProductType = selectedOrderType.applyContentsTabMap(contentsTabByProductType),
  bottomSheet = when {
    // When both navigation flags are true the positions sheet wins, because the when takes the
    // first matching branch.
    isGoToPositionTab -> OrderVO.BottomSheet(OrderVO.BottomSheetType.Positions)
    isGoToHoldingsTab -> OrderVO.BottomSheet(OrderVO.BottomSheetType.Holdings)
    else -> OrderVO.BottomSheet(OrderVO.BottomSheetType.Order)
  },
  yourPositionsSelectedTab =
    if (this.productType.checkChangedProductType(productType)) {
      // Spot products show purchased holdings and every other product type shows open positions.
      if (productType.isSpot()) PositionsTab.PURCHASED
      else PositionsTab.OPEN
    } else yourPositionsSelectedTab,
  unitOrderQty = instrument.unitOrderQty.toPrexNumber(),
  priceTypes = PriceType.validValues(),
  selectedPriceType = PriceType.MID,
  pricePrecision = instrument.pricePrecision,
  qtyPrecision = instrument.qtyPrecision,
  overlay = chartOverlay,
  socketConnected = socketConnected,
  userKycStatus = userKycStatus,
  userBlockInfo = userBlockInfos,
  positionHistoryEnable = enablePositionHistory,
  isFirstOrderBookVisit = isFirstOrderBookVisit,
  hasPriceAlerts = hasPriceAlerts,
  isShownTradingPauseSheet = isShownTradingPauseSheet,
  tradingPauseNoticeUrl = tradingPauseNoticeUrl,
  orderTutorialVO = orderTutorialVO,
  fundingType = instrument.fundingType,
  lossProtectionVO = swapLossProtection,
  productType = productType,
  hasOnlyOneProductType = hasOnlyOneProductType,
  isSpotOnlyRegulation = isSpotOnlyRegulation,
  spotControllerState = spotControllerStateVO,
  searchTooltipVisible = searchTooltipVisible,
  positionModeSettingEnabled = positionModeSettingEnabled,
  lowTradingCostBannerTitle = orderLowTradingCostBannerTitle,
  showRedDotInEventsTab = showRedDotInEventsTab,
  showRedDotInSocialFeedTab = showFeedRedDot,
  enablePipMode = isPipMode,
  orderAttributionType = orderAttributionType,
  marketBoost = marketOrderMessage,
)

/**
 * The returned state depends on the runtime type of productDetail. For a detail that is neither
 * PSwapVO nor SpotVO, the receiver comes back unchanged and onChanged is not called. In both
 * handled branches onChanged receives the old state and the new copy, after the copy is built.
 */
fun OrderVO.copyWithSocketData(
  socketTables: OrderVO.SocketTables,
  onChanged: ((before: OrderVO, after: OrderVO) -> Unit),
): OrderVO {
  when (val productDetail = socketTables.productDetail) {
    is PSwapVO -> {
      // orderCount is the sum of this symbol's open positions whose policy counts toward the
      // maximum and its open pending orders. For example, 2 such positions and 1 open order give
      // 3.
      val openPositionStatusVOS = socketTables.positions.openPositionCountOf(symbol) {
        it.positionPolicy.includeMaxPositionCount
      }
      val pendingOrderVOS = socketTables.pendingOrders.openOrderCountOf(symbol) {
        it.isOpenOrder()
      }
      // The ticker is cast without a check. When the detail is a PSwapVO the ticker must be a
      // PSwapTickerVO, or the cast throws.
      val productTicker = socketTables.productTicker as PSwapTickerVO
      // The mini market is shown while the ticker of the current product type has no mid price yet
      val displayMiniMarket = when (productType) {
        // For a swap snapshot the swap case reads the incoming ticker, while the spot case falls
        // back to the spotTicker already stored in the receiver.
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> productTicker.midPrice.isZero()
        ProductType.PRODUCT_TYPE_SPOT -> spotTicker.midPrice.isZero()
        else -> false
      }
      // An empty incoming order book keeps the previous one, so a snapshot without book data does
      // not blank the displayed book. hasAnyOrder looks at positions for every symbol, whereas
      // hasPosition below checks only this symbol.
      return this.copy(
        socketDataReceived = true,
        marginReceived = !socketTables.margin.isEmpty,
        showPlaceHolderUntilUIReady = displayMiniMarket,
        orderBook = if (!socketTables.orderBook.isEmpty)
          socketTables.orderBook
        else this.orderBook,
        pSwapTicker = productTicker,
        hasAnyOrder = !socketTables.positions.isEmpty(),
        orderCount = openPositionStatusVOS + pendingOrderVOS,

        fundingRate = productDetail.fundingRate,
        fundingTime = productDetail.fundingTime,
        fundingTimeBlocking = productDetail.fundingTimeBlocking,

        markPrice = productDetail.markPrice,
        midPrice = productDetail.midPrice,
        bidPrice = productDetail.bidPrice,
        askPrice = productDetail.askPrice,
        priceChangePct24h = productDetail.priceChangePct24h,

        isolatedMarginAvailable = socketTables.margin.isolatedMarginAvailable,
        quoteCurrencyReservedForIsolatedMargin = socketTables.margin.quoteCurrencyReservedForIsolatedMargin,

        socketConnected = socketTables.isSocketConnected,
        pSwapDetailTimeStamp = productDetail.timeStamp,
        hasPosition = socketTables.positions.values.any {
          // A position counts only when it belongs to the current symbol and actually holds a
          // position.
          it.symbolName == symbol && it.hasPosition()
        },
      ).also {
        onChanged(this, it)
      }
    }
    is SpotVO -> {
      // The wallet is looked up by the spot controller's base currency. A missing entry becomes
      // WalletVO.empty below rather than null.
      val walletVO = socketTables.walletMap[spotControllerState.baseCurrency]
      val productTicker = socketTables.productTicker as SpotTickerVO
      // The mini market is shown while the ticker of the current product type has no mid price yet
      val displayMiniMarket = when (productType) {
        // This mirrors the swap branch: the incoming ticker serves the spot case, and the swap
        // case uses the stored pSwapTicker.
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> pSwapTicker.midPrice.isZero()
        ProductType.PRODUCT_TYPE_SPOT -> productTicker.midPrice.isZero()
        else -> false
      }

      // The spot branch keeps the receiver's orderCount and leaves the funding and isolated margin
      // fields as they were. markPrice is forced to zero because no mark price is taken from spot
      // data.
      return this.copy(
        socketDataReceived = true,
        marginReceived = !socketTables.margin.isEmpty,
        showPlaceHolderUntilUIReady = displayMiniMarket,
        orderBook = if (!socketTables.orderBook.isEmpty)
          socketTables.orderBook
        else this.orderBook,

        spotTicker = productTicker,
        walletVO = walletVO ?: WalletVO.empty,
        hasAnyOrder = !socketTables.positions.isEmpty(),
        orderCount = orderCount,

        markPrice = PrexNumber.ZERO,
        midPrice = productDetail.midPrice,
        bidPrice = productDetail.bidPrice,
        askPrice = productDetail.askPrice,
        priceChangePct24h = productDetail.priceChangePct24h,

        socketConnected = socketTables.isSocketConnected,
        pSwapDetailTimeStamp = productDetail.timeStamp,
        spotPendingOrderVOs = socketTables.spotPendingOrderMap.filterValues {
          // The pending order map can hold orders for every symbol, so only this symbol's orders
          // are kept, in the map's iteration order.
          it.symbolName == symbol
        }.values.toList(),
      ).also {
        onChanged(this, it)
      }
    }
  }
  // Reached only when the product detail matched neither branch.
  return this
}

/**
 * The overlay is cleared only when it equals the one passed in, so a late close request for one
 * overlay cannot dismiss a different overlay that replaced it.
 */
fun OrderVO.safeCloseOverlay(overlay: OrderVO.Overlay): OrderVO {
  if (this.overlay == overlay) {
    return copy(overlay = null)
  }
  else {
    return this
  }
}

fun OrderVO.changeBottomSheetTab(bottomSheet: OrderVO.BottomSheet): OrderVO {
  return copy(
    bottomSheet = bottomSheet,
  )
}

fun OrderVO.changeYourPositionsIndex(tabIndex: PositionsTab): OrderVO {
  return copy(
    yourPositionsSelectedTab = tabIndex,
  )
}

/**
 * Only the entry for the current product type is replaced. Tabs chosen for other product types
 * survive, and the receiver's map is copied rather than modified.
 */
fun OrderVO.changeContentsTab(contentsTab: OrderVO.ContentsTab): OrderVO {
  return copy(
    contentsTabByProductType = contentsTabByProductType
      .toMutableMap()
      .apply {
        this[productType] = contentsTab
      },
  )
}

fun OrderVO.changeOverlay(overlay: OrderVO.Overlay?): OrderVO {
  return copy(
    overlay = overlay,
  )
}

/**
 * Changing the price type also replaces the chart's web and full-chart URLs with the given ones.
 */
fun OrderVO.changeChartPriceType(type: PriceType, chartUrl: String, fullChartUrl: String): OrderVO {
  return copy(
    chart = chart.copy(
      webUrl = chartUrl,
      fullChartWebUrl = fullChartUrl,
    ),
    selectedPriceType = type,
  )
}

/**
 * Submitting only switches the overlay to the order result, replacing any overlay that was open.
 */
fun OrderVO.submitInProgress(): OrderVO {
  return changeOverlay(OrderVO.Overlay.OrderResult)
}

fun OrderVO.traceChartUiLoadingStarted(startedTime: Instant): OrderVO {
  return copy(
    chart = chart.copy(
      uiLoadingStartTime = startedTime,
    ),
  )
}

/**
 * Finishing records the end time and turns the loading time display on. The start time set by
 * traceChartUiLoadingStarted is kept, so both ends are available together.
 */
fun OrderVO.traceChartUiLoadingFinished(finishedTime: Instant): OrderVO {
  return copy(
    chart = chart.copy(
      uiLoadingFinishTime = finishedTime,
      showChartLoadingTime = true,
    ),
  )
}

/**
 * Only hides the loading time display; the recorded start and finish times stay in the chart.
 */
fun OrderVO.stopShowChartLoadingTime(): OrderVO {
  return copy(
    chart = chart.copy(
      showChartLoadingTime = false,
    ),
  )
}

/**
 * Returns true when the two product types differ, including the case where the old type was any
 * other value. ready uses this to decide whether to reset the positions tab.
 */
fun ProductType.checkChangedProductType(new: ProductType): Boolean {
  return this != new
}

/**
 * Only the loading flag is cleared. The chart URLs and the recorded loading times are left as they
 * were.
 */
fun OrderVO.stopShowChartLoading(): OrderVO {
  return copy(
    chart = chart.copy(
      isChartLoading = false,
    ),
  )
}
