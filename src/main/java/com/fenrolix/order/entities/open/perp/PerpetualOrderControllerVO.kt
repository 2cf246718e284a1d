/*
 * Holds one immutable snapshot of a perpetual-swap order form, combining the user's inputs
 * (amount, price, date-time, leverage) with instrument, market, margin, position, pending-order
 * and account data. Construction builds four config objects at once, and the lazy `value` then
 * picks one of three order models, each fed the same configs. Every change goes through a `copy`
 * overload that builds a new instance, so the configs and lazy values are recomputed per snapshot.
 * Extension properties give the internal configs out under their interface types, and a mock
 * builder swaps in randomized sample market data.
 */
package com.fenrolix.order.entities.open.perp

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.common.DateTimeInputVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderCurrency
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderInputType
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderVO
import com.fenrolix.order.entities.open.perp.config.PerpetualDateTimeConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualLeverageConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderPreviewVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderSettingVO
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVOImpl
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.android.entities.FundingTypeDto
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.position.longPositions
import com.fenrolix.android.entities.position.shortPositions
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.open.perp.config.PerpetualDateTimeConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualLeverageConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVO
import kotlin.random.Random
import kotlin.time.Duration.Companion.hours

/**
 * The same `positionMap` and `pendingOrderMap` instances are handed to both the order config and
 * the leverage config. Every `copy` overload carries them over unless given new maps, so snapshots
 * built from one another share them.
 */
