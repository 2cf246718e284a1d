/*
 * Converts an earn history response into view objects. toVO first buckets the daily history items
 * by UTC year and month, but only for months that appear in the monthly history. It then builds
 * each monthly entry from its own extras plus the summed base earnings of its bucket, and maps
 * every daily item on its own. Missing timestamps become Instant.DISTANT_PAST, and missing numbers
 * are converted with PrexNumber.ZERO as the default.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.earn.earnHistory.AprsByCampaignVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryDailyHistoryVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryItemVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryMonthlyHistoryVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryResponseVO
import com.fenrolix.android.entities.earn.earnHistory.EarnsByCampaignVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.sum

import java.time.Month

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Daily items whose month has no monthly entry, or whose timestamp is null, land in no bucket.
 * They still show up in dailyHistory but add nothing to any monthly base total. All buckets are
 * built before any lookup, so the order of the two input lists does not matter.
 */
fun EarnHistoryDTO.toVO(): EarnHistoryResponseVO {
    // Create a map of Month to EarnHistoryItemDTO list for every month present in the monthly history
    val historyListByMonth: Map<Pair<Int, Month>, MutableList<EarnHistoryItemDTO>> =
        this.monthlyHistory
            ?.mapNotNull {
                // Months are taken in UTC and keyed by year and month, so the same month of
                // different years gets its own list.
                it.timestamp?.toInstantFromNano()?.toLocalDateTime(TimeZone.UTC)?.let { dt -> dt.year to dt.month }
            }?.associate { month ->
                month to mutableListOf<EarnHistoryItemDTO>()
            } ?: emptyMap()
    // Distribute history items into monthly map
    this.history?.forEach { historyItem ->
        val month = historyItem.timestamp
            ?.toInstantFromNano()
            ?.toLocalDateTime(TimeZone.UTC)
            ?.let { dt -> dt.year to dt.month }
        if (month != null) {
            // The ?. call skips items whose month has no bucket instead of creating one. Duplicate
            // months in monthlyHistory share one bucket, because associate keeps a single key, so
            // each such monthly entry later sees the same daily items.
            historyListByMonth[month]?.add(historyItem)
        }
    }
    return EarnHistoryResponseVO(
        monthlyHistory = this.monthlyHistory?.map {
            val month = it.timestamp
                ?.toInstantFromNano()
                ?.toLocalDateTime(TimeZone.UTC)
                ?.let { dt -> dt.year to dt.month }
            // A monthly entry with a null timestamp yields a null key and finds no bucket, so its
            // base total is zero. Daily items with null earningsByCampaign are dropped here.
            val list = historyListByMonth[month]?.mapNotNull { item -> item.earningsByCampaign } ?: emptyList()
            it.toMonthlyHistoryVO(list)
        } ?: emptyList(),
        dailyHistory = this.history?.map {
            it.toDailyHistoryVO()
        } ?: emptyList()
    )
}

/**
 * Maps one item to timestamp and earnings only; campaign and APR data are not carried over.
 */
fun EarnHistoryItemDTO.toVO(): EarnHistoryItemVO {
    return EarnHistoryItemVO(
        timestamp = this.timestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        earnings = this.earnings.toPrexNumber(PrexNumber.ZERO)
    )
}

/**
 * Builds the same two fields as toVO, with the same defaults.
 */
fun EarnHistoryItemDTO.toV2VO(): EarnHistoryItemVO {
    return EarnHistoryItemVO(
        timestamp = this.timestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        earnings = this.earnings.toPrexNumber(PrexNumber.ZERO)
    )
}

