/*
 * Holds the state for changing one wallet's average entry price and derives the values shown for
 * that change. The typed string inputAvgEntryPrice is parsed into newAvgEntryPrice. That value
 * drives the enable check and the projected PnL and PnL percent, measured against an index price
 * looked up by currency code. Two top-level helpers round a price down to the tick size and format
 * a number with a given precision.
 */
package com.fenrolix.order.entities.averageCost

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

data class AverageCostVO(
    val symbol: String = "",
    val instrumentVO: InstrumentVO = InstrumentVO.empty(),
    val currencyVO: CurrencyVO = CurrencyVO.empty(),
    val currencyDetailMap: PrexMutableMap<String, CurrencyDetailVO> = PrexMutableMap(),
    val walletVO: WalletVO = WalletVO.empty,
    val spotVO: SpotVO = SpotVO.empty(),
    val socketDataReceived: Boolean = false,
    val isInProgressUpdateAverageCost: Boolean = false,
    val error: Error? = null,
    val inputAvgEntryPrice: String = ""
) {

    data class Error(
        val type: OrderV2ErrorType?,
        val message: String,
        val debugMessage: String,
    )

    /**
     * True only when the stored average is a number, the input is non-empty, and the parsed input
     * is non-zero and differs from the stored value; input that fails to parse becomes zero, so it
     * keeps this false.
     */
    val enable: Boolean
        get() = !walletVO.avgEntryPrice.isNan() &&
                inputAvgEntryPrice.length > 0 &&
                walletVO.avgEntryPrice != newAvgEntryPrice &&
                newAvgEntryPrice.isNotZero()

    val qtyInSymbol: PrexNumber
        get() = walletVO.walletBalanceExclWithdrawalPending.setDisplayPrecision(currencyVO.fullDisplayPrecision)

    val precision: Int get() = instrumentVO.pricePrecision
    val tickSize: PrexNumber get() = instrumentVO.tickSize.toPrexNumber(PrexNumber.ZERO)

    val currentAvgEntryPrice: PrexNumber
        get() = walletVO.avgEntryPrice

    val newAvgEntryPrice: PrexNumber
        get() = inputAvgEntryPrice.toPrexNumber(PrexNumber.ZERO)

    /**
     * Falls back to NAN when the map has no entry for the currency, and that NAN flows into both
     * PnL values.
     */
    val indexPrice: PrexNumber
        get() = currencyDetailMap[currencyVO.currency]?.quoteCurrencyRate ?: PrexNumber.NAN

    val newPnl: PrexNumber
        get () {
            // Example: index 110, new average 100 and quantity 2 give (110 - 100) * 2 = 20.
            return if (newAvgEntryPrice.isNotZero()) {
                (indexPrice - newAvgEntryPrice) * qtyInSymbol
            } else {
                PrexNumber.ZERO
            }
        }

    val newPnlPercent: PrexNumber
        get () {
            // The zero check keeps the division off a zero average; index 110 and average 100 give
            // 10.
            return if (newAvgEntryPrice.isNotZero()) {
                ((indexPrice - newAvgEntryPrice) / newAvgEntryPrice) * PrexNumber.fromNumber(
                    100
                )
            } else {
                PrexNumber.ZERO
            }

        }

    companion object {
        val empty = AverageCostVO()
    }
}

// Rounds the price down to a whole multiple of the instrument's tick size.
fun AverageCostVO.entryPrice(price: PrexNumber): PrexNumber {
    // Example: price 101.37 with tick 0.5 gives 202.74, rounded down to 202, times 0.5 is 101.0.
    return price.safeDiv(tickSize).round(0, RoundingMode.DOWN).mul(tickSize)
}

fun PrexNumber.entryPriceText(precision: Int): String {
    return this.setDisplayPrecision(precision).toString(useComma = true, padZeros = true)
}
