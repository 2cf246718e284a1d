/*
 * Converts a nullable earn overview payload into EarnOverviewVO, parsing numeric strings with
 * toPrexNumber and replacing each missing field with zero, an empty string or list, false or
 * Instant.DISTANT_PAST. One pass over the currencies fills two collections: a history summary map
 * keyed by "Total" plus each currency code, and a list of per-currency APR breakdowns. Every
 * past-week detail list is rebuilt into seven daily entries using the device's current time zone
 * and the clock at call time, so the same payload can map differently on another day or zone.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryItemVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

data class EarnOverviewDTO(
	val aprUpdatedAt: String?,
	val currencies: List<CurrencyDTO>?,

	val additionalAprForVip: String?,
	val nextEarningsAt: String?,
	val cumulativeEarnings: String?,
	val cumulativeEarningsEarnProgram: String?,
	val cumulativeEarningsEarnPool: String?,
	val pastWeekEarnings: String?,
	val pastWeekAdditionalEarningsForVip: String?,
	val lastEarnings: String?,
	val pastWeekEarningsDetail: List<EarnHistoryItemDTO>?,
	val estimatedEarnings: String?,
	val balance: String?,
	val hasTradeBonus: Boolean?,
	val locatorBanners: List<EarnLocatorBannerDTO>?
) {
	data class CurrencyDTO(
		val currency: String?,
		val cumulativeEarnings: String?,
		val pastWeekEarnings: String?,
		val pastWeekAdditionalEarningsForVip: String?,
		val pastWeekEarningsDetail: List<EarnHistoryItemDTO>?,
		val lastEarnings: String?,
		val appliedAprs: List<AppliedAprDTO>?,
		val maximalAchievableAprs: maximalAchievableAprsDTO?
	) {
		data class maximalAchievableAprsDTO(
			val aprs: List<aprsDTO>?
		) {
			data class aprsDTO(
				val title: String?,
				val style: String?,
				val apr: Int?
			) {
				/**
				 * A missing title or style becomes an empty string, and a missing apr becomes
				 * PrexNumber.ZERO.
				 */
				fun toVO(): EarnOverviewVO.MaximalAchievableApr =
					EarnOverviewVO.MaximalAchievableApr(
						title = title ?: "",
						style = style ?: "",
						apr = apr?.let(Int::toPrexNumber) ?: PrexNumber.ZERO
					)
			}
		}
	}
}