private fun EarnHistoryItemDTO.toMonthlyHistoryVO(campaigns: List<EarnHistoryItemDTO.EarningsByCampaign>): EarnHistoryMonthlyHistoryVO {
    // Flattens the base entries of every daily campaign passed in, and a null bases list or null
    // earnings value counts as zero. For example, daily bases of 1.5, null and 2 give 1.5, 0 and
    // 2.
    val baseEarnings = campaigns
        .mapNotNull { it.bases }
        .flatten()
        .map { base ->
            base.earnings?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO
        }
    // Summing the example gives 3.5, which becomes the single Base entry of the month.
    val totalBaseEarnings = baseEarnings.sum()
    // The monthly item's own bases are not read; only its extras are used. If its
    // earningsByCampaign is null, the list stays empty even when the bucket holds base earnings.
    val earningsByCampaign = this.earningsByCampaign?.let {
        mutableListOf<EarnsByCampaignVO>().apply {
            // The base campaign entry carries the sum of all base earnings of the month
            add(
                EarnsByCampaignVO(
                    title = EarnsByCampaignVO.Base,
                    earning = totalBaseEarnings,
                    type = EarnsByCampaignVO.CampaignType.Base
                )
            )
            // Extras follow the Base entry in their input order, each typed by its title.
            addAll(it.extras?.map { ex -> ex.toVO() } ?: emptyList())
        }
    } ?: emptyList()
    // dailyHistory is left empty here, so daily items reach callers only through the response's
    // dailyHistory list.
    return EarnHistoryMonthlyHistoryVO(
        timestamp = this.timestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        cumulativeEarnings = this.earnings.toPrexNumber(PrexNumber.ZERO),
        cumulativeEarningList = earningsByCampaign,
        dailyHistory = listOf()
    )
}

private fun EarnHistoryItemDTO.toDailyHistoryVO(): EarnHistoryDailyHistoryVO {
    // Base APRs come before extra APRs, and a null aprs block gives an empty list.
    val aprsByCampaign: List<AprsByCampaignVO> = this.aprs?.let { aprs ->
        mutableListOf<AprsByCampaignVO>().apply {
            addAll(aprs.bases?.map { it.toVO() } ?: listOf())
            addAll(aprs.extras?.map { it.toVO() } ?: listOf())
        }
    } ?: emptyList()
    // Unlike the monthly case, each daily base entry keeps its own label and value instead of
    // being summed.
    val earningsByCampaign: List<EarnsByCampaignVO> = this.earningsByCampaign?.let { campaign ->
        mutableListOf<EarnsByCampaignVO>().apply {
            addAll(campaign.bases?.map { it.toVO() } ?: listOf())
            addAll(campaign.extras?.map { it.toVO() } ?: listOf())
        }
    } ?: emptyList()
    // Arguments are positional, so reordering them here or in EarnHistoryDailyHistoryVO changes
    // which value lands where. Without an aprs block the upto flag is false.
    return EarnHistoryDailyHistoryVO(
        this.timestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        this.earnings.toPrexNumber(PrexNumber.ZERO),
        this.aprs?.upto ?: false,
        this.aprs?.uptoApr.toPrexNumber(PrexNumber.ZERO),
        aprsByCampaign,
        earningsByCampaign
    )
}

/**
 * A null label becomes an empty title.
 */
private fun EarnHistoryItemDTO.Aprs.Bases.toVO() = AprsByCampaignVO(
    title = this.label.orEmpty(),
    apr = this.apr.toPrexNumber(PrexNumber.ZERO)
)

private fun EarnHistoryItemDTO.EarningsByCampaign.Bases.toVO() =
    EarnsByCampaignVO(
        title = this.label.orEmpty(),
        earning = this.earnings.toPrexNumber(PrexNumber.ZERO),
        type = EarnsByCampaignVO.CampaignType.Base
    )

/**
 * Extras read title rather than label for the name.
 */
private fun EarnHistoryItemDTO.ExtraAprs.toVO() = AprsByCampaignVO(
    title = this.title.orEmpty(),
    apr = this.apr.toPrexNumber(PrexNumber.ZERO)
)

private fun EarnHistoryItemDTO.ExtraEarnings.toVO(): EarnsByCampaignVO {
    // The type comes from an exact, case-sensitive match on the raw title. Any other title, or a
    // null one, gives Unknown, while the displayed title falls back to empty.
    return EarnsByCampaignVO(
        title = this.title.orEmpty(),
        earning = this.earnings.toPrexNumber(PrexNumber.ZERO),
        type = when (this.title) {
            "VIP" -> EarnsByCampaignVO.CampaignType.VIP
            "VIP Earn Pool" -> EarnsByCampaignVO.CampaignType.VIPEarnPool
            "Trade Earn Pool" -> EarnsByCampaignVO.CampaignType.TradeEarnPool
            else -> EarnsByCampaignVO.CampaignType.Unknown
        }
    )
}
