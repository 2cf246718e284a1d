/*
 * Turns a finished MFA verification into the next step for the operation that asked for it,
 * choosing the step by the action's MFA scope. Each branch passes the MFA session token on, either
 * in a new action sent to the collector or in a direct repository call. Several branches end by
 * sending back navigation. The processor's members supply stored state: withdrawal infos from the
 * use case, cached values from shared preferences and the auth token from encrypted preferences.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.auth.BiometricsOrPassKeyRegisterAction
import com.fenrolix.android.domain.domain.auth.LoginActionForAlreadyCreatedSession
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookVerifyAction
import com.fenrolix.android.domain.domain.withdrawalV2.amount.RequestWithdrawalAction
import com.fenrolix.android.domain.domain.withdrawalV2.setting.ClickWhitelistSwitchAction
import com.fenrolix.android.entities.UserAuth
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.closeAccount.RunAccountCloseAction
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PassKeyVerificationActionProcessor.issueMfaVerifyForMfaScopePurpose(
    collector: FlowCollector<Action>,
    action: IssueMfaVerifyForMfaScopePurposeAction
) {
    // Scopes with no branch here reach the empty else, so nothing is emitted for them.
    when (action.mfaScope) {
        MfaScope.Withdrawal,
        MfaScope.WithdrawalInWhitelistMode -> {

            val withdrawalInfo =
                withdrawalUseCase.getWithdrawalInfos(userId = action.user.userId)
            // The copy replaces only the session token and keeps every other stored withdrawal
            // field.
            val newWithdrawalInfo = withdrawalInfo.copy(
                mfaSessionToken = action.mfaSessionToken
            )

            collector.emit(
                RequestWithdrawalAction(
                    withdrawal = newWithdrawalInfo,
                    fromOrder = withdrawalInfo.fromOrder
                )
            )
        }
        MfaScope.WithdrawalSetting -> {
            collector.emit(
                ClickWhitelistSwitchAction(
                    whitelistEnabled = false,
                    mfaToken = action.mfaSessionToken
                )
            )
            // This is emitted after the whitelist switch action, so the switch is sent before the
            // navigation.
            collector.emit(BackNavigateToAction(page = Page.AddressBookSettingPage))
        }
        MfaScope.DeletePasskey -> {
            // If nothing is stored under this key, the empty default is passed to the delete step.
            val deletePassKeyKey = sharedPreferenceHelper.load("DELETE_PASSKEY_CACHE_KEY", "")
            deletePassKeyAfterVerify(collector, deletePassKeyKey, action.mfaSessionToken)
            // Waits one second after the delete step before navigating back.
            delay(1000)
            collector.emit(BackNavigateAction)
        }
        MfaScope.FirstRegisterPasskey ,MfaScope.RegisterPasskey -> {
            collector.emit(
                BiometricsOrPassKeyRegisterAction(
                    isFromPassKeyManage = true,
                    mfaScope = action.mfaScope,
                    user = action.user,
                    mfaSessionToken = action.mfaSessionToken
                )
            )
            delay(1000)
            collector.emit(BackNavigateAction)
        }
        MfaScope.Auth -> {
            // This is null when no token is stored, and the null goes into the input DTO as it is.
            val authToken: String? = encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY", null)
            val inputDto = UserAuth.MFAConfirm.Post.InputDto(
                mfaSessionToken = action.mfaSessionToken,
                authToken = authToken
            )
            // The result is ignored, but if this call throws, the login and back actions below are
            // never emitted.
            authRepository.postUserAuthMFAConfirm(inputDto)
            collector.emit(LoginActionForAlreadyCreatedSession)
            collector.emit(BackNavigateAction)
        }
        MfaScope.CloseAccount -> collector.emit(
            RunAccountCloseAction(
                mfaSessionToken = action.mfaSessionToken,
            )
        )
        MfaScope.WithdrawalAddressBook -> {
            collector.emit(AddressBookVerifyAction(token = action.mfaSessionToken))
        }
        else -> {}
    }
}
