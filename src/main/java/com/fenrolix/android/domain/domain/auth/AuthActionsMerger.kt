/*
 * Fans one stream of actions out to a list of transformer functions held by the processor and
 * merges what they emit into a single stream. Each transformer gets the same upstream flow and
 * collects it on its own. All transformers run at the same time, so their list order does not
 * decide the order of the output. A transformer's actions are handled only if its processor
 * property appears in this list.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Implements the flow-to-flow function type so the merger can be passed wherever such a function
 * is expected. The scope is used only for the eager sharing in invoke.
 */
class AuthActionsMerger(private val scope: CoroutineScope, private val processor: AuthActionProcessor) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(action: Flow<Action>): Flow<Action> {
        // Starts collecting the upstream eagerly in scope; the transformers below receive the original flow.
        action.shareIn(scope, SharingStarted.Eagerly)

        // merge collects every transformer flow concurrently and interleaves their emissions as
        // they arrive. An exception that escapes any one of them cancels the merged flow and, with
        // it, all the others.
        return (
            listOf(
                processor.checkBeforeLogoutExplicitly,
                processor.login,
                processor.loginWithCaptcha,
                processor.loginWithTfa,
                processor.autoLogin,
                processor.authFailureHandle,
                processor.logout,
                processor.userKycStatus,
                processor.requestGoogleSSO,
                processor.requestGoogleSSOAccountSuccessAndTryLogin,
                processor.requestCreateBySocial,
                processor.requestSignUpAction,
                processor.requestSignUpWithCaptchaAction,
                processor.authForSignUpAction,
                processor.emailVerificationPageStarted,
                processor.closeEmailVerification,
                processor.verificationEmail,
                processor.userInfo,
                processor.userBlockInfo,
                processor.sideEffectAfterLogin,
                processor.sideEffectAfterLogout,
                processor.requestIterableToken,
                processor.requestIterableTokenSuccess,
                processor.requestBoardInfoAction,
                processor.checkBiometricInfoAction,
                processor.biometricsLogin,
                processor.biometricsAuthForDelete,
                processor.biometricsExtendSession,
                processor.loginPageLaunched,
                processor.biometricsLoginSuccess,
                processor.biometricsRegister,
                processor.biometricsCheckSessionExpireSoon,
                processor.requestUpdateUserTier,
                processor.biometricsLoginClose,
                processor.biometricsClickLogoutBtn,
                processor.signUpInit,
                processor.requestWeeklyLeaderboard,
                processor.requestNotificationHasNew,
                processor.updateDeviceSpecificUserData,
                processor.deviceSpecificUserDataChanged,
                processor.resetDeviceSpecificUserData,
                processor.requestUserPoint,
                processor.clickUserPoint,
                processor.updatePassKeyStatus,
                processor.loginActionForAlreadyCreatedSession,
                processor.passKeyOrTfaOpenAction,
            ).map { transform ->
                transform(action)
            }
        ).merge()
    }
}
