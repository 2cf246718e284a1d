/*
 * Turns one currency holding's raw numbers into the display strings and flags that the HoldingItem
 * contract needs for an asset list row. The constructor receives numbers and flags, and the lazy
 * properties format each value once per instance. The plain getters such as showPnl,
 * leftButtonText and the currency checks are evaluated again on every access. The currency codes
 * "USD", "AQXP" and "USDT" choose different formatting branches. empty() builds a zero-valued
 * instance.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.presentations.ui.holdings.HoldingItem
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.toDisplayPnl
import com.fenrolix.core.ext.toDisplayPnlPct
import java.math.RoundingMode

data class AssetItem(
    override val currencyVO: CurrencyVO,
    override val qtyInSymbol: PrexNumber,
    override val qtyInQuoteCurrency: PrexNumber,
    override val qtyInAvailable: PrexNumber? = null,
    override val pnlPercent: PrexNumber,
    val isOnGoingRecurringSymbol: Boolean,
    val usdtCurrency: CurrencyVO,
    val symbol: String,
    val isTradableSymbol: Boolean,
    val pnl: PrexNumber,

    val holdingAverageCost: PrexNumber,
    val holdingAverageCostPrecision: Int,
    val holdingAverageCostTickSize: PrexNumber,
    val isSpotOnlyRegulation: Boolean,
): HoldingItem {
    /**
     * Fixed at construction to the quote-currency value, so sorting by it orders rows by converted
     * value rather than by raw quantity.
     */
    val sortKey: PrexNumber = qtyInQuoteCurrency

    override val currencyName: String by lazy{ currencyVO.currency }

    override val iconUrl: String by lazy{ currencyVO.icon }

    override val symbolFullText: String by lazy {
        if (currencyVO.currency == "AQXP") AQXP_TITLE
        else currencyVO.englishName
    }

    /**
     * "USD", "AQXP" and "USDT" use the asset USDT amount format, while every other currency shows
     * up to 8 decimals rounded down.
     */
    override val qty: String by lazy{
        when(currencyVO.currency){
            "USD", "AQXP", "USDT" -> qtyInSymbol.toAssetUSDTAmountString()
            else -> qtyInSymbol.toString(8, RoundingMode.DOWN, true, true)
        }
    }

    val isQtyZero: Boolean by lazy{ qtyInSymbol.isZero() }

    /**
     * Only "USD" and "AQXP" get empty text here, so "USDT" still shows its quote-currency amount.
     */
    override val qtyInQuoteCurrencyText: String by lazy{
        when(currencyVO.currency){
            "USD", "AQXP" -> ""
            else ->  qtyInQuoteCurrency.toUsdtAmountString()
        }
    }

    /**
     * A null available quantity gives an empty string, not zero.
     */
    override val qtyInAvailableText: String by lazy{qtyInAvailable?.toAssetUSDTAmountString() ?: ""}

    override val holdingPnLStatus: PnlStatus by lazy{pnl.pnlStatus()}

    /**
     * Floors the cost to a whole multiple of the tick size. For example, cost 123.456 with tick
     * 0.01 gives 12345.6, floored to 12345, times 0.01 equals 123.45. A NaN cost gives an empty
     * string.
     */
    val holdingAverageCostText: String by lazy{
        if(holdingAverageCost.isNan) ""
        else holdingAverageCost
            .safeDiv(holdingAverageCostTickSize)
            .round(0, RoundingMode.DOWN)
            .mul(holdingAverageCostTickSize)
            .setDisplayPrecision(holdingAverageCostPrecision)
            .toString(useComma = true)
    }
    /**
     * PnL is hidden for USDT and whenever either the amount or the percent is NaN.
     */
    val showPnl: Boolean
        get() = !pnl.isNan && !pnlPercent.isNan && !isUSDTCurrent

    override val leftButtonText: String get() =
        ResourceProvider.getString(
            if(isTradableSymbol) R.string.Reward_hub_r250213_Trade
            else R.string.Assets_page_r250321_Add
        )

    val isRecurringAvailable: Boolean by lazy{ isTradableSymbol && !isUSDTCurrent }

    val isAQXPCurrent: Boolean get() = currencyVO.currency == "AQXP"

    override val isUSDTCurrent: Boolean get() = currencyVO.currency == "USDT"

    /**
     * Joins the formatted amount and percent with one space, and it is computed even when showPnl
     * is false.
     */
    val holdingPnLText: String by lazy{"${pnl.toDisplayPnl()} ${pnlPercent.toDisplayPnlPct()}"}

    companion object{
        const val AQXP_TITLE = "USDT Bonus"
        const val AQXP_SUBTITLE = "Learn more"

        /**
         * Uses zero for every number, including the tick size, and empty currencies, with all
         * flags false.
         */
        fun empty(): AssetItem{
            return AssetItem(
                currencyVO = CurrencyVO.empty(),
                qtyInSymbol = PrexNumber.ZERO,
                qtyInQuoteCurrency = PrexNumber.ZERO,
                qtyInAvailable = null,
                pnlPercent = PrexNumber.ZERO,
                isOnGoingRecurringSymbol = false,
                usdtCurrency = CurrencyVO.empty(),
                symbol="",
                isTradableSymbol = false,
                pnl = PrexNumber.ZERO,
                holdingAverageCost = PrexNumber.ZERO,
                holdingAverageCostPrecision = 0,
                holdingAverageCostTickSize = PrexNumber.ZERO,
                isSpotOnlyRegulation = false
            )
        }
    }
}
