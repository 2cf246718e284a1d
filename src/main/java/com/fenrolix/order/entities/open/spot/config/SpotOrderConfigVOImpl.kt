/*
 * Derives order limits and available balances for one spot instrument. It draws on the instrument
 * data, the spot price, a wallet map keyed by currency and a private spot map keyed by symbol. The
 * three limit properties are lazy, so each is computed once from the maps as they stand at first
 * read. The two available-quantity methods read the wallet map on every call.
 */
package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.common.utils.setUsdtAmountDisplayPrecision
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

class SpotOrderConfigVOImpl(
    internal val instrumentVO: InstrumentVO,
    private val spotVO: SpotVO,
    private val walletMap: PrexMutableMap<String, WalletVO>,
    private val privateSpotMap: PrexMutableMap<String, PrivateSpotVO>
): SpotOrderConfigVO {
    // unitOrderQty를 mid price로 환산한 금액과 최소 주문 금액 중 큰 값
    override val qtyMinInQuoteCurrency: PrexNumber by lazy {
        val unitOrderQty = instrumentVO.unitOrderQty.toPrexNumber()
        // Example: unitOrderQty 0.0001 at midPrice 12345.67 gives 1.234567, rounded up to 1.24;
        // with a notional minimum of 5 the result is 5.
        val alternative = unitOrderQty.mul(spotVO.midPrice).round(2, RoundingMode.UP)
        PrexNumber.max(alternative, instrumentVO.notionalMinOrderAmount)
    }
    override val buyQtyMaxInQuoteCurrency by lazy {
        val privateSpotVO = privateSpotMap[instrumentVO.symbol]
        // Without a private entry for the symbol, the limit falls back to notionalMaxOrderAmount,
        // so the result is that maximum; otherwise it is the smaller of the two.
        val buyLimit = privateSpotVO?.buyRemainingDailyLimitAmount ?: instrumentVO.notionalMaxOrderAmount
        instrumentVO.notionalMaxOrderAmount.coerceAtMost(buyLimit)
    }
    override val sellQtyMaxInQuoteCurrency by lazy {
        val privateSpotVO = privateSpotMap[instrumentVO.symbol]
        // Same rule as the buy side, using the remaining sell daily limit.
        val sellLimit = privateSpotVO?.sellRemainingDailyLimitAmount ?: instrumentVO.notionalMaxOrderAmount
        instrumentVO.notionalMaxOrderAmount.coerceAtMost(sellLimit)
    }
    val hasSocketData by lazy {
        // True only when instrument, spot price and wallet map all hold data; being lazy, it keeps
        // its first value.
        !instrumentVO.isEmpty && !spotVO.isEmpty && !walletMap.isEmpty()
    }
    //region Buy Actions
    override fun buyQtyAvailableInQuoteCurrency(): PrexNumber {
        val walletVO = walletMap[instrumentVO.quoteCurrency]
        // A missing quote-currency wallet counts as zero; the value is then rounded to 2 decimal
        // places.
        return (walletVO?.walletBalanceExclLocked ?: PrexNumber.ZERO)
            .setUsdtAmountDisplayPrecision()
            .round(2, PrexRoundingType.amount)
    }
    //endregion

    //region Sell Actions
    override fun sellQtyAvailableInBaseCurrency(): PrexNumber {
        val walletVO = walletMap[instrumentVO.baseCurrency]
        // A missing base-currency wallet counts as zero; the value is rounded to the instrument's
        // quantity precision rather than to 2 places.
        return (walletVO?.walletBalanceExclLocked ?: PrexNumber.ZERO)
            .round(instrumentVO.qtyPrecision, PrexRoundingType.amount)
    }
    //endregion

    companion object {
        val empty = SpotOrderConfigVOImpl(InstrumentVO.empty(), SpotVO.empty(), PrexMutableMap(), PrexMutableMap())
    }
}
