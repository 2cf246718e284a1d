/*
 * Holds the figures the asset screen shows for an account balance and turns them into display
 * text. The total is formatted as is and also as a USD amount, after multiplying it by the quote
 * currency's USD rate. The companion defines the portfolio categories, each with a fixed chart
 * color and a localized label. It also defines the per-category item, which formats its amount and
 * share, and an all-zero default state.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.ui.graphics.Color
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.PortfolioTab
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.chart.ChartData

/**
 * Private constructor properties still take part in the generated equals, hashCode and copy, so
 * two instances that differ only in the funding fee are not equal.
 */
data class BalanceUiData(
    val totalBalance: PrexNumber,
    private val netFundingFee: PrexNumber,
    private val totalPositionsInBalance: PrexNumber,
    private val totalFundsReserved: PrexNumber,
    val availableFunds: PrexNumber,
    private val quoteCurrencyUsdRate: PrexNumber,
    val showBlockAccountMessage: Boolean,
    val shouldOpenPortfolioBalance: Boolean,
    val portfolioTabs: List<PortfolioTab>,
    val selectedPortfolioTab: PortfolioTab,
    val portfolioBalanceHistory: List<ChartData>,
    val todayPnl: PnlRO,
    val isCalculatedTodayPnl: Boolean,
    val portfolioCategories: List<PortfolioCategoryItem>,
    val isSpotOnlyRegulation: Boolean,
)
{
    /**
     * Formatted on first read and then cached for the life of this instance.
     */
    val balanceNumberText by lazy { totalBalance.toUsdtAmountString() }
    /**
     * Computed eagerly when the instance is built; for example, a total of 200 at a rate of 0.5
     * gives 100.
     */
    private val totalBalanceInUsd = totalBalance.mul(quoteCurrencyUsdRate)
    val totalBalanceInUsdText by lazy { totalBalanceInUsd.toUsdtAmountString() }

    companion object {
        enum class PortfolioCategory(val color: Color) {
            Positions(Color(0xFF94B2F7)),
            NonUsdtHoldings(Color(0xFF0A84FF)),
            AvailableFunds(Color(0xFF59D474)),
            Launchpool(Color(0xFFFFC53D)),
            FundsReserved(Color(0xFF959595)),
            ;

            /**
             * This is a getter, so the string is fetched from resources on each read rather than
             * stored with the constant.
             */
            val label get() = when(this) {
                Positions -> ResourceProvider.getString(R.string.Assets_r250401_Positions)
                NonUsdtHoldings -> ResourceProvider.getString(R.string.Assets_r250401_Non_usdt_holdings)
                AvailableFunds -> ResourceProvider.getString(R.string.Assets_r250401_Available_funds)
                FundsReserved -> ResourceProvider.getString(R.string.Assets_r250401_Funds_reserved)
                Launchpool -> ResourceProvider.getString(R.string.Assets_r250401_Launchpool)
            }
        }

        data class PortfolioCategoryItem(
            val category: PortfolioCategory,
            val value: PrexNumber,
            val ratio: PrexNumber,
        ) {
            val text = value.toUsdtAmountText()
            /**
             * The ratio is a fraction, so 0.25 becomes 25 before it is formatted as a percentage.
             */
            val percent = ratio.mul(100).toPercentText(true)
        }

        /**
         * A rate of 1 keeps the USD total equal to the zero balance, and no tab is selected.
         */
        fun empty() = BalanceUiData(
            totalBalance = PrexNumber.Companion.ZERO,
            netFundingFee = PrexNumber.Companion.ZERO,
            totalPositionsInBalance = PrexNumber.Companion.ZERO,
            totalFundsReserved = PrexNumber.Companion.ZERO,
            availableFunds = PrexNumber.Companion.ZERO,
            quoteCurrencyUsdRate = 1.toPrexNumber(),
            showBlockAccountMessage = false,
            shouldOpenPortfolioBalance = false,
            portfolioTabs = emptyList(),
            selectedPortfolioTab = PortfolioTab.NON_SELECTED,
            portfolioBalanceHistory = emptyList(),
            todayPnl = PnlRO.empty,
            isCalculatedTodayPnl = false,
            portfolioCategories = emptyList(),
            isSpotOnlyRegulation = false,
        )
    }
}
