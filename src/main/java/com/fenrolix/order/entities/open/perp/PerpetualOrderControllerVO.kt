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

/**
 * Holds the raw order inputs with market and account state, and derives the order VO for the
 * current input mode. The constructor is internal, so code outside the module starts from empty.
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
   * Read once from settingVO at construction, so a new setting needs a new controller.
   */
  val userBlockList: List<UserBlockVO> = settingVO.userBlockList
  val userKycStatusVO: UserKycStatusVO = settingVO.userKycStatusVO

  // When leverage is locked, the locked value overrides the user's input
  val displayInputLeverage: NumberInputVO by lazy {
    if (leverageConfigVO.isLeverageLocked) {
      inputLeverage.applyNumber(leverageConfigVO.lockedLeverage)
    } else {
      inputLeverage
    }
  }

  val positionModeVO: PositionModeVO by lazy {
    wsAccountVO.positionModeVO
  }

  /**
   * The config objects are built eagerly, one per controller, and the same instances are passed to
   * whichever order variant value picks.
   */
  internal val internalPriceConfigVO =
    PerpetualPriceConfigVOImpl(orderType, inputPrice, pSwapVO, instrumentVO)

  internal val internalOrderConfigVO = PerpetualOrderConfigVOImpl(
    instrumentVO = instrumentVO,
    pSwapVO = pSwapVO,
    marginVO = marginVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
  )

  internal val internalLeverageConfigVO = PerpetualLeverageConfigVOImpl(
    instrumentVO = instrumentVO,
    positionMap = positionMap,
    pendingOrderMap = pendingOrderMap,
    wsAccountVO = wsAccountVO,
  )

  internal val internalDateTimeConfigVO = PerpetualDateTimeConfigVOImpl(orderType, inputDateTime)

  /**
   * Picked once per instance from orderModeVO, so changing the mode or an input means building a
   * new controller. Every branch passes displayInputLeverage rather than inputLeverage, so a
   * locked leverage always applies.
   */
  val value: PerpetualOrderVO by lazy {
    when (orderModeVO.inputType) {
      // In Margin mode, inputAmount is read as the margin value, not a quantity.
      PerpetualOrderInputType.Margin -> MarginOrderVO(
        inputAmountVO = inputAmount,
        inputLeverageVO = displayInputLeverage,
        orderConfigVO = internalOrderConfigVO,
        priceConfigVO = internalPriceConfigVO,
        leverageConfigVO = internalLeverageConfigVO,
        dateTimeConfigVO = internalDateTimeConfigVO,
        externalErrors = externalErrors
      )

      // In Qty mode, the same inputAmount is read as a base or quote quantity depending on the
      // chosen currency.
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
   * Recomputed on every read. It reports which of the three market and account inputs is empty.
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
     * A single shared instance: a market order with no errors and empty inputs and state. Its
     * position and pending-order maps are shared by every holder of empty.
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
