/*
 * Declares the calls for user account data: user info, profiles, KYC status and tokens, points,
 * tiers, VIP nudges and referrer, block info, strip banners, loss protection, A/B test data,
 * trading activity and device-specific data. It also covers account changes such as closing the
 * account, changing the nickname and saving profile settings. Every member is a suspend function,
 * so each call must run in a coroutine.
 */
package com.fenrolix.core.repository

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

interface UserRepository {
    suspend fun getUserInfo(): UserVO
    suspend fun closeAccount(password: String)
    suspend fun changeNickname(nickname: String)
    suspend fun getUserProfile(userId: String): UserProfileVO
    /**
     * useCache defaults to false, so a call without arguments passes false.
     */
    suspend fun getUserKycStatus(useCache: Boolean = false): UserKycStatusVO
    suspend fun getUserPoints(): UserPointVO
    /**
     * Device-specific data is keyed by a numeric userId, while getUserProfile takes the user id as
     * a String.
     */
    suspend fun getDeviceSpecificUserData(userId: Long): DeviceSpecificUserDataVO
    suspend fun updateDeviceSpecificUserData(userId: Long, data: DeviceSpecificUserDataVO)
    suspend fun getABTest(): UserABTestDataVO

    suspend fun getLossProtection(): LossProtectionVO
    /**
     * cursor is nullable and defaults to null, so a caller can leave it out; the result is the
     * TradingActivity type nested in TradeHistoryVO.
     */
    suspend fun getTradingActivity(
        symbol: String,
        status: PositionStatus,
        cursor: String? = null
    ): TradeHistoryVO.TradingActivity

    suspend fun getUserStripBanner(type: UserStripBannerVO.Type): UserStripBannerVO

    /**
     * Like getUserKycStatus, useCache defaults to false, and this call returns a list of block
     * entries.
     */
    suspend fun userBlockInfos(useCache: Boolean = false): List<UserBlockVO>

    suspend fun getUserTier(): UserTierVO
    suspend fun getUserVipTrialReferrer(): UserVIPReferrerVO
    /**
     * Each nudge call returns its own NudgeVO subtype, so callers get the specific type without
     * casting.
     */
    suspend fun getMissedVipBenefitNudge(): NudgeVO.MissedVIPBenefitsNudgeVO
    suspend fun getReceivedVipBenefitNudge(): NudgeVO.ReceivedVIPBenefitsNudgeVO
    suspend fun getAlmostVipNudge(): NudgeVO.AlmostVIPNudgeVO
    suspend fun getUserKycToken(kycProvider: String): KycTokenResultVO

    suspend fun putUserProfileSetting(request: UserProfileSettingRequestVO)
}