class PerpetualOrderControllerVO internal constructor(
  val inputAmount: NumberInputVO,
  val inputPrice: NumberInputVO,
  val inputDateTime: DateTimeInputVO,
  private val inputLeverage: NumberInputVO,
  val isLeverageEditMode: Boolean,
  val reduceOnly: Boolean,
  val preview: PerpetualOrderPreviewVO,
  internal val externalErrors: Set<PerpetualOrderErrorVO>,
  internal val orderType: OrderTypeDto,
  val orderModeVO: PerpetualOrderModeVO,
  val settingVO: PerpetualOrderSettingVO,
  internal val instrumentVO: InstrumentVO,
  internal val pSwapVO: PSwapVO,
  internal val marginVO: MarginVO,
  internal val positionMap: PrexMutableMap<String, PositionVO>,
  internal val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
  internal val wsAccountVO: WsPrivateAccountVO,
  val orderAttributionType: OrderAttributionType,
) {
  /**
   * Both shortcuts are read once at construction, so they stay tied to the `settingVO` this
   * snapshot was built with.
   */
  val userBlockList: List<UserBlockVO> = settingVO.userBlockList
  val userKycStatusVO: UserKycStatusVO = settingVO.userKycStatusVO

  // When leverage is locked, the locked value overrides the user's input
  val displayInputLeverage: NumberInputVO by lazy {
    if (leverageConfigVO.isLeverageLocked) {
      // This reads `leverageConfigVO`, an extension over `internalLeverageConfigVO`, which is
      // declared further down. Being lazy lets this run after construction, once that field is
      // set; an eager initializer here would read it before it is assigned.
      inputLeverage.applyNumber(leverageConfigVO.lockedLeverage)
    } else {
      inputLeverage
    }
  }

  /**
   * Read lazily from the account snapshot, so an account with no data yields whatever its empty
   * form holds.
   */
  val positionModeVO: PositionModeVO by lazy {
    wsAccountVO.positionModeVO
  }

  /**
   * Depends only on order type, price input and market data, so it is rebuilt whenever a copy
   * changes any of these.
   */
  internal val internalPriceConfigVO =
    PerpetualPriceConfigVOImpl(orderType, inputPrice, pSwapVO, instrumentVO)

  /**
   * Built eagerly from market, margin and the shared position and pending-order maps; the order
   * models below all read these through this one object.
   */
  internal val internalOrderConfigVO = PerpetualOrderConfigVOImpl(
    instrumentVO = instrumentVO,
    pSwapVO = pSwapVO,
    marginVO = marginVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
  )

  /**
   * Holds the lock state that `displayInputLeverage` checks, so the leverage shown and the
   * leverage used in calculation come from the same source.
   */
  internal val internalLeverageConfigVO = PerpetualLeverageConfigVOImpl(
    instrumentVO = instrumentVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
    wsAccountVO = wsAccountVO,
  )

  /**
   * Needs only the order type and the date-time input; no market or account data goes into it.
   */
  internal val internalDateTimeConfigVO = PerpetualDateTimeConfigVOImpl(orderType, inputDateTime)

  /**
   * Picks the model on first access and keeps it for this instance. For example, input type Qty
   * with currency QuoteCurrency yields `QtyInQuoteCurrencyOrderVO`, while Margin ignores the
   * currency. Each branch gets `displayInputLeverage` rather than the raw input, so a locked
   * leverage reaches the calculation.
   */
  val value: PerpetualOrderVO by lazy {
    when (orderModeVO.inputType) {
      PerpetualOrderInputType.Margin -> MarginOrderVO(
        inputAmountVO = inputAmount,
        inputLeverageVO = displayInputLeverage,
        orderConfigVO = internalOrderConfigVO,
        priceConfigVO = internalPriceConfigVO,
        leverageConfigVO = internalLeverageConfigVO,
        dateTimeConfigVO = internalDateTimeConfigVO,
        externalErrors = externalErrors
      )

      // Used as an expression, this `when` must cover every currency value, so adding a currency
      // means adding a branch here.
      PerpetualOrderInputType.Qty -> when (orderModeVO.currency) {
        PerpetualOrderCurrency.BaseCurrency -> QtyInBaseCurrencyOrderVO(
          inputAmountVO = inputAmount,
          inputLeverageVO = displayInputLeverage,
          orderConfigVO = internalOrderConfigVO,
          priceConfigVO = internalPriceConfigVO,
          leverageConfigVO = internalLeverageConfigVO,
          dateTimeConfigVO = internalDateTimeConfigVO,
          externalErrors = externalErrors
        )

        PerpetualOrderCurrency.QuoteCurrency -> QtyInQuoteCurrencyOrderVO(
          inputAmountVO = inputAmount,
          inputLeverageVO = displayInputLeverage,
          orderConfigVO = internalOrderConfigVO,
          priceConfigVO = internalPriceConfigVO,
          leverageConfigVO = internalLeverageConfigVO,
          dateTimeConfigVO = internalDateTimeConfigVO,
          externalErrors = externalErrors
        )
      }
    }
  }

  /**
   * Built anew on each read. It reports only whether the instrument, swap and margin data are
   * empty, and `trimIndent` removes the shared leading indent from the message.
   */
  val placeholderLogMsg: String
    get() {
      val instrumentVOIsEmpty = instrumentVO.isEmpty
      val pSwapVOIsEmpty = pSwapVO.isEmpty
      val marginVOIsEmpty = marginVO.isEmpty
      return """
        PerpOrder showPlaceHolder state = true
        instrumentVO.isEmpty: $instrumentVOIsEmpty
        pSwapVO.isEmpty: $pSwapVOIsEmpty
        marginVO.isEmpty: $marginVOIsEmpty
    """.trimIndent()
    }

  companion object {
    /**
     * Starting state: empty inputs, a market order, default mode and settings, empty market and
     * account data, no attribution. The lazy `value` and leverage display are not built until
     * first read.
     */
    val empty: PerpetualOrderControllerVO = PerpetualOrderControllerVO(
      inputAmount = NumberInputVO.empty,
      inputPrice = NumberInputVO.empty,
      inputDateTime = DateTimeInputVO.empty,
      isLeverageEditMode = false,
      inputLeverage = NumberInputVO.empty,
      reduceOnly = false,
      preview = PerpetualOrderPreviewVO.empty,
      externalErrors = emptySet(),
      orderType = OrderTypeDto.ORDER_TYPE_MARKET,
      orderModeVO = PerpetualOrderModeVO.empty,
      settingVO = PerpetualOrderSettingVO.empty,
      instrumentVO = InstrumentVO.empty(),
      pSwapVO = PSwapVO.empty(),
      marginVO = MarginVO.empty(),
      positionMap = PrexMutableMap(),
      pendingOrderMap = PrexMutableMap(),
      wsAccountVO = WsPrivateAccountVO.empty(),
      orderAttributionType = OrderAttributionType.NONE
    )
  }
}

/**
 * These four casts give callers outside the module the interface-typed views of the internal
 * implementations created in the constructor.
 */
val PerpetualOrderControllerVO.priceConfigVO: PerpetualPriceConfigVO
    get() = internalPriceConfigVO as PerpetualPriceConfigVO

val PerpetualOrderControllerVO.orderConfigVO: PerpetualOrderConfigVO
    get() = internalOrderConfigVO as PerpetualOrderConfigVO

val PerpetualOrderControllerVO.leverageConfigVO: PerpetualLeverageConfigVO
    get() = internalLeverageConfigVO as PerpetualLeverageConfigVO

val PerpetualOrderControllerVO.dateTimeConfigVO: PerpetualDateTimeConfigVO
    get() = internalDateTimeConfigVO as PerpetualDateTimeConfigVO

/**
 * True if any position exists at all, long or short, with no filter applied.
 */
val PerpetualOrderControllerVO.hasAnyPosition: Boolean
    get() = positionMap.isNotEmpty()

/**
 * BUY looks among long positions and SELL among short ones, keeping the first entry that passes
 * `predicate` in the map's iteration order. With no match, or with an invalid side, it returns an
 * empty position rather than null.
 */
