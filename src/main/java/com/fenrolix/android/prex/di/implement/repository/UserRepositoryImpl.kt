/*
 * Serves user data to the app behind the UserRepository interface. Most calls go to the auth,
 * profile or A/B test network sources, and DTOs are mapped to VOs where needed. KYC status and
 * block info are kept in memory fields. A cached read returns the stored value at once and starts
 * an IO coroutine that overwrites it. An uncached read fetches, stores and then returns. Per-user
 * device data is kept as a Gson JSON string in shared preferences.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.dto.toDTO
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVIPReferrerVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.kyc.KycTokenResultVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.TradeHistoryVO
import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.deviceSpecificUserDataKey
import com.fenrolix.android.entities.toVO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.data.datasources.rest.AuthNetworkDataSource
import com.fenrolix.android.prex.data.datasources.rest.UserABTestDataSource
import com.fenrolix.android.prex.data.datasources.rest.UserProfileNetworkDataSource
import com.fenrolix.android.prex.data.datasources.rest.toVO
import com.fenrolix.core.data.config.dto.UserCloseRequestDto
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserRepositoryImpl(
    private val authNetworkDataSource: AuthNetworkDataSource,
    private val userProfileNetworkDataSource: UserProfileNetworkDataSource,
    private val userABTestDataSource: UserABTestDataSource,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : UserRepository {
    /**
     * Both caches stay null until the first successful fetch and then last for the life of this
     * instance. A failed fetch leaves the old value in place.
     */
    private var userKycStatus: UserKycStatusVO? = null
    private var userBlockInfos: List<UserBlockVO>? = null
    /**
     * When useCache is false or nothing is cached yet, the call suspends on the network. Any
     * exception reaches the caller, and the cache is replaced only when the fetch succeeds.
     */
    override suspend fun getUserKycStatus(useCache: Boolean): UserKycStatusVO {
        if (useCache && userKycStatus != null) {
            // Return the cached value and refresh it in the background
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    userKycStatus = authNetworkDataSource.getUserKycStatus()
                } catch (e: Exception) {
                    PrexLog.i("Auth", "Failed to update kyc status cache. Error = ${e.message}")
                }
            }
            // The refresh runs concurrently, so the caller usually gets the value cached before
            // this call rather than the refreshed one.
            return userKycStatus!!
        } else {
            userKycStatus = authNetworkDataSource.getUserKycStatus()
            return userKycStatus!!
        }
    }

    /**
     * Follows the same cache-then-refresh pattern as getUserKycStatus, but maps the response
     * through toVO before storing it.
     */
    override suspend fun userBlockInfos(useCache: Boolean): List<UserBlockVO> {
        if (useCache && userBlockInfos != null) {
            // Return the cached value and refresh it in the background
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    userBlockInfos = authNetworkDataSource.requestUserBlockInfos().toVO()
                } catch (e: Exception) {
                    PrexLog.i("Auth", "Failed to update user block info cache. Error = ${e.message}")
                }
            }
            return userBlockInfos!!
        } else {
            userBlockInfos = authNetworkDataSource.requestUserBlockInfos().toVO()
            return userBlockInfos!!
        }
    }

    override suspend fun getUserTier(): UserTierVO {
        return authNetworkDataSource.getUserTier()
    }

    override suspend fun getUserInfo(): UserVO {
        return authNetworkDataSource.getUserInfo()
    }

    override suspend fun changeNickname(nickName: String) {
        authNetworkDataSource.putUserMe(nickName)
    }

    override suspend fun getUserKycToken(redirectUrl: String): KycTokenResultVO {
        return authNetworkDataSource.requestKycToken(redirectUrl)
    }

    override suspend fun getDeviceSpecificUserData(userId: Long): DeviceSpecificUserDataVO {
        // The key is built from userId, so each user on the device has a separate stored entry.
        val json = sharedPreferenceHelper.load(deviceSpecificUserDataKey(userId), "")
        // When fromJson yields null, DeviceSpecificUserDataVO.empty is returned instead of null.
        val data = gson.fromJson(json, DeviceSpecificUserDataVO::class.java)
            ?: DeviceSpecificUserDataVO.empty
        PrexLog.d("DeviceSpecificUserData", "[$userId] getDeviceSpecificUserData: $data")
        return data
    }

    override suspend fun updateDeviceSpecificUserData(userId: Long, data: DeviceSpecificUserDataVO) {
        PrexLog.d("DeviceSpecificUserData", "[$userId] updateDeviceSpecificUserData: $data")
        // The whole object is serialized and saved under the per-user key, replacing any earlier
        // value. getDeviceSpecificUserData reads it back with the same key.
        val json = gson.toJson(data)
        sharedPreferenceHelper.save(deviceSpecificUserDataKey(userId), json)
    }

    override suspend fun getAlmostVipNudge(): NudgeVO.AlmostVIPNudgeVO {
        return authNetworkDataSource.getAlmostVipNudge()
    }

    override suspend fun getMissedVipBenefitNudge(): NudgeVO.MissedVIPBenefitsNudgeVO {
        return authNetworkDataSource.getMissedVipBenefitNudge()
    }

    override suspend fun getReceivedVipBenefitNudge(): NudgeVO.ReceivedVIPBenefitsNudgeVO {
        // The received-benefit nudge comes from the data source's earned-benefit call.
        return authNetworkDataSource.getEarnedVipBenefitNudge()
    }

    override suspend fun getUserStripBanner(type: UserStripBannerVO.Type): UserStripBannerVO {
        return authNetworkDataSource.requestUserStripBanner(type).toVO()
    }

    override suspend fun getUserVipTrialReferrer(): UserVIPReferrerVO {
        return authNetworkDataSource.getUserVipTrialReferrer()
    }

    override suspend fun getUserPoints(): UserPointVO {
        return authNetworkDataSource.getUserPoints()
    }

    override suspend fun getLossProtection(): LossProtectionVO {
        return authNetworkDataSource.getUserLossProtection()
    }

    override suspend fun closeAccount(reason: String) {
        // The reason text is wrapped in a UserCloseRequestDto and posted as the request body.
        authNetworkDataSource.postClose(UserCloseRequestDto(reason))
    }

    override suspend fun getUserProfile(walletAddress: String): UserProfileVO {
        // The wallet address is passed to toVO as well as to the request, so the mapped profile
        // carries it.
        return userProfileNetworkDataSource.getUserProfile(walletAddress).toVO(walletAddress)
    }

    override suspend fun putUserProfileSetting(request: UserProfileSettingRequestVO) {
        userProfileNetworkDataSource.setUserProfileSetting(request.toDTO())
    }

    override suspend fun getTradingActivity(symbol: String, status: PositionStatus, cursor: String?): TradeHistoryVO.TradingActivity {
        // The status goes to the server as its enum name, for example PositionStatus.X is sent as
        // "X". The same status is passed to toVO, and a null cursor is passed through unchanged.
        return userProfileNetworkDataSource.getTradingActivity(symbol, status.name, cursor)
            .toVO(status)
    }

    override suspend fun getABTest(): UserABTestDataVO {
        // The A/B test response is mapped to a VO with no local caching, so each call makes a
        // fresh request.
        return userABTestDataSource.getABTest().toVO()
    }
}
