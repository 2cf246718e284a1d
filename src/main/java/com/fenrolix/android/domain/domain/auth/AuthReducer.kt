/*
 * Turns auth actions into the next AuthState for a Redux-style store. Each call takes the current
 * state and an action and returns one of two things. Flow steps such as login, sign-up, email
 * verification, biometrics, passkey and logout get a brand-new state object. Data updates get a
 * patched copy of the current state, made through ReproduceDelegator.reproduce, so states that
 * don't implement it ignore those updates. Action order matters: a two-factor request takes effect
 * only after a login request has put the store in LoginProcessState, and an MFA cancel only while
 * MFA login is running.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import com.fenrolix.core.Logger

/**
 * Holds no fields; all state comes in through reduce, so one instance can serve any number of
 * calls.
 */
class AuthReducer : Reducer<AuthState> {
    override fun reduce(currentState: AuthState, action: Action): AuthState {
        // Actions from other features fall through here, and the same state object comes back
        // untouched.
        if (action !is AuthAction) return currentState

        // On LoginSuccessAction, the new LoggedInState resets leaderboards, user points, the
        // tooltip flag and both biometric fields to empty, null, false or 0L, so values from an
        // earlier session never carry over. BiometricsFetchStartedAction shows the progress bar on
        // a BiometricLoginState, keeps a LoggedInState as it is, and otherwise falls back to
        // LoginProcessState. The finished action hides the bar, or turns a LoginProcessState into
        // a biometric-cancel logout.
        return when (action) {
            is StartMfaLoginAction -> MFALoginProcessState
            is AutoLoginStartedAction -> AutoLoginProcessState
            is LoginSuccessAction -> LoggedInState(
                user = action.user,
                userBlockInfo = action.userBlockInfo,
                userKycStatus = action.userKycStatus,
                userTier = action.userTier,
                leaderBoard = LeaderBoardVO.empty(),
                userAlertsFlow = action.userAlertsFlow,
                positionInsertFlow = action.positionInsertFlow,
                notificationUpdateFlow = action.notificationUpdateFlow,
                hasBiometricCredentialId = false,
                lastBiometricRegisterTriggeredTime = 0L,
                tradingLeaderboardVO = TradingLeaderboardVO.empty,
                deviceSpecificUserDataVO = action.deviceSpecificUserDataVO,
                userVIPReferrerVO = action.userVIPReferrerVO,
                userPoint = UserPointVO.empty,
                showUserPointToolTip = null
            )
            is ClickUserPointAction -> {
                // A click sets the tooltip flag to false, while fresh login and a failed fetch
                // leave it null, so the two values stay distinguishable.
                if (currentState !is ReproduceDelegator) currentState
                else currentState.reproduce(showUserPointToolTip = false)
            }
            is RequestUserPointSuccessAction -> {
                if (currentState !is ReproduceDelegator) currentState
                else currentState.reproduce(
                    userPoint = action.userPoint,
                    showUserPointToolTip = action.showUserPointToolTip
                )
            }
            is RequestUserPointFailureAction -> {
                // On a failed point fetch, the empty point value is displayed as "-" and the
                // tooltip flag is cleared back to null.
                if (currentState !is ReproduceDelegator) currentState
                else currentState.reproduce(
                    userPoint = UserPointVO.empty.copy(displayedPoints = "-"),
                    showUserPointToolTip = null
                )
            }
            is DeviceSpecificUserDataChangedAction -> {
                // Device-specific data survives logout because a LogoutState copies it in; any
                // other state that isn't a delegator drops the update. The delegator check runs
                // first.
                when {
                    currentState is ReproduceDelegator -> currentState.reproduce(deviceSpecificUserDataVO = action.deviceSpecificUserData)
                    currentState is LogoutState -> currentState.copy(deviceSpecificUserDataVO = action.deviceSpecificUserData)
                    else -> currentState
                }
            }

            is RequestTwoFAAction ->
                if (currentState is LoginProcessState)
                    // Only a login already in progress can move to two-factor, carrying the email,
                    // password and temp token along; in any other state the request is ignored.
                    TwoFALoginState(email = action.email, pwd = action.pwd, tempToken = action.tempToken)
                else currentState

            is RequestGoogleSSOAccountAction,
            is RequestLoginAction -> LoginProcessState

            is BiometricsLoginShowAction -> BiometricLoginState()
            // Removing the biometric login of a signed-in user (BiometricsAuthForDeleteAction) keeps the user signed in.
            is BiometricsFetchStartedAction -> (currentState as? BiometricLoginState)?.copy(isShowProgressBar = true) ?: currentState as? LoggedInState ?: LoginProcessState
            is BiometricsFetchFinishedAction -> (currentState as? BiometricLoginState)?.copy(isShowProgressBar = false)
                ?: if (currentState is LoginProcessState) LogoutState(LogoutReason.BiometricAuthenticationCancel) else currentState

            is MfaLoginCancelAction -> {
                // Cancel logs out only while MFA login runs; a cancel arriving in any other state
                // leaves that state as it is.
                if (currentState is MFALoginProcessState) {
                    LogoutState(LogoutReason.MfaAuthenticationCancel)
                } else {
                    currentState
                }
            }

            is BiometricsSessionExpireSoonAction ->
                BiometricLoginState(isExtendSession = true)
            is BiometricsLoginCloseAction -> LogoutState(LogoutReason.BiometricAuthenticationCancel)

            is LogoutSuccessAction -> LogoutState(LogoutReason.UserExplicitlyLoggedOut)

            is AuthFailureHandleAction -> LogoutState(LogoutReason.AuthenticationFailure)

            is UpdateLogoutStateToAuthCookieNotExistAction -> LogoutState(LogoutReason.BoltsAndNutsNotExist)

            is UserKycStatusSuccessAction ->
                if (currentState is ReproduceDelegator) currentState.reproduce(userKycStatus = action.userKycStatusVO)
                else currentState

            is UserInfoSuccessAction ->
                if (currentState is ReproduceDelegator) currentState.reproduce(user = action.userInfo)
                else currentState

            is UserTierInfoSuccessAction ->
                if (currentState is LoggedInState)
                    // Unlike most data updates, the tier is written only into LoggedInState via
                    // copy, not through ReproduceDelegator.
                    currentState.copy(userTier = action.userTier)
                else {
                    // A dropped tier update is logged with the state's class name so it can be
                    // traced, and the reducer still returns the unchanged state.
                    Logger.w("Auth", "User tier is not updated because authstate is not logged-in. State is : ${currentState::class.simpleName}", "QA-1341")

                    currentState
                }

            is UserBlockInfoSuccessAction ->
                if (currentState is ReproduceDelegator) currentState.reproduce(userBlockInfo = action.userBlockInfo)
                else currentState

            is RequestIterableTokenSuccessAction ->
                if (currentState is ReproduceDelegator) currentState.reproduce(iterableToken = action.token)
                else currentState

            is RequestLeaderBoardInfoSuccessAction ->
                if (currentState is ReproduceDelegator) currentState.reproduce(leaderBoard = action.leaderBoard)
                else currentState

            is RequestWeeklyLeaderBoardSuccessAction ->
                if (currentState is ReproduceDelegator) currentState.reproduce(tradingLeaderboardVO = action.weeklyLeaderboard)
                else currentState

            is UpdateBiometricInfoAction ->
                if (currentState is ReproduceDelegator) currentState.reproduce(hasBiometricCredentialId = action.hasBiometricCredentialId)
                else currentState

            is UpdateBiometricRegisterTriggeredTimeAction ->
                if (currentState is ReproduceDelegator) currentState.reproduce(lastBiometricRegisterTriggeredTime = action.lastRegisterTriggeredTime)
                else currentState

            // Matched by equality with the object rather than by type check, and always yields a
            // sign-up-cancel logout with the SSO reason.
            NonLoginInitAction -> LogoutState(LogoutReason.SSOSignUpCancel)

            is SignUpInitializedAction ->
                SignUpInitState(action.signUpBonusImageUrl, action.webEndPoint)

            is RequestSignUpAction, is RequestCreateBySocialAction -> SignUpProcessState

            is SignUpFailedAction ->
                SignUpErrorState(action.errorType)

            is SignUpSuccessAction -> {
                SignUpRequestCompletedState(action.email, action.pwd)
            }

            is SignUpCloseAction -> {
                LogoutState(LogoutReason.SignUpCancel)
            }

            is EmailVerificationInitAction -> {
                // The resend-captcha failure case below builds the same state from only the email
                // and password, so its failure flag takes the constructor default.
                EmailVerificationState(action.email, action.pwd, action.isEmailVerificationFailed)
            }

            is VerificationSuccessAction -> EmailVerificationSuccessState(action.email)
            is VerificationSuccessWithGoogleSSOAction -> EmailVerificationSuccessState("")
            is VerificationFailedAction -> EmailVerificationFailedState(action.errorMessage ?: "")
            is CaptchaFailedForResendMailAction -> EmailVerificationState(action.email, action.pwd)

            is RequestGoogleSSOInLoginAction -> GoogleSSOInLoginState

            is PassKeyStatusUpdatedAction -> if (currentState is ReproduceDelegator) currentState.reproduce(isPassKeyEnabled = action.isPassKeyEnabled) else currentState

            is PassKeySignInFailedAction -> PassKeySignInFailedBottomSheetShowState
            is PassKeySignInFailedBottomSheetShownAction -> LogoutState(LogoutReason.PassKeyAuthenticationFailed)

            is NotificationHasNewUpdatedAction -> {
                // The user is rebuilt with only the unread flag changed; because the cast is
                // unchecked, any ReproduceDelegator reaching here must also implement
                // UserInfoAccessibleState for it to succeed.
                if (currentState is ReproduceDelegator) currentState.reproduce(
                    user = (currentState as UserInfoAccessibleState).user.copy(hasUnreadNotification = action.hasNewNotification)
                ) else currentState
            }

            is UpdateNextNpsEnterTimeAction -> {
                // Same pattern as the notification case, changing only nextNpsEnterTime on the
                // user.
                if (currentState is ReproduceDelegator) currentState.reproduce(
                    user = (currentState as UserInfoAccessibleState).user.copy(nextNpsEnterTime = action.nextNpsEnterTime)
                ) else currentState
            }

            else -> currentState
        }
    }
}
