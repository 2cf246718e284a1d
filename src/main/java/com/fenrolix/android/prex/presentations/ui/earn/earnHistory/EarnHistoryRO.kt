/*
 * Turns an earn-history value object into the render object the earn-history screen draws. When
 * `selectedYear` is empty, the factory reports that a placeholder is needed and hands back one
 * shared, all-empty instance. Otherwise `createRO` converts the history of every currency, nesting
 * years, then months, then days. Amounts become USDT strings and rates become percent strings. It
 * then looks up the entries for the selected currency, year and month, so the screen reads them
 * without searching.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.earn.earnHistory.AprsByCampaignVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryDailyHistoryVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryMonthlyHistoryVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO
import com.fenrolix.android.entities.earn.earnHistory.EarnsByCampaignVO
import com.fenrolix.android.kotlinUtils.datetime.toLocalDateTimeString
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.toRO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.base.ResourceProvider

/**
 * Holds the full per-currency history and the already-resolved year and month for the current
 * selection. Those selected fields must be rebuilt whenever the selection changes.
 */
internal data class EarnHistoryRO(
    override val showPlaceHolder: Boolean,
    val currencies: List<String>,
    val selectedCurrency: String,
    private val earnHistoryByCurrency: Map<String, List<YearlyHistoryRO>>,
    val selectedEarnHistoryByCurrency: YearlyHistoryRO,


    val yearList: List<String>,
    val selectedYear: String,
    val cumulativeForOneYear: String,

    val monthList: List<String>,
    val selectedMonth: String,
    val selectedMonthlyHistory: MonthlyHistoryRO,
    val isUpdateInProgress: Boolean,

    val vipEarnPoolToolTipBottomSheet: BottomSheet,

    val tradeEarnPoolToolTip: BottomSheet,

    ) : BasePlaceHolderRO {



    companion object Factory : BasePlaceHolderRO.Factory<EarnHistoryVO, EarnHistoryRO>() {
        override fun EarnHistoryVO.isNeedToShowPlaceHolder(): Boolean {
            // The only placeholder trigger is an empty `selectedYear`. Empty currency or history
            // collections alone do not trigger it.
            return selectedYear.isEmpty()
        }

        override fun EarnHistoryVO.placeholderRO(): EarnHistoryRO {
            // Returns the same shared instance on every call, so all placeholders compare equal.
            return defaultPlaceHolderRO
        }

        override fun EarnHistoryVO.createRO(): EarnHistoryRO {
            // Keys come straight from the source map, so no currency can repeat. Each year list
            // keeps the order of the VO list.
            val earnHistoryByCurrency = this.earnHistoryByCurrency
                .map {
                    it.key to earnHistoryYearlyHistoryVOtoRO(it.value)
                }.toMap()

            // Matches on text. For example, `selectedYear` "2024" finds the entry whose
            // `dateTime.year` 2024 was turned into "2024". An unknown currency or a missing year
            // falls back to an empty yearly entry.
            val selectedEarnHistoryYearlyHistoryVO = earnHistoryByCurrency[selectedCurrency]?.find {
                it.year == selectedYear
            } ?: YearlyHistoryRO.empty()

            // Matches on `monthText`, not `monthIntValue`, so `selectedMonth` must equal the VO's
            // month text exactly. On a miss, the shared empty month is used.
            val selectedMonthlyHistory = selectedEarnHistoryYearlyHistoryVO.monthlyHistoryList.find {
                it.monthText == selectedMonth
            } ?: MonthlyHistoryRO.empty

            // `showPlaceHolder` is hard-set to false, because this path runs only for real data.
            return EarnHistoryRO(
                showPlaceHolder = false,

                currencies = currencies,
                selectedCurrency = selectedCurrency,
                earnHistoryByCurrency = earnHistoryByCurrency,
                selectedEarnHistoryByCurrency = selectedEarnHistoryYearlyHistoryVO,


                yearList = yearList,
                selectedYear = selectedYear,
                cumulativeForOneYear = cumulativeForOneYear.toUsdtAmountString(),
                monthList = monthList,
                selectedMonth = selectedMonth,
                selectedMonthlyHistory = selectedMonthlyHistory,
                isUpdateInProgress = isUpdateInProgress,

                vipEarnPoolToolTipBottomSheet = vipEarnPoolToolTipBottomSheet.toRO(),
                tradeEarnPoolToolTip = tradeEarnPoolToolTipBottomSheet.toRO()
            )
        }


        /**
         * VO -> RO converters
         */
        private fun earnHistoryYearlyHistoryVOtoRO(earnHistoryYearlyHistoryVO: List<EarnHistoryYearlyHistoryVO>): List<YearlyHistoryRO> =
            earnHistoryYearlyHistoryVO.map {
                // `year` is the numeric year as a string, which is the form the selection lookup
                // in `createRO` compares against.
                YearlyHistoryRO(
                    currency = it.currency,
                    year = it.dateTime.year.toString(),
                    cumulativeEarnings = it.cumulativeEarnings.toUsdtAmountString(),
                    monthlyHistoryList = earnHistoryMonthlyHistoryVOtoRO(it.monthlyHistory)
                )
            }

        private fun earnHistoryMonthlyHistoryVOtoRO(earnHistoryMonthlyHistoryVO: List<EarnHistoryMonthlyHistoryVO>): List<MonthlyHistoryRO> =
            earnHistoryMonthlyHistoryVO.map {
                // `isZero` is read from the raw amount before formatting, so the zero check does
                // not depend on how the USDT string is rendered.
                MonthlyHistoryRO(
                    monthIntValue = it.dateTime.monthNumber,
                    monthText = it.monthText,
                    cumulativeEarnings = it.cumulativeEarnings.toUsdtAmountString(),
                    isZero = it.cumulativeEarnings.isZero(),
                    cumulativeEarningList = it.cumulativeEarningList.map { earning -> earning.toRO() },
                    dailyHistoryList = earnHistoryDailyHistoryVOtoRO(it.dailyHistory),
                )
            }

        /**
         * Keeps the campaign title and formats the raw APR with `toPercentString`.
         */
        private fun AprsByCampaignVO.toRO(): AprsByCampaignRO =
            AprsByCampaignRO(title = title, apr = apr.toPercentString())


        private fun EarnsByCampaignVO.toRO(): EarnsByCampaignRO =
            EarnsByCampaignRO(
                title = when (type) {
                    // Base campaigns show a localized resource string instead of the VO title.
                    // Every other type keeps the VO title.
                    EarnsByCampaignVO.CampaignType.Base -> ResourceProvider.getString(R.string.earn_base_apr)
                    else -> title
                },
                earning = "+${earning.toUsdtAmountString()}",
                type = when (type) {
                    // Each VO campaign type maps to the RO type of the same name. Because this
                    // `when` is used as a value and has no `else` branch, it must cover every VO
                    // type, so any new VO type needs a branch here.
                    EarnsByCampaignVO.CampaignType.Base -> EarnsByCampaignRO.CampaignType.Base
                    EarnsByCampaignVO.CampaignType.FlipsterEarn -> EarnsByCampaignRO.CampaignType.FlipsterEarn
                    EarnsByCampaignVO.CampaignType.VIP -> EarnsByCampaignRO.CampaignType.VIP
                    EarnsByCampaignVO.CampaignType.VIPEarnPool -> EarnsByCampaignRO.CampaignType.VIPEarnPool
                    EarnsByCampaignVO.CampaignType.TradeEarnPool -> EarnsByCampaignRO.CampaignType.TradeEarnPool
                    EarnsByCampaignVO.CampaignType.Unknown -> EarnsByCampaignRO.CampaignType.Unknown
                }
            )




        private fun earnHistoryDailyHistoryVOtoRO(earnHistoryDailyHistoryVO: List<EarnHistoryDailyHistoryVO>): List<DailyHistoryRO> =
            earnHistoryDailyHistoryVO.map {
                // `day` uses the "MM.dd" pattern; a timestamp on 5 March gives "03.05".
                // `cumulativeAprs` comes from the day's single `apr` value. Each per-campaign APR
                // and earning goes through the private `toRO` converters above, so the earnings
                // get the "+" prefix.
                DailyHistoryRO(
                    day = it.timestamp.toLocalDateTimeString(pattern = "MM.dd"),
                    cumulativeAprs = it.apr.toPercentString(),
                    showUpToApr = it.showUpToApr,
                    aprs = it.aprList.map { apr -> apr.toRO() },
                    cumulativeEarnings = it.cumulativeEarnings.toUsdtAmountString(),
                    isZero = it.cumulativeEarnings.isZero(),
                    earnings = it.earningList.map { earning -> earning.toRO() }
                )
            }

        /**
         * Created once, when the companion object initializes. Every string is empty, every list
         * and map is empty, and both tooltips use `BottomSheet.empty`.
         */
        private val defaultPlaceHolderRO = EarnHistoryRO(
            showPlaceHolder = true,
            currencies = emptyList(),
            selectedCurrency = "",
            earnHistoryByCurrency = emptyMap(),
            selectedEarnHistoryByCurrency = YearlyHistoryRO.empty(),

            yearList = emptyList(),
            selectedYear = "",
            cumulativeForOneYear = "",
            monthList = emptyList(),
            selectedMonth = "",
            selectedMonthlyHistory = MonthlyHistoryRO.empty,
            isUpdateInProgress = false,
            vipEarnPoolToolTipBottomSheet = BottomSheet.empty,
            tradeEarnPoolToolTip = BottomSheet.empty
            )
    }

}
