/*
 * Turns passkey verification actions into follow-up actions for each multi-factor scope, such as
 * login, passkey registration or deletion, withdrawal and account closing. Each transformer keeps
 * only its own action type from the incoming stream and expands every action into an effect flow;
 * the results are merged and sent back to the store. runPasskeyAuth fetches options, asks the
 * helper for a credential and posts it to the server. It then records the event and, per scope,
 * either sends the user to the MFA page while factors remain or runs that scope's final step.
 * deletePassKeyAfterVerify removes a key and emits the screen updates that follow.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.domain.auth.LoginActionForAlreadyCreatedSession
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageListUpdatedAction
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase
import com.fenrolix.android.entities.UserAuth
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.mfa.makeMfaAuthQueue
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.MfaVerifyType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.webauthn.PassKeyVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.auth.data.repository.dto.RequestPassKeyDeleteDTO
import com.fenrolix.auth.data.repository.dto.WebAuthnMfaAuthRequestDto
import com.fenrolix.auth.helpers.PassKeyHelper
import com.fenrolix.auth.helpers.RequestPassKeyAuthResult
import com.fenrolix.auth.mfa.repository.MFARepository
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Implements HttpErrorHandler by delegating to httpErrorHandler, so any code holding this
 * processor can call the handler's methods on it directly. The internal fields are visible within
 * the module, and the step classes below are built with this processor.
 */
