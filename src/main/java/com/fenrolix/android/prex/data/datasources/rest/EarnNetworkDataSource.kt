/*
 * Wraps the earn and launch pool endpoints of PrexRestApi as suspend functions, passing each raw
 * response through checkResponse from BaseNetworkDataSource. The getters return what checkResponse
 * yields, typed as their DTO. The stake, unstake and auto-conversion calls discard that result and
 * return Unit.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.EarnBenefitDTO
import com.fenrolix.android.domain.data.repositories.dto.EarnHistoryDTO
import com.fenrolix.android.domain.data.repositories.dto.EarnOverviewDTO
import com.fenrolix.android.domain.data.repositories.dto.EarnTradingBonusBenefitDTO
import com.fenrolix.android.domain.data.repositories.dto.LaunchPoolDto
import com.fenrolix.android.domain.data.repositories.dto.LaunchpoolAutoConvertDto
import com.fenrolix.android.entities.Earn
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class EarnNetworkDataSource(
    private val prexRestApi: PrexRestApi,
) : BaseNetworkDataSource() {

    suspend fun getEarnOverview(): EarnOverviewDTO {
        return checkResponse(prexRestApi.getEarnOverview())
    }

    /**
     * Because lang has a default and cursor does not, a positional call must pass both; to leave
     * lang as null, name cursor, as in getEarnHistory(cursor = 2).
     */
    suspend fun getEarnHistory(lang: String? = null, cursor: Int): EarnHistoryDTO {
        return checkResponse(prexRestApi.getEarnHistory(lang, cursor))
    }

    suspend fun getLaunchPool(): LaunchPoolDto {
        return checkResponse(prexRestApi.getLaunchpool())
    }

    /**
     * The API takes the input body first and the pool id second, the reverse of this function's
     * parameter order.
     */
    suspend fun postStake(lpId: Long, input: Earn.Post.InputDto) {
        checkResponse(prexRestApi.postStake(input, lpId))
    }

    suspend fun postUnstake(lpId: Long) {
        checkResponse(prexRestApi.postUnstake(lpId))
    }

    suspend fun getEarnBenefit(): EarnBenefitDTO {
        return checkResponse(prexRestApi.getEarnBenefit())
    }

    suspend fun putLaunchpoolAutoConversion(lpId: Long, enabled: Boolean) {
        // The flag is wrapped in LaunchpoolAutoConvertDto, and that object is sent with the pool
        // id.
        val autoConvert = LaunchpoolAutoConvertDto(enabled)
        checkResponse(prexRestApi.putLaunchpoolAutoConversion(lpId, autoConvert))
    }

    suspend fun getEarnTradingBonusBenefit(): EarnTradingBonusBenefitDTO {
        return checkResponse(prexRestApi.getEarnTradingBonusBenefit())
    }
}
