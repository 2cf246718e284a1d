/*
 * Serves earn data through a time-based in-memory cache. Four getters compare a per-resource fetch
 * timestamp kept here with the value held in the memory data source, and call the network only
 * when a refresh is forced, the cached value is empty or it is older than five minutes. History,
 * staking, unstaking and auto-conversion calls always go straight to the network. clearAllCache
 * empties the memory data source but leaves the timestamps untouched.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.Earn
import com.fenrolix.android.entities.addStake.LaunchPoolResponseVO
import com.fenrolix.android.entities.earn.EarnBenefitVO
import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.entities.earn.EarnTradingBonusBenefitVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryResponseVO
import com.fenrolix.android.prex.data.datasources.rest.EarnMemoryDataSource
import com.fenrolix.android.prex.data.datasources.rest.EarnNetworkDataSource
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException
import java.time.LocalDateTime

class EarnRepositoryImpl(
    private val networkDataSource: EarnNetworkDataSource,
    private val memoryDataSource: EarnMemoryDataSource,
) : EarnRepository {

    /**
     * Each timestamp starts at LocalDateTime.MIN, so the first age check on its getter always
     * exceeds five minutes.
     */
    private var lastEarnOverviewFetched: LocalDateTime = LocalDateTime.MIN
    private var lastLaunchPoolFetched: LocalDateTime = LocalDateTime.MIN
    private var lastEarnBenefitFetched: LocalDateTime = LocalDateTime.MIN
    private var lastEarnTradingBonusBenefitFetched: LocalDateTime = LocalDateTime.MIN

    override suspend fun getEarnOverview(forceRefresh: Boolean): EarnOverviewVO {
        val now = LocalDateTime.now()
        val timeDifference = Duration.between(lastEarnOverviewFetched, now)
        // toMinutes truncates, so a value aged 5 min 59 s counts as 5 and is reused, while one
        // aged 6 min counts as 6 and is refetched.
        if (forceRefresh || memoryDataSource.earnOverview.isEmpty() || timeDifference.toMinutes() > 5) {
            // Any failure except cancellation is swallowed, and EarnOverviewVO.empty is stored and
            // returned instead. Cancellation is rethrown so the coroutine still stops.
            memoryDataSource.earnOverview = runCatching { networkDataSource.getEarnOverview().toVO() }
                .onFailure { if (it is CancellationException) throw it }
                .getOrDefault(EarnOverviewVO.empty)
            // The timestamp advances even when the fetch failed and the empty default was stored.
            lastEarnOverviewFetched = LocalDateTime.now()
            return memoryDataSource.earnOverview
        } else {
            return memoryDataSource.earnOverview
        }
    }

    override suspend fun clearAllCache() {
        memoryDataSource.clearAll()
    }

    /**
     * Always fetched and never cached. A null currency is passed through as is.
     */
    override suspend fun getEarnHistory(currency: String?, year: Int): EarnHistoryResponseVO {
        return networkDataSource.getEarnHistory(currency, year).toVO()
    }

    override suspend fun getLaunchPool(forceRefresh: Boolean): LaunchPoolResponseVO {
        val now = LocalDateTime.now()
        val timeDifference = Duration.between(lastLaunchPoolFetched, now)
        if (forceRefresh || memoryDataSource.launchPool.isEmpty || timeDifference.toMinutes() > 5) {
            // There is no runCatching here, as in the benefit getters. A network failure
            // propagates to the caller and leaves the cached value and its timestamp unchanged.
            memoryDataSource.launchPool = networkDataSource.getLaunchPool().toVO()
            lastLaunchPoolFetched = LocalDateTime.now()
            return memoryDataSource.launchPool
        } else {
            return memoryDataSource.launchPool
        }
    }

    /**
     * The cached launch pool is not invalidated, so getLaunchPool within five minutes returns the
     * old value unless forced.
     */
    override suspend fun postStake(amount: Long, launchID: String) {
        networkDataSource.postStake(
            amount,
            Earn.Post.InputDto(launchID)
        )
    }

    override suspend fun postUnstake(orderId: Long) {
        networkDataSource.postUnstake(orderId)
    }

    override suspend fun getEarnBenefit(forceRefresh: Boolean): EarnBenefitVO {
        val now = LocalDateTime.now()
        val timeDifference = Duration.between(lastEarnBenefitFetched, now)
        if (forceRefresh || memoryDataSource.earnBenefit.isEmpty() || timeDifference.toMinutes() > 5) {
            memoryDataSource.earnBenefit = networkDataSource.getEarnBenefit().toVO()
            lastEarnBenefitFetched = LocalDateTime.now()
            return memoryDataSource.earnBenefit
        } else {
            return memoryDataSource.earnBenefit
        }
    }

    override suspend fun putLaunchpoolAutoConversion(launchId: Long, autoConversion: Boolean) {
        networkDataSource.putLaunchpoolAutoConversion(launchId, autoConversion)
    }

    override suspend fun getEarnTradingBonusBenefit(forceRefresh: Boolean): EarnTradingBonusBenefitVO {
        val now = LocalDateTime.now()
        val timeDifference = Duration.between(lastEarnTradingBonusBenefitFetched, now)
        if (forceRefresh || memoryDataSource.earnTradingBonusBenefit.isEmpty || timeDifference.toMinutes() > 5) {
            memoryDataSource.earnTradingBonusBenefit = networkDataSource.getEarnTradingBonusBenefit().toVO()
            lastEarnTradingBonusBenefitFetched = LocalDateTime.now()
            return memoryDataSource.earnTradingBonusBenefit
        } else {
            return memoryDataSource.earnTradingBonusBenefit
        }
    }
}
