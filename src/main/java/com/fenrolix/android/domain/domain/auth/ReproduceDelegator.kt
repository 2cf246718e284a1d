/*
 * Builds a new LoggedInState from the current user session values, letting a caller replace only
 * some of them. ReproduceDelegator adds one default method, reproduce, to UserInfoAccessibleState.
 * Each of its seventeen parameters defaults to the matching property read from the receiver, so an
 * implementer can derive an updated state without restating the unchanged fields, much as a data
 * class copy works.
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

/**
 * Implementers supply the state properties through UserInfoAccessibleState, and reproduce reads
 * them to return a new object rather than altering the receiver.
 */
interface ReproduceDelegator : UserInfoAccessibleState {
    /**
     * Example: reproduce(userTier = newTier) yields a LoggedInState holding newTier, with the
     * other sixteen values taken from this. For nullable fields such as iterableToken, passing
     * null clears the value, while leaving the argument out keeps the current one. Arguments reach
     * LoggedInState by position, so a new field must be added here in the same order as in its
     * constructor.
     */
    fun reproduce(
        user: UserVO = this.user,
        userBlockInfo: List<UserBlockVO> = this.userBlockInfo,
        userKycStatus: UserKycStatusVO = this.userKycStatus,
        userTier: UserTierVO = this.userTier,
        iterableToken: IterableTokenVO? = this.iterableToken,
        userAlertsFlow: Flow<UserAlertsVO> = this.userAlertsFlow,
        positionInsertFlow: Flow<PositionVO> = this.positionInsertFlow,
        notificationUpdateFlow: Flow<NotificationUpdateVO> = this.notificationUpdateFlow,
        leaderBoard: LeaderBoardVO = this.leaderBoard,
        hasBiometricCredentialId: Boolean = this.hasBiometricCredentialId,
        lastBiometricRegisterTriggeredTime: Long = this.lastBiometricRegisterTriggeredTime,
        tradingLeaderboardVO: TradingLeaderboardVO = this.tradingLeaderboardVO,
        deviceSpecificUserDataVO: DeviceSpecificUserDataVO = this.deviceSpecificUserDataVO,
        userVIPReferrerVO: UserVIPReferrerVO = this.userVIPReferrerVO,
        userPoint: UserPointVO = this.userPoint,
        showUserPointToolTip: Boolean? = this.showUserPointToolTip,
        isPassKeyEnabled: Boolean? = this.isPassKeyEnabled,
    ): LoggedInState = LoggedInState(
        user,
        userBlockInfo,
        userKycStatus,
        userTier,
        iterableToken,
        userAlertsFlow,
        positionInsertFlow,
        notificationUpdateFlow,
        leaderBoard,
        hasBiometricCredentialId,
        lastBiometricRegisterTriggeredTime,
        tradingLeaderboardVO,
        deviceSpecificUserDataVO,
        userVIPReferrerVO,
        userPoint,
        showUserPointToolTip,
        isPassKeyEnabled
    )
}
