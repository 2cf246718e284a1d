package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Every field is nullable, including the lists, so readers must handle each one being absent.
 */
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
	/**
	 * Repeats several top-level earnings fields per currency, each also nullable.
	 */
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
				 * Null fields never fail the mapping: a null title or style becomes an empty
				 * string, and a null apr becomes PrexNumber.ZERO, so a missing rate looks the same
				 * as a zero rate.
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