class PassKeyVerificationActionProcessor(
    private val webAuthnRepository: WebAuthnRepository,
    internal val authRepository: AuthRepository,
    internal val mfaRepository: MFARepository,
    internal val withdrawalUseCase: WithdrawalUseCase,
    private val passKeyHelper: PassKeyHelper,
    private val httpErrorHandler: HttpErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    internal val deviceHelper: DeviceHelper,
    internal val sharedPreferenceHelper: SharedPreferenceHelper,
    internal val encryptedSharedPreferenceHelper: SharedPreferenceHelper,
    internal val messageHandler: MessageHandler,
): ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    /**
     * Returns a fixed name instead of the default class-and-hash string.
     */
    override fun toString(): String {
        return "PassKeyVerificationActionProcessor"
    }

    /**
     * Gives the inherited actionProcessor a merge object built from this processor. The merge runs
     * on a new scope over PrexDispatchers.default, and nothing here ever cancels that scope.
     */
    init {
        val coroutineScope = CoroutineScope(PrexDispatchers.default)
        actionProcessor =
            PassKeyVerificationActionMerge(coroutineScope, this)
    }

    /**
     * flatMapMerge runs the effects of several actions of this type at once and interleaves their
     * output. An earlier effect is not cancelled when a new action arrives.
     */
    internal val issuePassKeyVerifyForMfaScopePurpose = ActionTransformer<IssuePassKeyVerifyForMfaScopePurposeAction> {
        it.flatMapMerge { action ->
            issuePassKeyVerifyForMfaScopePurposeEffect(this, action)
        }
    }

    internal val issueMfaVerifyForMfaScopePurpose = ActionTransformer<IssueMfaVerifyForMfaScopePurposeAction> {
        it.flatMapMerge { action ->
            issueMfaVerifyForMfaScopePurposeEffect(this, action)
        }
    }

    //Register
    internal val openTfaPageForPassKeyVerifyAlternative = ActionTransformer<OpenTfaPageForPassKeyVerifyAlternativeAction>{
        // Builds a fresh OpenTfaPageActionHandler for each action and collects whatever flow it
        // returns. Here this is the processor, since neither lambda has a receiver.
        it.flatMapMerge { action ->
            OpenTfaPageActionHandler(this)(action)
        }
    }

    /**
     * Works like the transformer above, but for register clicks, and each action gets its own
     * ClickRegisterActionHandler.
     */
    internal val clickRegisterTOTPOrSMSAction = ActionTransformer<ClickRegisterTOTPOrSMSAction>{
        it.flatMapMerge { action ->
            ClickRegisterActionHandler(this)(action)
        }
    }

    /**
     * Every call fetches new auth options. If any repository call throws, the exception leaves
     * this function and nothing after that call is emitted. Credential results other than Success
     * and the provider configuration error emit nothing.
     */
    internal suspend fun FlowCollector<Action>.runPasskeyAuth(action: IssuePassKeyVerifyForMfaScopePurposeAction) {
        val passKeyVo = webAuthnRepository.getPassKeyAuthOptions()
        when (val credential = passKeyHelper.requestPassKeyAuth(passKeyVo)) {
            is RequestPassKeyAuthResult.Success -> {
                // This token may be null. It is passed as-is into the verification request.
                val encryptedToken = encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY")
                val data = credential.webAuthnAuthRequestDto
                // An empty session token becomes null. For example, mfaSessionToken "" sends null,
                // and "abc" sends "abc". The scope goes in its DTO form, and the fifth argument is
                // always false here.
                val newDTO = WebAuthnMfaAuthRequestDto(
                    data.body,
                    data.authMethod,
                    action.mfaSessionToken.takeIf { it.isNotEmpty() },
                    action.mfaScope.toDtoValue(),
                    false,
                    encryptedToken
                )
                // Server verification must come first. The analytics event and the scope branches
                // below only run once this call returns.
                webAuthnRepository.verifyPassKeyForMFA(newDTO)
                // The event tags the scope's analytics value and the method "passkey", and is sent
                // after every successful verification, whatever the scope.
                analyticsHelper.sendEvent(AnalyticsEvent.SecurityAuthVerified, mapOf(AnalyticsEventParam.Purpose to action.mfaScope.analyticsValue, AnalyticsEventParam.Method to "passkey"))
                // Builds the queue of further factors this scope still requires. Its emptiness
                // decides, in every branch except Auth, whether the user goes on to the MFA page
                // or the final step runs.
                val mfaList = action.requiredMfaAuth.makeMfaAuthQueue()
                // Scopes not listed fall to the empty else and emit nothing after verification.
                when(action.mfaScope){
                    /*Login Passkey*/
                    MfaScope.Auth -> {
                        // Loads the token again, this time with an explicit null default, for the
                        // login confirmation.
                        val encryptedToken = encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY", null)
                        // The session is confirmed before LoginActionForAlreadyCreatedSession is
                        // emitted, then the screen navigates back. The Auth scope ignores the
                        // factor queue.
                        authRepository.postUserAuthMFAConfirm(UserAuth.MFAConfirm.Post.InputDto(encryptedToken, action.mfaSessionToken))
                        emit(LoginActionForAlreadyCreatedSession)
                        emit(BackNavigateAction)
                    }
                    /*Register Passkey*/
                    MfaScope.FirstRegisterPasskey, MfaScope.RegisterPasskey -> runRemainAuthActionOrExecuteMfaAction(mfaList,
                        { RegisterBiometricsOrPassKeyStep(this, action)() }, action.mfaScope, action.requiredMfaAuth.requiredMfaMaskedInteger())
                    /*Delete Passkey*/
                    MfaScope.DeletePasskey -> runRemainAuthActionOrExecuteMfaAction(mfaList,
                        { DeletePassKeyCacheStep(this@PassKeyVerificationActionProcessor, this, action)() }, action.mfaScope, action.requiredMfaAuth.requiredMfaMaskedInteger())
                    /*Withdrawal Passkey*/
                    MfaScope.Withdrawal, MfaScope.WithdrawalInWhitelistMode -> runRemainAuthActionOrExecuteMfaAction(mfaList,
                        { RequestWithdrawalStep(this@PassKeyVerificationActionProcessor, action, this)() }, action.mfaScope, action.requiredMfaAuth.requiredMfaMaskedInteger())
                    /*Withdrawal Setting Passkey*/
                    MfaScope.WithdrawalSetting -> runRemainAuthActionOrExecuteMfaAction(mfaList,
                        { ClickWhitelistAndBackStep(this, action)() }, action.mfaScope, action.requiredMfaAuth.requiredMfaMaskedInteger())
                    /*Withdrawal Address Book Passkey*/
                    MfaScope.WithdrawalAddressBook -> runRemainAuthActionOrExecuteMfaAction(mfaList,
                        { emitAddressBookVerify(action) }, action.mfaScope, action.requiredMfaAuth.requiredMfaMaskedInteger())
                    /*Account Close Passkey*/
                    MfaScope.CloseAccount -> runRemainAuthActionOrExecuteMfaAction(mfaList,
                        { emitRunAccountClose(action) }, action.mfaScope, action.requiredMfaAuth.requiredMfaMaskedInteger())
                    else -> {
                    }
                }
            }
            is RequestPassKeyAuthResult.GetCredentialProviderConfigurationError -> {
                // Logs the request options, the credential request and the device environment, so
                // the failure can be traced from the log.
                Logger.i("PassKey", "GetCredentialProviderConfigurationError"
                        +" :webAuthnAuthOptionsVO: ${credential.webAuthnAuthOptionsVO}"
                        +"credentialRequest: ${credential.credentialRequest}"
                        +"OS Version ${deviceHelper.getOSVersion()}"
                        +"Google Play Services version: ${passKeyHelper.getGooglePlayServicesVersionName()}"
                        +"Google Play Services Error Reason: ${passKeyHelper.getErrorReasonCantGooglePlayServices()}")
                // Puts the same environment values on separate lines. The dialog shows this text
                // when the user asks for detail.
                val markdown = "OS Version: ${deviceHelper.getOSVersion()}\n" +
                                "Google Play Services version: ${passKeyHelper.getGooglePlayServicesVersionName()}\n" +
                                "Google Play Services Error Reason: ${passKeyHelper.getErrorReasonCantGooglePlayServices()}\n"
                // Shows a dialog that explains the requirements and points to an alternative way
                // to authenticate. Nothing is retried.
                emit(
                    ShowSeeDetailDialogAction(
                        title = "Couldn't find a passkey provider.",
                        content = "To use a passkey, the following environment is required:\n" +
                                " • Android version 9 or higher\n" +
                                " • The latest version of Google Play Services\n" +
                                " • The latest version of Samsung Pass or Google Chrome must be installed and logged in\n" +
                                "\n" +
                                "Please verify the above environment, and if the issue persists, click “See detail” and report the displayed information to customer support.\n" +
                                "Alternatively you can proceed with authentication by clicking “My passkeys are not available” instead of using passkey authentication.",
                        detailContent = markdown,
                        rightBtnText = "Dismiss",
                        leftBtnText = "See detail"
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Deletes the key using the verified token, then emits the follow-up actions with the passkey
     * list the repository returns.
     */
    internal suspend fun deletePassKeyAfterVerify(collector: FlowCollector<Action>, passKeyId: String, verifiedToken: String) {
        val passKeys = webAuthnRepository.deletePassKeyWithVerifiedToken(passKeyId, RequestPassKeyDeleteDTO(verifiedToken))
        collector.emitAfterDeletePassKey(passKeys)
    }

    private suspend fun FlowCollector<Action>.emitAfterDeletePassKey(passKeys: List<PassKeyVO>) {
        // Navigates back first, then updates the list with the returned keys, then confirms with a
        // success snackbar.
        emit(BackNavigateAction)
        emit(PassKeyManageListUpdatedAction(passKeys))
        emit(ShowBasicSnackBarAction(localStartIconType = LocalStartIconType.SUCCESS, message = "Your passkey has been removed"))
    }

    /**
     * Decides between continuing multi-factor verification and finishing. The scope and masked
     * integer are only used to build the MFA page parameters.
     */
    private suspend fun FlowCollector<Action>.runRemainAuthActionOrExecuteMfaAction(
        mfaQueue: Queue<MfaVerifyType>,
        action: suspend () -> Unit,
        scope: MfaScope,
        requiredMfaAuth: Int
    ) {
        // A queue with one or more entries opens the MFA page with the scope and the masked
        // integer, and the final step does not run. For example, a queue holding one factor
        // navigates, while an empty queue calls action().
        if (mfaQueue.isNotEmpty()) {
            // Further verification steps remain, so continue on the MFA page
            emit(
                PageNavigateAction(
                    Page.MfaPage,
                    mapOf(
                        NavigationParamKey.MfaScope.key to scope,
                        NavigationParamKey.RequiredMfaAuth.key to requiredMfaAuth
                    ),
                    false
                )
            )
        } else {
            // Runs the scope's final step inside this collector, so every action it emits goes
            // into the same flow.
            action()
        }
    }
}

/**
 * Hands each transformer above only the actions of type T; what it returns goes back to the store.
 */
private inline fun <reified T : Action> ActionTransformer(
    noinline transform: (Flow<T>) -> Flow<Action>,
): (Flow<Action>) -> Flow<Action> = { actions -> transform(actions.filterIsInstance<T>()) }