internal fun EarnOverviewDTO.toVO(): EarnOverviewVO {
    val earningHistorySummary = mutableMapOf<String, EarnOverviewVO.EarningHistorySummaryVO>()
    val earnCurrencies = mutableListOf<EarnOverviewVO.EarnAvailableCurrencyVO>()
    val totalCumulativeEarnings = cumulativeEarnings?.toPrexNumber() ?: PrexNumber.ZERO
    val totalPastWeekEarnings = pastWeekEarnings?.toPrexNumber() ?: PrexNumber.ZERO
    val totalPastWeekAdditionalEarningsForVip = pastWeekAdditionalEarningsForVip?.toPrexNumber() ?: PrexNumber.ZERO
    val totalPastWeekEarningsDetail = pastWeekEarningsDetail.orEmpty().map { it.toV2VO() }
                                                            .makePastWeekEarningsDetail()
    val totalLastEarnings = lastEarnings?.toPrexNumber() ?: PrexNumber.ZERO
    // The aggregate entry goes in first, so a currency whose code is literally "Total" would
    // replace it.
    earningHistorySummary["Total"] = EarnOverviewVO.EarningHistorySummaryVO(
        currency = "Total",
        cumulativeEarnings = totalCumulativeEarnings,
        pastWeekEarnings = totalPastWeekEarnings,
        pastWeekAdditionalEarningsForVip = totalPastWeekAdditionalEarningsForVip,
        pastWeekEarningsDetail = totalPastWeekEarningsDetail,
        lastEarnings = totalLastEarnings,
    )

    currencies?.forEach { item ->
        val currency = item.currency.orEmpty()
        val currencyCumulativeEarnings = item.cumulativeEarnings?.toPrexNumber() ?: PrexNumber.ZERO
        val currencyPastWeekEarnings = item.pastWeekEarnings?.toPrexNumber() ?: PrexNumber.ZERO
        val currencyPastWeekAdditionalEarningsForVip =
            item.pastWeekAdditionalEarningsForVip?.toPrexNumber() ?: PrexNumber.ZERO
        val currencyPastWeekEarningsDetail = item.pastWeekEarningsDetail.orEmpty().map { it.toV2VO() }
                                                                         .makePastWeekEarningsDetail()
        val currencyLastEarnings = item.lastEarnings?.toPrexNumber() ?: PrexNumber.ZERO

        earningHistorySummary[currency] = EarnOverviewVO.EarningHistorySummaryVO(
            currency = currency,
            cumulativeEarnings = currencyCumulativeEarnings,
            pastWeekEarnings = currencyPastWeekEarnings,
            pastWeekAdditionalEarningsForVip = currencyPastWeekAdditionalEarningsForVip,
            pastWeekEarningsDetail = currencyPastWeekEarningsDetail,
            lastEarnings = currencyLastEarnings,
            )

        // Only the entry that findByTitle returns for "Base" feeds baseApr. If there is no such
        // entry or no apr, the value is zero.
        val apr = item.appliedAprs?.findByTitle("Base")?.apr?.toPrexNumber() ?: PrexNumber.ZERO
        // appliedApr sums the APRs of every entry with a positive cap. For example, caps of 0 and
        // 500 with APRs of 2 and 3 give 3. An empty filter result makes reduceOrNull return null,
        // which falls back to zero.
        val appliedAprForVIP = item.appliedAprs?.filter {
            (it.cap?.toPrexNumber() ?: PrexNumber.ZERO).isPositive
        }?.map {
            it.apr?.toPrexNumber() ?: PrexNumber.ZERO
        }?.reduceOrNull { acc, next ->
            acc + next
        } ?: PrexNumber.ZERO
        // The "Trading Bonus" APR is reported separately. It is also counted in appliedApr and
        // extraAprs if its cap is positive.
        val appliedTradeBonusApr = item.appliedAprs?.findByTitle("Trading Bonus")?.apr?.toPrexNumber() ?: PrexNumber.ZERO
        // This drops titles starting with "Base" in any case. A null title makes the check null,
        // not true, so entries without a title are kept.
        val appliedAprs = item.appliedAprs?.filter { it.title?.startsWith("Base", ignoreCase = true) != true }
                                           ?.filter {
                                               // A missing cap counts as zero, so the entry is
                                               // excluded. Only caps strictly greater than zero
                                               // pass.
                                               val thresholdInNumber = it.cap?.toPrexNumber() ?: PrexNumber.ZERO
                                               !thresholdInNumber.isZero && !thresholdInNumber.isNegative
                                           }
                                           ?.map { it.toVO() }
                                           .orEmpty()
        // The list stays in payload order and is passed through without filtering.
        val maximalAchievableApr = item.maximalAchievableAprs?.aprs?.map { it.toVO() }.orEmpty()
        val earnCurrency = EarnOverviewVO.EarnAvailableCurrencyVO(
            currency = currency,
            baseApr = apr,
            appliedApr = appliedAprForVIP,
            tradeBonusApr = appliedTradeBonusApr,
            extraAprs = appliedAprs,
            maximalAchievableAprs = maximalAchievableApr,
        )

        earnCurrencies.add(earnCurrency)
    }

    // aprUpdatedAt falls back to DISTANT_PAST when absent. No history currency is selected
    // initially, so selectedCurrencyInHistory starts as an empty string.
    return EarnOverviewVO(
        aprUpdatedAt = aprUpdatedAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        estimatedEarnings = estimatedEarnings?.toPrexNumber() ?: PrexNumber.ZERO,
        cumulativeEarnings = EarnOverviewVO.CumulativeEarnings(
            total = cumulativeEarnings?.toPrexNumber() ?: PrexNumber.ZERO,
            earn = cumulativeEarningsEarnProgram?.toPrexNumber() ?: PrexNumber.ZERO,
            earnPool = cumulativeEarningsEarnPool?.toPrexNumber() ?: PrexNumber.ZERO,
        ),
        balance = balance?.toPrexNumber() ?: PrexNumber.ZERO,
        earnAvailableCurrencies = earnCurrencies,
        earningHistorySummaryByCurrency = earningHistorySummary,
        selectedCurrencyInHistory = "",
        hasTradeBonus = hasTradeBonus ?: false,
        banners = locatorBanners.orEmpty().map(EarnLocatorBannerDTO::toVO),
    )
}

// One entry per day of the last seven days (oldest first), zero where no earnings were recorded.
private fun List<EarnHistoryItemVO>.makePastWeekEarningsDetail(): List<EarnHistoryItemVO> {
    // The system zone is read on every call and decides both which day is "today" and how each
    // item's timestamp is bucketed into a day.
    val timeZone = TimeZone.currentSystemDefault()
    val today: LocalDate = Clock.System.now().toLocalDateTime(timeZone).date
    // Produces today first and then goes backwards. If today is the 10th, the dates are 10, 9 and
    // so on down to 4, and reversed() later turns them into 4 through 10.
    val lastWeek = (0 until 7).map { daysAgo -> today.minus(daysAgo, DateTimeUnit.DAY) }
    return lastWeek.map { date ->
        val earningHistoryItem = this.find { it.timestamp.toLocalDateTime(timeZone).date == date }
        EarnHistoryItemVO(
            timestamp = date.atStartOfDayIn(timeZone),
            earnings = earningHistoryItem?.earnings ?: PrexNumber.ZERO,
        )
    }.reversed()
}