fun PerpetualOrderControllerVO.position(
    side: OrderSide,
    predicate: (PositionVO) -> Boolean = { true },
): PositionVO {
    return when(side) {
        OrderSide.ORDER_SIDE_INVALID -> PositionVO.empty()
        OrderSide.ORDER_SIDE_BUY -> positionMap.longPositions(predicate).entries.map { it.value }.firstOrNull() ?: PositionVO.empty()
        OrderSide.ORDER_SIDE_SELL -> positionMap.shortPositions(predicate).entries.map { it.value }.firstOrNull() ?: PositionVO.empty()
    }
}

/**
 * The general copy defaults the stored leverage input to `displayInputLeverage`. While leverage is
 * locked, the locked number becomes the new snapshot's input: with a lock at 20 and a typed 5, the
 * copy stores 20. External errors are always reset to an empty set here, while preview and market
 * data carry over.
 */
internal fun PerpetualOrderControllerVO.copy(
    inputAmount: NumberInputVO = this.inputAmount,
    inputPrice: NumberInputVO = this.inputPrice,
    inputDateTime: DateTimeInputVO = this.inputDateTime,
    displayInputLeverage: NumberInputVO = this.displayInputLeverage,
    leverageEditMode: Boolean = this.isLeverageEditMode,
    reduceOnly: Boolean = this.reduceOnly,
    orderType: OrderTypeDto = this.orderType,
    orderModeVO: PerpetualOrderModeVO = this.orderModeVO,
    settingVO: PerpetualOrderSettingVO = this.settingVO,
    instrumentVO: InstrumentVO = this.instrumentVO,
    orderAttributionType: OrderAttributionType = this.orderAttributionType,
): PerpetualOrderControllerVO =
    PerpetualOrderControllerVO(
        inputAmount = inputAmount,
        inputPrice = inputPrice,
        inputDateTime = inputDateTime,
        inputLeverage = displayInputLeverage,
        isLeverageEditMode = leverageEditMode,
        reduceOnly = reduceOnly,
        preview = preview,
        externalErrors = setOf(),
        orderType = orderType,
        orderModeVO = orderModeVO,
        settingVO = settingVO,
        instrumentVO = instrumentVO,
        pSwapVO = pSwapVO,
        marginVO = marginVO,
        positionMap = positionMap,
        pendingOrderMap = pendingOrderMap,
        wsAccountVO = wsAccountVO,
        orderAttributionType = orderAttributionType,
    )

/**
 * Changes only the external errors. Leverage is still passed as `displayInputLeverage`, like every
 * overload, so the same lock behaviour applies.
 */
internal fun PerpetualOrderControllerVO.copy(
    externalErrors: Set<PerpetualOrderErrorVO>,
): PerpetualOrderControllerVO =
    PerpetualOrderControllerVO(
        inputAmount = inputAmount,
        inputPrice = inputPrice,
        inputDateTime = inputDateTime,
        inputLeverage = displayInputLeverage,
        isLeverageEditMode = isLeverageEditMode,
        reduceOnly = reduceOnly,
        preview = preview,
        externalErrors = externalErrors,
        orderType = orderType,
        orderModeVO = orderModeVO,
        settingVO = settingVO,
        instrumentVO = instrumentVO,
        pSwapVO = pSwapVO,
        marginVO = marginVO,
        positionMap = positionMap,
        pendingOrderMap = pendingOrderMap,
        wsAccountVO = wsAccountVO,
        orderAttributionType = orderAttributionType,
    )

/**
 * Replaces only the preview and keeps the current external errors, unlike the general copy.
 */
internal fun PerpetualOrderControllerVO.copy(
    preview: PerpetualOrderPreviewVO,
): PerpetualOrderControllerVO =
    PerpetualOrderControllerVO(
        inputAmount = inputAmount,
        inputPrice = inputPrice,
        inputDateTime = inputDateTime,
        inputLeverage = displayInputLeverage,
        isLeverageEditMode = isLeverageEditMode,
        reduceOnly = reduceOnly,
        preview = preview,
        externalErrors = externalErrors,
        orderType = orderType,
        orderModeVO = orderModeVO,
        settingVO = settingVO,
        instrumentVO = instrumentVO,
        pSwapVO = pSwapVO,
        marginVO = marginVO,
        positionMap = positionMap,
        pendingOrderMap = pendingOrderMap,
        wsAccountVO = wsAccountVO,
        orderAttributionType = orderAttributionType,
    )

/**
 * Chosen when market or account data change. A null swap, margin or account argument becomes the
 * matching empty value, so the constructor never receives null, while the maps must be given
 * non-null.
 */
