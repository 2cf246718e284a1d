/*
 * Holds the state of one spot order form: the user's amount and price inputs, a preview, errors
 * supplied from outside, the order mode and settings, and the market and account data the order is
 * checked against. When an instance is created, it builds a price config and an order config from
 * those values. The order itself is built only when value is first read, by choosing one of four
 * order classes from the buy or sell side and the currency the amount is entered in. Each change
 * produces a new instance through the copy extensions, so every state gets its own configs and
 * order.
 */
package com.fenrolix.order.entities.open.spot

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.spot.base.SpotBuySellType
import com.fenrolix.order.entities.open.spot.base.SpotOrderCurrency
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderModeVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVOImpl
import com.fenrolix.order.entities.open.spot.config.SpotOrderPreviewVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderSettingVO
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVOImpl
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO

/**
 * The three PrexMutableMap parameters are stored as given, and copies pass them on unchanged, so a
 * chain of copies shares the same map objects and each copy sees any change made to them.
 */
class SpotOrderControllerVO(
    val inputAmount: NumberInputVO,
    val inputPrice: NumberInputVO,

    val preview: SpotOrderPreviewVO,
    internal val externalErrors: Set<SpotOrderErrorVO>,

    // 내부 데이터 정보 (최초 설정 후 변경 불가능 값)
    internal val orderType: OrderTypeDto,
    val orderModeVO: SpotOrderModeVO,
    val settingVO: SpotOrderSettingVO,
    internal val instrumentVO: InstrumentVO,
    internal val spotVO: SpotVO,
    internal val spotTickerVO: SpotTickerVO,
    internal val walletMap: PrexMutableMap<String, WalletVO>,
    internal val privateSpotMap: PrexMutableMap<String, PrivateSpotVO>,
    internal val pendingSpotOrderMap: PrexMutableMap<String, SpotPendingOrderVO>,

    // 주문 속성 유형
    val orderAttributionType: OrderAttributionType,
) {
    /**
     * Both values are read from settingVO once, during construction, so they change only when a
     * new instance is built with a different settingVO.
     */
    val userBlockList: List<UserBlockVO> = settingVO.userBlockList
    val userKycStatusVO: UserKycStatusVO = settingVO.userKycStatusVO

    // 외부 설정 및 실제 주문 값으로, Config 및 주문 실행 및 에러 등 핵심 로직 실행 값들에 대하여 해당 값을 사용한다.
    internal val internalPriceConfigVO = SpotPriceConfigVOImpl(
        orderType = orderType,
        inputVO = inputPrice,
        spotVO = spotVO,
        instrumentVO = instrumentVO,
        orderModeVO = orderModeVO
    )
    /**
     * Like the price config, this is built eagerly at construction, here from the instrument,
     * spot, wallet map and private spot map; the ticker and the pending order map go into neither
     * config.
     */
    internal val internalOrderConfigVO = SpotOrderConfigVOImpl(
        instrumentVO = instrumentVO,
        spotVO = spotVO,
        walletMap = walletMap,
        privateSpotMap = privateSpotMap
    )

    // Spot BUY / SELL 에 따라서 각각 다르게 계산될 수 있도록 설계
    val value: SpotOrderVO by lazy {
        // The lazy block runs once per instance, on first access, in the default synchronized
        // mode, so repeated reads return the same order object. This is sound because every value
        // it reads is a val fixed at construction. The when is used as an expression, so it must
        // cover every side and currency or the code will not compile. For example, side BUY with
        // currency QuoteCurrency yields BuyQtyInQuoteCurrencySpotOrderVO.
        when (orderModeVO.buySellType) {
            SpotBuySellType.BUY -> {
                when (orderModeVO.currency) {
                    // All four branches pass the same amount input, both configs and the external
                    // errors, so only the chosen class decides how amount and price combine for
                    // its side and currency.
                    SpotOrderCurrency.BaseCurrency -> BuyQtyInBaseCurrencySpotOrderVO(
                        inputAmountVO = inputAmount,
                        orderConfigVO = internalOrderConfigVO,
                        priceConfigVO = internalPriceConfigVO,
                        externalErrors = externalErrors
                    )

                    SpotOrderCurrency.QuoteCurrency -> BuyQtyInQuoteCurrencySpotOrderVO(
                        inputAmountVO = inputAmount,
                        orderConfigVO = internalOrderConfigVO,
                        priceConfigVO = internalPriceConfigVO,
                        externalErrors = externalErrors
                    )
                }
            }

            // The SELL branch mirrors BUY, picking the sell-side class for base or quote currency
            // input.
            SpotBuySellType.SELL -> {
                when (orderModeVO.currency) {
                    SpotOrderCurrency.BaseCurrency -> SellQtyInBaseCurrencySpotOrderVO(
                        inputAmountVO = inputAmount,
                        orderConfigVO = internalOrderConfigVO,
                        priceConfigVO = internalPriceConfigVO,
                        externalErrors = externalErrors
                    )

                    SpotOrderCurrency.QuoteCurrency -> SellQtyInQuoteCurrencySpotOrderVO(
                        inputAmountVO = inputAmount,
                        orderConfigVO = internalOrderConfigVO,
                        priceConfigVO = internalPriceConfigVO,
                        externalErrors = externalErrors
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The default state is a market order with empty inputs and preview, no errors, NONE
         * attribution and three new empty maps. Both configs are still built here, but no order
         * object exists until value is read.
         */
        val empty = SpotOrderControllerVO(
            inputAmount = NumberInputVO.empty,
            inputPrice = NumberInputVO.empty,
            preview = SpotOrderPreviewVO.empty,
            externalErrors = emptySet(),
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            orderModeVO = SpotOrderModeVO.empty,
            settingVO = SpotOrderSettingVO.empty,
            instrumentVO = InstrumentVO.empty(),
            spotVO = SpotVO.empty(),
            spotTickerVO = SpotTickerVO.empty,
            walletMap = PrexMutableMap(),
            privateSpotMap = PrexMutableMap(),
            pendingSpotOrderMap = PrexMutableMap(),
            orderAttributionType = OrderAttributionType.NONE,
        )
    }
}
