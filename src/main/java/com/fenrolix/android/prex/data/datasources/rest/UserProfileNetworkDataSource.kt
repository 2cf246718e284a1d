/*
 * Wraps three PrexRestApi calls: reading a user profile, saving a profile setting and reading
 * trade history. Each response goes through checkResponse with an explicit type argument, and its
 * result is returned unchanged.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.TradeHistoryDTO
import com.fenrolix.android.domain.data.repositories.dto.UserProfileDTO
import com.fenrolix.android.domain.data.repositories.dto.UserProfileSettingRequestDTO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class UserProfileNetworkDataSource(
    private val prexRestApi: PrexRestApi
) : BaseNetworkDataSource() {
    
    suspend fun getUserProfile(userId: String): UserProfileDTO {
        val response = prexRestApi.getUserProfile(userId)
        return response.checkResponse<UserProfileDTO>()
    }
    
    suspend fun setUserProfileSetting(request: UserProfileSettingRequestDTO) {
        val response = prexRestApi.putUserProfileSetting(request)
        // Unit is the type argument because the call returns nothing to the caller.
        response.checkResponse<Unit>()
    }
    
    /**
     * startTime is required; endTime defaults to null and is passed on as is.
     */
    suspend fun getTradingActivity(userId: String, startTime: String, endTime: String? = null): TradeHistoryDTO {
        val response = prexRestApi.getUserTradeHistory(userId, startTime, endTime)
        return response.checkResponse<TradeHistoryDTO>()
    }
}