internal fun PerpetualOrderControllerVO.copy(
    pSwapVO: PSwapVO? = this.pSwapVO,
    marginVO: MarginVO? = this.marginVO,
    positionMap: PrexMutableMap<String, PositionVO> = this.positionMap,
    pendingOrderMap: PrexMutableMap<String, PendingOrderVO> = this.pendingOrderMap,
    wsAccountVO: WsPrivateAccountVO? = this.wsAccountVO,
): PerpetualOrderControllerVO =
    PerpetualOrderControllerVO(
        inputAmount = inputAmount,
        inputPrice = inputPrice,
        inputDateTime = inputDateTime,
        inputLeverage = displayInputLeverage,
        isLeverageEditMode = isLeverageEditMode,
        reduceOnly = reduceOnly,
        preview = preview,
        externalErrors = externalErrors,
        orderType = orderType,
        orderModeVO = orderModeVO,
        settingVO = settingVO,
        instrumentVO = instrumentVO,
        pSwapVO = pSwapVO ?: PSwapVO.empty(),
        marginVO = marginVO ?: MarginVO.empty(),
        positionMap = positionMap,
        pendingOrderMap = pendingOrderMap,
        wsAccountVO = wsAccountVO ?: WsPrivateAccountVO.empty(),
        orderAttributionType = orderAttributionType,
    )

/**
 * Builds a fresh mock on every call, so each call gets new random market values. Only the mock's
 * market, margin, position, pending-order and account fields are taken; this snapshot's inputs,
 * settings and instrument stay as they are.
 */
internal fun PerpetualOrderControllerVO.copyMock(): PerpetualOrderControllerVO =
    perpetualOrderControllerVOMock().let { mock ->
        copy(
            pSwapVO = mock.pSwapVO,
            marginVO = mock.marginVO,
            positionMap = mock.positionMap,
            pendingOrderMap = mock.pendingOrderMap,
            wsAccountVO = mock.wsAccountVO,
        )
    }

// Sample BTC perpetual state with slightly randomized market values.
private fun perpetualOrderControllerVOMock(): PerpetualOrderControllerVO =
    with(PerpetualOrderControllerVO.empty) {
        // Two steps: the general copy sets the instrument and clears external errors, then the
        // market copy sets swap, margin, empty maps and an empty account. Each randomized field
        // draws its own offset; a base of 50000.0 with an offset in [-100, 100) lands in [49900,
        // 50100). One time field is set eight hours after the current time, and the others reuse
        // the empty swap's values.
        copy(
            instrumentVO = InstrumentVO(
                "BTCUSDT.PERP",
                "Bitcoin",
                "BTC",
                "BTC",
                "USDT",
                "",
                "1000000.0".toPrexNumber(),
                "0.01".toPrexNumber(),
                "50000000".toPrexNumber(),
                "0.00000001",
                "0.00000001",
                "0.01".toPrexNumber(),
                "0.005".toPrexNumber(),
                "BTC",
                ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                1,
                true,
                listOf(),
                listOf(),
                FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
                "0.00001".toPrexNumber()
            ),
        ).copy(
            pSwapVO = PSwapVO(
                "BTCUSDT.PERP",
                "50000.0".toPrexNumber() + Random.nextDouble(from = -100.0, until = 100.0).toPrexNumber(),
                "0.01".toPrexNumber() + Random.nextDouble(from = -0.1, until = 0.1).toPrexNumber(),
                "0.01".toPrexNumber() + Random.nextDouble(from = -0.1, until = 0.1).toPrexNumber(),
                "0.01".toPrexNumber() + Random.nextDouble(from = -0.1, until = 0.1).toPrexNumber(),
                "1000000.0".toPrexNumber() + Random.nextDouble(until = 10000.0).toPrexNumber(),
                "49999.0".toPrexNumber() + Random.nextDouble(from = -100.0, until = 100.0).toPrexNumber(),
                "50001.0".toPrexNumber() + Random.nextDouble(from = -100.0, until = 100.0).toPrexNumber(),
                PSwapVO.empty().timeStamp,
                "50000.0".toPrexNumber() + Random.nextDouble(from = -100.0, until = 100.0).toPrexNumber(),
                "50000.0".toPrexNumber() + Random.nextDouble(from = -100.0, until = 100.0).toPrexNumber(),
                "0.0001".toPrexNumber(),
                currentDateTime() + 8.hours,
                PSwapVO.empty().fundingTimeBlocking,
                "1000000.0".toPrexNumber(),
                "50000000.0".toPrexNumber()
            ),
            marginVO = MarginVO(
                "USDT",
                50000.0.toPrexNumber(),
                0.0.toPrexNumber(),
                0.0.toPrexNumber()
            ),
            positionMap = PrexMutableMap(),
            pendingOrderMap = PrexMutableMap(),
            wsAccountVO = WsPrivateAccountVO.empty(),
        )
    }
