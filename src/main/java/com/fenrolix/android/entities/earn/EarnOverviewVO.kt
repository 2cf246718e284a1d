/*
 * Holds the earn-screen summary and derives USDT APR figures from the currency list. Each USDT
 * figure looks up the first entry whose currency is exactly "USDT" and falls back to zero when
 * there is none. Nested value types describe per-currency APR parts, history summaries and
 * cumulative totals. Companion `empty` instances act as sentinels, and `isEmpty` detects them by
 * structural data-class equality.
 */
package com.fenrolix.android.entities.earn

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class EarnOverviewVO(
    val aprUpdatedAt: Instant,
    val estimatedEarnings: PrexNumber,
    val cumulativeEarnings: CumulativeEarnings,
    val balance: PrexNumber,
    val earnAvailableCurrencies: List<EarnAvailableCurrencyVO>,
    val earningHistorySummaryByCurrency: Map<String, EarningHistorySummaryVO>,
    val selectedCurrencyInHistory: String,
    val hasTradeBonus: Boolean,
    @Deprecated("This field is deprecated to support localization.")
    val banners: List<Banner>,
) {
    /**
     * Computed once on first access and then cached, unlike the getters below, which search the
     * list again on every read.
     */
    val usdtAppliedApr: PrexNumber by lazy {
        earnAvailableCurrencies.firstOrNull { it.currency == "USDT" }?.appliedApr
            ?: PrexNumber.ZERO
    }

    val usdtBaseApr: PrexNumber
        get() = earnAvailableCurrencies.firstOrNull { it.currency == "USDT" }?.baseApr
            ?: PrexNumber.ZERO

    // APR up to : baseApr + SUM(maximalAchievableApr)
    val usdtAprUpTo: PrexNumber
        get() = earnAvailableCurrencies.find { it.currency == "USDT" }
            ?.let { currency ->
                val sumOfExtra = currency.maximalAchievableAprs.fold(
                    initial = PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(
                        currency.maximalAchievableAprs.maxOfOrNull { it.apr.precision() } ?: 0
                    )
                ) { accum, apr ->
                    accum.add(apr.apr)
                }
                // For example, baseApr 3 with achievable extras 1 and 2 yields 6; with no extras,
                // only baseApr is returned.
                currency.baseApr + sumOfExtra
            } ?: PrexNumber.ZERO

    /**
     * Only a strictly positive total counts, so a zero total means false.
     */
    val hasCumulativeEarnings: Boolean
        get() = cumulativeEarnings.total > PrexNumber.ZERO

    companion object {
        /**
         * Sentinel for the no-data state; `isEmpty` compares against it by value, so any instance
         * holding these exact defaults also counts as empty.
         */
        val empty: EarnOverviewVO = EarnOverviewVO(
            aprUpdatedAt = Instant.DISTANT_PAST,
            estimatedEarnings = PrexNumber.ZERO,
            cumulativeEarnings = CumulativeEarnings.empty,
            balance = PrexNumber.ZERO,
            earnAvailableCurrencies = emptyList(),
            earningHistorySummaryByCurrency = emptyMap(),
            selectedCurrencyInHistory = "",
            hasTradeBonus = false,
            banners = emptyList(),
        )
    }

    /**
     * Data-class equality compares every constructor field, including the list and map contents.
     */
    fun isEmpty(): Boolean = this == empty

    data class CumulativeEarnings(
        val total: PrexNumber = PrexNumber.ZERO,
        val earn: PrexNumber = PrexNumber.ZERO,
        val earnPool: PrexNumber = PrexNumber.ZERO,
    ) {
        companion object {
            /**
             * Uses the constructor defaults, which set all three amounts to zero.
             */
            val empty: CumulativeEarnings = CumulativeEarnings()
        }
    }

    data class EarningHistorySummaryVO(
        val currency: String,
        val cumulativeEarnings: PrexNumber,
        val pastWeekEarnings: PrexNumber,
        val pastWeekAdditionalEarningsForVip: PrexNumber,
        val pastWeekEarningsDetail: List<EarnHistoryItemVO>,
        val lastEarnings: PrexNumber,
    )

    data class EarnAvailableCurrencyVO(
        val currency: String,
        val baseApr: PrexNumber,
        val appliedApr: PrexNumber,
        val tradeBonusApr: PrexNumber,
        val extraAprs: List<AppliedApr>,
        val maximalAchievableAprs: List<MaximalAchievableApr>,
    ) {

        /**
         * Sums the extra APRs but skips any titled "BTC & ETH Boost", ignoring case. For example,
         * VIP 1 plus BTC & ETH Boost 2 gives 1. If nothing is left after filtering, the result is
         * zero.
         */
        val appliedExtraApr: PrexNumber
            get() = if (extraAprs.isEmpty()) {
                PrexNumber.ZERO
            } else {
                extraAprs.asSequence()
                    .filterNot { it.title.equals("BTC & ETH Boost", ignoreCase = true) }
                    .map { it.apr }
                    .reduceOrNull { acc, number -> acc + number }
                    ?: PrexNumber.ZERO
            }

        companion object {
            val empty: EarnAvailableCurrencyVO = EarnAvailableCurrencyVO(
                currency = "",
                baseApr = PrexNumber.ZERO,
                appliedApr = PrexNumber.ZERO,
                tradeBonusApr = PrexNumber.ZERO,
                extraAprs = emptyList(),
                maximalAchievableAprs = emptyList(),
            )
        }

        /**
         * True only when every field matches `empty`, including the empty currency string and
         * empty lists.
         */
        fun isEmpty(): Boolean = this == empty
    }

    data class MaximalAchievableApr(
        val title: String,
        val style: String,
        val apr: PrexNumber,
    )

    data class AppliedApr(
        val title: String,
        val apr: PrexNumber,
        val cap: PrexNumber,
    ) {
        /**
         * Matches "VIP" in any letter case, so "vip" also counts.
         */
        val isVip: Boolean
            get() = title.equals("VIP", ignoreCase = true)
    }

    data class Banner(
        val image: String,
        val path: String,
    )
}
