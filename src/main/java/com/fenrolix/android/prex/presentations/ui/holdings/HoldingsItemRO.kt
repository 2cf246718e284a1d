/*
 * Turns a currency and its wallet into a display row for the holdings list, implementing
 * HoldingItem. createRO copies the currency fields and the wallet balances, setting display
 * precision as it goes, and the row derives its text fields from those values. Most text fields
 * are lazy, so each one is formatted once on first read and then cached. Because every constructor
 * value is a val, those cached values cannot go stale.
 */
package com.fenrolix.android.prex.presentations.ui.holdings

import com.fenrolix.android.entities.common.utils.setUsdtAmountDisplayPrecision
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import java.math.RoundingMode

data class HoldingsItemRO(
    override val currencyVO: CurrencyVO,
    override val iconUrl: String,
    override val currencyName: String,
    override val symbolFullText: String,
    override val qtyInQuoteCurrency: PrexNumber,
    override val qtyInAvailable: PrexNumber? = null,
    override val qtyInSymbol: PrexNumber,
    override val pnlPercent: PrexNumber
): HoldingItem {

    /**
     * The status comes from the raw pnlPercent, and holdingPnLPercentText uses it as its sign, so
     * the two always agree.
     */
    override val holdingPnLStatus: PnlStatus by lazy {
        pnlPercent.pnlStatus()
    }

    val holdingPnLPercentText: String? by lazy {
        // A NaN percent yields null rather than a string, so callers must handle a missing value.
        if (pnlPercent.isNan()) return@lazy null
        // Only the magnitude is formatted, and the status sign is prefixed to it. For example,
        // -3.5 is formatted as 3.5, so the number's own minus sign is never printed.
        val holdingPnlPercentText = pnlPercent.abs().toPercentString(
            rounding = PrexRoundingType.changePct,
        )
        "${holdingPnLStatus.sign()}${holdingPnlPercentText}"
    }

    override val qtyInQuoteCurrencyText: String by lazy {
        "${qtyInQuoteCurrency.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true)}"
    }

    override val qty: String by lazy {
        // The currency name picks the format. USDT and USD use the asset USDT format, AQXP uses
        // the grouped USDT amount format, and every other currency prints up to 8 decimals rounded
        // down with both flags set.
        when(currencyName) {
            "USDT", "USD" -> {
                qtyInSymbol.toAssetUSDTAmountString()
            }
            "AQXP" -> {
                qtyInSymbol.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true)
            }
            else -> {
                qtyInSymbol.toString(8, RoundingMode.DOWN, true, true)
            }
        }
    }

    override val qtyInAvailableText: String by lazy {
        // createRO fills qtyInAvailable only for USDT wallets, so every other row shows an empty
        // string here.
        qtyInAvailable?.let{ it.toAssetUSDTAmountString() } ?: ""
    }

    /**
     * Plain getters, recomputed on every read rather than cached.
     */
    override val leftButtonText: String
        get() = "Trade"

    override val isUSDTCurrent: Boolean
        get() = currencyName == "USDT"

    companion object {
        val empty = HoldingsItemRO(
            currencyVO = CurrencyVO.empty(),
            iconUrl = "",
            currencyName = "",
            symbolFullText = "",
            qtyInQuoteCurrency = PrexNumber.ZERO,
            qtyInAvailable = null,
            qtyInSymbol = PrexNumber.ZERO,
            pnlPercent = PrexNumber.ZERO
        )

        internal val preview = HoldingsItemRO(
            currencyVO = CurrencyVO.empty(),
            iconUrl = "",
            currencyName = "ETH",
            symbolFullText = "Ethereum",
            qtyInQuoteCurrency = 1234.toPrexNumber(),
            qtyInAvailable = null,
            qtyInSymbol = 1000.toPrexNumber(),
            pnlPercent = 10.25.toPrexNumber(),
        )

        /**
         * The quote value and pnl use the USDT display precision, while the coin balance uses the
         * currency's fullDisplayPrecision.
         */
        fun createRO(currencyVO: CurrencyVO, walletVO: WalletVO): HoldingsItemRO {
            return HoldingsItemRO(
                currencyVO = currencyVO,
                iconUrl = currencyVO.icon,
                currencyName = currencyVO.currency,
                symbolFullText = currencyVO.englishName,
                qtyInQuoteCurrency = walletVO.walletBalanceExclWithdrawalPendingInQuoteCurrency.setUsdtAmountDisplayPrecision(),
                qtyInSymbol = walletVO.walletBalanceExclWithdrawalPending.setDisplayPrecision(currencyVO.fullDisplayPrecision),
                pnlPercent = walletVO.pnlPercent.setUsdtAmountDisplayPrecision(),
                qtyInAvailable = if (walletVO.isSameCurrency("USDT")) {
                    walletVO.walletBalanceWithdrawableInQuoteCurrency.setUsdtAmountDisplayPrecision()
                } else null
            )
        }
    }
}
