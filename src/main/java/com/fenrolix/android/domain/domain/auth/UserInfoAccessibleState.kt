/*
 * Read-only view of a signed-in user's profile, tier, points, KYC, biometric, passkey, leaderboard
 * and block data, plus streams of position inserts, notifications and alerts. Because it is
 * sealed, every implementation must be in this package and module, so a when over it can be
 * exhaustive.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVIPReferrerVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.iterable.IterableTokenVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.android.entities.notificationcenter.NotificationUpdateVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.userAlerts.UserAlertsVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import kotlinx.coroutines.flow.Flow

sealed interface UserInfoAccessibleState {
    val user: UserVO
    val userTier: UserTierVO
    val userPoint: UserPointVO
    /**
     * Nullable, so null is a third state apart from true and false, and callers must handle it.
     */
    val showUserPointToolTip: Boolean?
    val positionInsertFlow: Flow<PositionVO>
    val notificationUpdateFlow: Flow<NotificationUpdateVO>
    val userAlertsFlow: Flow<UserAlertsVO>
    val lastBiometricRegisterTriggeredTime: Long
    val deviceSpecificUserDataVO: DeviceSpecificUserDataVO
    val hasBiometricCredentialId: Boolean
    val iterableToken: IterableTokenVO?
    val userKycStatus: UserKycStatusVO
    val userVIPReferrerVO: UserVIPReferrerVO
    val userBlockInfo: List<UserBlockVO>
    val tradingLeaderboardVO: TradingLeaderboardVO
    val leaderBoard: LeaderBoardVO
    /**
     * Nullable in the same way as showUserPointToolTip.
     */
    val isPassKeyEnabled: Boolean?
}
