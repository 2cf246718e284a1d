/*
 * Models the authenticated state as one immutable snapshot, holding profile values such as tier,
 * KYC status, points and leaderboards beside live Flow streams of alerts, position inserts and
 * notification updates; each property overrides a member of AuthState or of the interfaces it
 * implements.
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
 * Only userBlockInfo, userKycStatus, iterableToken and isPassKeyEnabled have defaults, so every
 * other value must be passed; showUserPointToolTip and isPassKeyEnabled are nullable, so null is a
 * third value beside true and false, and copy() keeps the same Flow instances unless new ones are
 * given.
 */
data class LoggedInState(
    override val user: UserVO,
    override val userBlockInfo: List<UserBlockVO> = emptyList(),
    override val userKycStatus: UserKycStatusVO = UserKycStatusVO.empty(),
    override val userTier: UserTierVO,

    override val iterableToken: IterableTokenVO? = null,

    override val userAlertsFlow: Flow<UserAlertsVO>,
    override val positionInsertFlow: Flow<PositionVO>,
    override val notificationUpdateFlow: Flow<NotificationUpdateVO>,
    override val leaderBoard: LeaderBoardVO,

    override val hasBiometricCredentialId: Boolean,
    override val lastBiometricRegisterTriggeredTime: Long,

    override val tradingLeaderboardVO: TradingLeaderboardVO,
    override val deviceSpecificUserDataVO: DeviceSpecificUserDataVO,
    override val userVIPReferrerVO: UserVIPReferrerVO,
    override val userPoint: UserPointVO,
    override val showUserPointToolTip: Boolean?,
    override val isPassKeyEnabled: Boolean? = null,
) : AuthState(), ReproduceDelegator, UserInfoAccessibleState
