/*
 * Routes authentication Redux actions to their handlers and holds the login, FIDO2 and passkey
 * logic those handlers call back into. Each action type gets a flow transformer from
 * actionTransformer, and most of them build a handler around this processor so it can use the
 * shared repositories, helpers and in-progress flags. processLoginResult turns HTTP, network and
 * other login failures into actions. emitActionsAfterLogin loads user data in parallel before it
 * emits the login action. The biometric and passkey flows call the WebAuthn repository and the
 * device prompt, keep the FIDO2 credential id in encrypted preferences, and bracket server fetches
 * with fetch-started and fetch-finished actions.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.config.setWebViewAppInfo
import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsRequestDto
import com.fenrolix.android.domain.domain.asset.AssetRefreshAction
import com.fenrolix.android.domain.domain.earn.RequestEarnPrivateInfoAction
import com.fenrolix.android.domain.domain.global.GetI18nRegulationPolicyAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.network.ConnectWebSocketWithLoginAction
import com.fenrolix.android.domain.domain.passkey.manage.PassKeyManageUpdateListAction
import com.fenrolix.android.domain.domain.startup.StartUpJob
import com.fenrolix.android.domain.domain.startup.StartUpStartJobAction
import com.fenrolix.android.entities.UserAuthDto
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.localization.Localization
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import com.fenrolix.android.kotlinUtils.datetime.currentEpochNanoseconds
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.auth.googleSSO.GoogleSSOException
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.auth.helpers.FIDO2AvailabilityResult
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.auth.helpers.PassKeyHelper
import com.fenrolix.auth.helpers.RequestFido2AuthResult
import com.fenrolix.auth.helpers.RequestFido2RegistrationResult
import com.fenrolix.auth.helpers.RequestPassKeyAuthResult
import com.fenrolix.auth.helpers.RequestPassKeyRegistrationResult
import com.fenrolix.auth.mfa.repository.MFARepository
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DatadogHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ExperimentHelper
import com.fenrolix.core.helpers.NetworkStateLogger
import com.fenrolix.core.helpers.PushHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.assetWebSocketTopicRequester
import com.fenrolix.core.repository.websocket.earnWebSocketTopicRequester
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion

/**
 * The processor implements HttpErrorHandler by forwarding every member of that interface to
 * httpErrorHandler, so those members can be called here as if they were the class's own.
 * sharedPreference and encryptedSharedPreferences have the same type but hold different data. The
 * session timestamps, the localization flag and the cached favorites go to the plain one. The
 * FIDO2 credential id and the auth token key go to the encrypted one.
 */
class AuthActionProcessor(
    internal val authRepository: AuthRepository,
    internal val userRepository: UserRepository,
    internal val webSocketRepository: WebSocketRepository,
    internal val webAuthnRepository: WebAuthnRepository,
    internal val earnRepository: EarnRepository,
    internal val mfaRepository: MFARepository,
    internal val sharedPreference: SharedPreferenceHelper,
    internal val encryptedSharedPreferences: SharedPreferenceHelper,
    internal val analyticsHelper: AnalyticsHelper,
    internal val experimentHelper: ExperimentHelper,
    internal val cookieHelper: CookieHelper,
    internal val pushHelper: PushHelper,
    internal val deviceHelper: DeviceHelper,
    private val biometricHelper: BiometricHelper,
    internal val passKeyHelper: PassKeyHelper,
    internal val datadogHelper: DatadogHelper,
    internal val timeHelper: TimeHelper,
    internal val googleSSOHelper: GoogleSSOHelper,
    private val httpErrorHandler: HttpErrorHandler,
    private val authStatusProvider: AuthStatusProvider,
    internal val messageHandler: MessageHandler,
    private val networkStateLogger: NetworkStateLogger,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    internal companion object {
        var counter = 1
        var invokeCounter = 0
        /**
         * This constant holds the same text as the string literal used with
         * encryptedSharedPreferences throughout this class. isFido2CredentialAvailable and the
         * literal-keyed loads, saves and removals therefore all read and write one entry.
         */
        internal const val PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED = "PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED"
    }


    internal var autoLoginShouldBeStopped = false

    /**
     * biometricsAuthFlow sets this while a FIDO2 or passkey login runs and clears it when that
     * login returns or fails. A request that arrives while it is true completes without emitting
     * anything.
     */
    internal var biometricsLoginInProgress = false

    internal var biometricsRegisterInProgress = false



    /**
     * Kotlin runs this block before the initializers of the properties declared after it. When the
     * merger receives this instance, those transformer properties are not yet set, so moving this
     * block changes what the merger can read while it is being built.
     */
    init {
        actionProcessor = AuthActionsMerger(CoroutineScope(PrexDispatchers.default), this)
    }

    /**
     * Checked before an explicit logout: without auth cookies the state moves to logout with
     * UpdateLogoutStateToAuthCookieNotExistAction.
     */
    internal val checkBeforeLogoutExplicitly: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<CheckAuthCookiesExistAction> {
            CheckAuthCookiesExistTransformer(this@AuthActionProcessor).transform(it)
        }

    /**
     * Each transformer in this class is built by actionTransformer for a single action type. Most
     * lambdas create a new handler object on every call and pass it this processor. Handlers
     * therefore carry no instance state from one action to the next, and they share this class's
     * repositories, helpers and flags instead.
     */
    internal val login: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestLoginAction> { action ->
            requestLoginTransform(action)
        }

    /**
     * handleFido2Result and authPassKeyProcess emit BiometricsLoginSuccessAction once the signed
     * auth request returns without throwing. Its flag carries withTwoFactorAuth or isSignIn, and
     * both come from the isExtendSession argument of biometricsAuthFlow.
     */
    internal val biometricsLoginSuccess: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<BiometricsLoginSuccessAction> { action ->
            BiometricsLoginSuccessTransformer(this@AuthActionProcessor)(action)
        }

    // Guards against several auto-login requests running at the same time.
    internal var isAutoLoginProcessing = AtomicBoolean(false)

    internal val autoLogin: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestAutoLoginAction> { action ->
            // autoLogin checks and sets isAutoLoginProcessing itself, and finishAutoLogin clears it
            // when the flow completes, fails or is cancelled.
            autoLoginTransform(action)
        }

    internal val loginWithCaptcha: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestLoginWithCaptchaAction> { action ->
            LoginWithCaptchaHandler(this@AuthActionProcessor)(action)
        }

    /**
     * The TFA login handler logs failures itself and emits no action of its own.
     */
    internal val loginWithTfa: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestLoginWithTfaAction> { action ->
            LoginWithTfaHandler()(action)
        }

    internal val authFailureHandle: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<AuthFailureHandleAction> {
            // Cookies are cleared and the cause decides which dialog, if any, is shown.
            AuthFailureHandler(this@AuthActionProcessor)(it)
        }

    internal val logout: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestLogoutAction> { action ->
            LogoutActionTransformer(this@AuthActionProcessor)(action)
        }

    internal val userKycStatus: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestUserKycStatusAction> { action ->
            KycStatusActionTransformer(this@AuthActionProcessor)(action)
        }

    internal val userInfo: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestUserInfoAction> { action ->
            AuthActionProcessorUserInfoHandler(this@AuthActionProcessor).handle(action)
        }

    internal val userBlockInfo: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestUserBlockInfoAction> { action ->
            AuthActionProcessorUserBlockInfoHandler(this@AuthActionProcessor).handle(action)
        }

    /**
     * The GoogleSSOException catch sits upstream of the Throwable one. SSO exceptions get their
     * own failure handling there, and only other throwables reach the general handler.
     */
    internal val requestGoogleSSO: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestGoogleSSOAccountAction> { action ->
            flow { requestGoogleSSOFlow(this) }
                .catchError<GoogleSSOException> { handleRequestGoogleSSOFailure(it) }
                .catchAndHandleError<Throwable> { handleRequestGoogleSSOThrowable(it) }
        }

    internal val requestGoogleSSOAccountSuccessAndTryLogin: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestGoogleSSOAccountSuccessAndTryLoginAction> { action ->
            RequestGoogleSSOAccountSuccessAndTryLoginTransform(this@AuthActionProcessor)(action)
        }

    internal val requestCreateBySocial: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestCreateBySocialAction> { action ->
            RequestCreateBySocialTransform(this@AuthActionProcessor)(action)
        }

    internal val requestSignUpAction: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestSignUpAction> { action ->
            RequestSignUpTransform(this@AuthActionProcessor)(action)
        }

    internal val requestSignUpWithCaptchaAction: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestSignUpWithCaptchaAction> { action ->
            RequestSignUpWithCaptchaTransform(this@AuthActionProcessor)(action)
        }

    internal val verificationEmail: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<VerificationAction> { action ->
            VerificationTransform(this@AuthActionProcessor)(action)
        }

    internal val authForSignUpAction: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<AuthForSignUpAction> { action ->
            AuthForSignUpActionHandler(this@AuthActionProcessor).handle(action)
        }

    internal val emailVerificationPageStarted: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<EmailVerificationPageStarted> { action ->
            EmailVerificationPageStartedHandler(this@AuthActionProcessor).handle(action)
        }

    internal val closeEmailVerification: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<CloseEmailVerificationAction> { action ->
            closeEmailVerificationTransform(action)
        }

    /**
     * Runs the post-login side effects for the logged-in user carried by LoginSuccessAction.
     */
    internal val sideEffectAfterLogin: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<LoginSuccessAction> { action ->
            loginSuccessTransform(action)
        }

    /**
     * Logout cleanup runs after LogoutSuccessAction; its errors are ignored.
     */
    internal val sideEffectAfterLogout: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<LogoutSuccessAction> {
            LogoutSideEffect(this@AuthActionProcessor)(it)
        }

    internal val requestIterableToken: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestIterableTokenAction> { action ->
            RequestIterableTokenSideEffect(this@AuthActionProcessor)(action)
        }

    internal val requestIterableTokenSuccess: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestIterableTokenSuccessAction> { action ->
            RequestIterableTokenSuccessSideEffect(this@AuthActionProcessor)(action)
        }

    internal val requestBoardInfoAction: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestLeaderBoardInfoAction> { action ->
            RequestLeaderBoardInfoActionHandler(this@AuthActionProcessor)(action)
        }

    internal val checkBiometricInfoAction: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<CheckBiometricInfoAction> { action ->
            CheckBiometricInfoActionHandler(this@AuthActionProcessor)(action)
        }

    /**
     * A passkey or FIDO2 prompt runs; a successful one comes back as BiometricsLoginSuccessAction.
     */
    internal val biometricsLogin: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<BiometricsLoginAction> { action ->
            BiometricsLoginActionHandler(this@AuthActionProcessor)(action)
        }

    internal val biometricsAuthForDelete: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<BiometricsAuthForDeleteAction> { action ->
            DeleteActionHandler(this@AuthActionProcessor).handle(action)
        }

    internal val biometricsExtendSession: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<BiometricsExtendSessionAction> { action ->
            ExtendSessionHandler(this@AuthActionProcessor).handle(action)
        }

    internal val biometricsRegister: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<BiometricsOrPassKeyRegisterAction> { action ->
            BiometricsRegisterTransformer(this@AuthActionProcessor)(action)
        }

    internal val loginPageLaunched: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<LoginPageLaunchedAction> { action ->
            LoginPageLaunchedTransformer(this@AuthActionProcessor)(action)
        }

    internal val requestUpdateUserTier: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestUpdateUserTier> { action ->
            requestUpdateUserTierTransform(action)
        }

    internal val biometricsCheckSessionExpireSoon: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<BiometricsCheckSessionExpireSoonAction> { action ->
            biometricsCheckSessionExpireSoonTransform(action)
        }

    internal val biometricsLoginClose: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<BiometricsLoginCloseAction> { action ->
            biometricsLoginCloseTransform(action)
        }

    /**
     * The logout button on the biometric screen is recorded for analytics; the logout itself is
     * dispatched separately.
     */
    internal val biometricsClickLogoutBtn: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<BiometricsClickLogoutBtnAction> { action ->
            BiometricsClickLogoutEffect(this@AuthActionProcessor)(action)
        }

    internal val signUpInit: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<SignUpInitAction> { action ->
            SignUpInitEffect(this@AuthActionProcessor)(action)
        }

    internal val requestWeeklyLeaderboard: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestWeeklyLeaderBoardAction> { action ->
            WeeklyLeaderboardActionTransformer(this@AuthActionProcessor)(action)
        }

    internal val requestNotificationHasNew: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestNotificationHasNewAction> { action ->
            NotificationHasNewActionTransformer(this@AuthActionProcessor)(action)
        }

    internal val updateDeviceSpecificUserData: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<UpdateDeviceSpecificUserDataAction> { action ->
            UpdateDeviceDataTransformer(this@AuthActionProcessor)(action)
        }

    internal val deviceSpecificUserDataChanged: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<DeviceSpecificUserDataChangedAction> { action ->
            deviceSpecificUserDataChangedTransform(action)
        }

    internal val resetDeviceSpecificUserData: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<ResetDeviceSpecificUserDataAction> { action ->
            resetDeviceSpecificUserDataTransform(action)
        }

    internal val requestUserPoint: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<RequestUserPointAction> { action ->
            RequestUserPointTransform(this@AuthActionProcessor)(action)
        }

    internal val clickUserPoint: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<ClickUserPointAction> { action ->
            ClickUserPointTransform(this@AuthActionProcessor)(action)
        }

    internal val updatePassKeyStatus: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<PassKeyUpdateStatusAction> { action ->
            PassKeyUpdateStatusTransform(this@AuthActionProcessor)(action)
        }

    internal val loginActionForAlreadyCreatedSession: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<LoginActionForAlreadyCreatedSession> { action ->
            LoginForAlreadyCreatedSessionProcessor(this@AuthActionProcessor).process(action)
        }

    /**
     * Opens the passkey verification page when a passkey is required and available, otherwise the
     * MFA page.
     */
    internal val passKeyOrTfaOpenAction: (Flow<out Action>) -> Flow<Action> =
        actionTransformer<MfaOpenAction> { action ->
            MfaOpenActionProcessor(this@AuthActionProcessor).process(action)
        }

    /**
     * Records a failed auto-login together with the session timestamps that emitActionsAfterLogin
     * stores in plain preferences. A stored 0, which is also the default for a missing key, means
     * no timestamp and is sent as null. Otherwise each diff is the stored nanoseconds minus now,
     * so a positive diff means that time is still ahead. Example: an expiry stored at now +
     * 3_000_000_000 gives session_expires_at_diff = 3_000_000_000, which is three seconds left.
     */
    suspend fun logAutoLoginFailed() {
        val now = currentEpochNanoseconds()
        val sessionExpiredAtTimeInNano = sharedPreference.load("PREFERENCE_KEY_SESSION_EXPIRED_AT_TIME_IN_NANO", 0L)
        val sessionMaybeRefreshAtTimeInNano = sharedPreference.load("PREFERENCE_KEY_SESSION_MAYBE_REFRESH_AT_TIME_IN_NANO", 0L)
        // The same now value is used for both diffs, so the two differences are measured against
        // one instant.
        networkStateLogger.logNetworkState(
            type = "auto_login_failed",
            domain = "login",
            additionalParams = mapOf(
                "session_expires_at" to sessionExpiredAtTimeInNano.takeIf { it != 0L },
                "session_maybe_refresh_at" to sessionMaybeRefreshAtTimeInNano.takeIf { it != 0L },
                "session_expires_at_diff" to sessionExpiredAtTimeInNano.takeIf { it != 0L }?.let { it - now },
                "session_maybe_refresh_at_diff" to sessionMaybeRefreshAtTimeInNano.takeIf { it != 0L }?.let { it - now }
            ),
        )
    }

    /**
     * Runs the login through processLoginResultFlow, with invokeLogin as the actual sign-in call,
     * and turns its failures into actions. HTTP errors become an AuthFailureHandleAction. An
     * UnknownHostException goes to handleNetworkError, whose catch is declared ahead of the
     * Throwable one. Any other throwable goes to handleLoginFailure. onCompletion runs
     * clearLoginFailureState after success, failure or cancellation. Callers can pass different
     * sign-in calls through this same error handling.
     */
    @Suppress("CognitiveComplexMethod")
    fun processLoginResult(
        loginInfo: LoginInfo,
        requireMFAFlow: Boolean = false,
        invokeLogin: suspend () -> UserAuthDto,
    ): Flow<Action> =
        flow {
            processLoginResultFlow(loginInfo, invokeLogin, requireMFAFlow, this@AuthActionProcessor)
        }.catchHttpError { e ->
                /**
                 * Errors relevant to SignIn
                 * */
                val (errorType, message) = parseError(e)

                // Only two server error types get a dedicated cause. A null type from parseError,
                // which means no error body could be read, falls into SIGNIN_UNKNOWN along with
                // every other type. Example: AuthErrorType.LIMIT_EXCEED maps to
                // SIGNIN_TOO_MAY_FAILURE.
                val type = when (errorType) {
                    AuthErrorType.AUTH_BLOCKED -> AuthFailureCauseType.SIGNIN_AUTH_BLOCK
                    AuthErrorType.LIMIT_EXCEED -> AuthFailureCauseType.SIGNIN_TOO_MAY_FAILURE
                    else -> AuthFailureCauseType.SIGNIN_UNKNOWN
                }

                // The message is the server's localized text only when localization is enabled.
                // Otherwise parseError returns null for it, and the failure handler receives only
                // the cause and the raw HTTP code.
                emit(
                    AuthFailureHandleAction(
                        failureCause = type,
                        httpErrorCode = e.rawCode,
                        localizedMessage = message,
                    ),
                )

                Logger.d("Failed on processLoginResult(). details : ${e.message} / ${loginInfo.email}")

            }.catchAndHandleError { e: UnknownHostException ->
                handleNetworkError(e)
            }.catchAndHandleError { e: Throwable ->
                handleLoginFailure(loginInfo, e)
            }.onCompletion { e ->
                clearLoginFailureState(loginInfo, this@AuthActionProcessor)
            }

    /**
     * Returns true only when a FIDO2 credential id is stored and the device lacks passkey support.
     * On passkey devices, biometricsAuthFlow takes the passkey path for login, so a stored FIDO2
     * id counts as unavailable there.
     */
    fun isFido2CredentialAvailable(): Boolean =
        encryptedSharedPreferences.contains(PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED) && !deviceHelper.isSupportPassKey

    /**
     * Only the cached favorites entry is removed. The session timestamps, the localization flag
     * and the FIDO2 credential id stay in preferences.
     */
    fun removePreferencesShouldRemovedAfterLogout() {
        sharedPreference.remove("PREFERENCE_KEY_CACHED_FAVORITES")
    }

    // Falls back to the V1 error body when the V2 body has no error; the message is only kept with localization enabled.
    internal fun parseError(error: HttpResponseException): Pair<AuthErrorType?, String?> {
        // With localization on, the V2 body is tried first and its message is kept. If V2 has no
        // error, the V1 error string is matched and the V1 message is kept. If neither body has an
        // error, both parts of the pair are null. Example: a body that can only be read as V1,
        // with an error text matching an AuthErrorType, yields that type and the V1 message.
        return if (deviceHelper.isLocalizationEnabled()) {
            val parsedError = error.parseIntoErrorBodyV2()

            // The let block produces the pair. A missing V2 error makes the chain yield null,
            // which sends control into the run block below.
            parsedError?.error?.let { _ ->
                findMatches(AuthErrorType.entries, parsedError) to parsedError.error?.message
            } ?: run {
                Logger.w(
                    "ErrorHandlerV2",
                    "Error parsing error body: ${error.cause?.message}"
                )

                val parsedErrorV1 = error.parseIntoErrorBodyV1()

                parsedErrorV1?.error?.let { _ ->
                    findMatches(AuthErrorType.entries, parsedErrorV1.error ?: "") to parsedErrorV1.message
                } ?: run {
                    Logger.e(
                        "ErrorHandlerV1",
                        "Error parsing error body: ${error.cause?.message}"
                    )
                    // Returning null here lets the trailing elvis turn the whole expression into a
                    // pair of nulls.
                    null
                }
            } ?: (null to null)
        } else {
            // Without localization, the same V2-then-V1 order picks the type, but the message part
            // of the returned pair is always null.
            val parsedError = error.parseIntoErrorBodyV2()
            val errorType = if (parsedError?.error != null) {
                findMatches(AuthErrorType.entries, parsedError)
            } else {
                Logger.w(
                    "ErrorHandlerV2",
                    "Error parsing error body: ${error.cause?.message}"
                )
                val errorV1 = error.parseIntoErrorBodyV1()
                if (errorV1?.error != null) {
                    findMatches(AuthErrorType.entries, errorV1.error ?: "")
                } else {
                    Logger.e(
                        "ErrorHandlerV1",
                        "Error parsing error body: ${error.cause?.message}"
                    )
                    null
                }
            }
            return errorType to null
        }
    }

    /**
     * Saves the internal flag under ENABLE_LOCALIZATION and mirrors it as an "internal" cookie
     * holding "true" or "false" for the app web endpoint. Web content loaded from that endpoint
     * therefore receives the same value.
     */
    fun setInternalUserInfoToWebKitCookie(
        isInternal: Boolean,
    ) {
        sharedPreference.save("ENABLE_LOCALIZATION", isInternal)
        cookieHelper.setWebkitCookie(
            urlString = deviceHelper.apiEndpoint.webEndpoint("app"),
            name = "internal",
            value = isInternal.toString()
        )
    }

    /**
     * Saving and resetting both call setWebViewAppInfo. Saving passes the logged-in user and
     * resetting leaves it out.
     */
    fun saveWebViewAppInfo(userInfo: UserVO) {
        setWebViewAppInfo(deviceHelper, userInfo)
    }

    fun resetWebViewAppInfo() {
        setWebViewAppInfo(deviceHelper)
    }


    /**
     * Chooses the sign-in method and prevents overlapping runs. Passkey-capable devices use the
     * passkey path unless the request removes the biometric credential. Removals, and devices
     * without passkey support, use the FIDO2 path. Example: isRemoveBiometric true on a passkey
     * device goes through authBiometricProcess, which verifies and then deletes the stored FIDO2
     * credential. The in-progress flag is cleared on a normal return and in both error catches.
     */
    internal fun biometricsAuthFlow(
        isRemoveBiometric: Boolean,
        isExtendSession: Boolean,
    ): Flow<Action> {
        return flow<Action> {
            // Ignore the request while another biometrics login is still running
            if (biometricsLoginInProgress) {
                Logger.d("Biometrics", "Login ignored")
                return@flow
            }
            biometricsLoginInProgress = true
            if (deviceHelper.isSupportPassKey && !isRemoveBiometric) {
                authPassKeyProcess(
                    flow = this@flow,
                    isSignIn = isExtendSession
                )
            } else {
                authBiometricProcess(
                    flow = this@flow,
                    isRegisteredCredentialIdFailed = isRemoveBiometric,
                    withTwoFactorAuth = isExtendSession
                )
            }
            biometricsLoginInProgress = false
        }.catchHttpError {
            biometricsLoginInProgress = false
        }.catchAndHandleError { _: Throwable ->
            biometricsLoginInProgress = false
        }
    }


    // Checks FIDO2 availability, shows the matching dialog or registers a credential,
    // and ends with the password-change check.
    internal suspend fun FlowCollector<Action>.registerBiometricProcess(
        checkIfPasswordMustBeChanged: Boolean,
        userVO: UserVO,
    ) {
        // Runs as an extension on the flow collector so it can emit results directly. Every path
        // past the availability check ends with the password-change check, except the early
        // returns taken when the user has logged out in the meantime.
        val fido2Availability = biometricHelper.checkFido2Availability()

        // FIDO2AvailabilityResult ordinal 2: no PIN/biometric is registered on the device yet
        if (fido2Availability.ordinal == 2) {
            // The dialog outlives this flow, so its callbacks call
            // dispatchPasswordMustBeChangedCheckActionIfNeeded, which sends through the
            // dispatcher, instead of emit. Both dismiss paths run the check, while the Settings
            // button only opens the device security settings.
            emit(
                ShowM3AlertDialogAction(
                    title = "PIN/Biometric registration required",
                    message = "To use PIN/Biometric unlock, you need to register your PIN/Biometric information on the device.",
                    confirmButtonText = "Settings",
                    dismissButtonText = "Cancel",
                    onDismissRequest = {
                        dispatchPasswordMustBeChangedCheckActionIfNeeded(
                            checkIfPasswordMustBeChanged,
                            userVO
                        )
                    },
                    onConfirmButtonClick = {
                        deviceHelper.openSecuritySettings()
                    },
                    onDismissButtonClick = {
                        dispatchPasswordMustBeChangedCheckActionIfNeeded(
                            checkIfPasswordMustBeChanged,
                            userVO
                        )
                    },
                )
            )
            return
        } else if (fido2Availability.ordinal == 1) {
            // FIDO2AvailabilityResult ordinal 1: the device doesn't support PIN/biometric authentication
            emit(
                ShowM3AlertDialogAction(
                    title = "PIN/Biometric authentication is not supported.",
                    message = "",
                    confirmButtonText = "OK",
                    onDismissRequest = {
                        dispatchPasswordMustBeChangedCheckActionIfNeeded(
                            checkIfPasswordMustBeChanged,
                            userVO
                        )
                    },
                    onConfirmButtonClick = {
                        dispatchPasswordMustBeChangedCheckActionIfNeeded(
                            checkIfPasswordMustBeChanged,
                            userVO
                        )
                    },
                )
            )
            return
        }
        // The registration options request identifies the device by its model, an "Android <OS
        // version>" platform string and the device UUID.
        val deviceId = deviceHelper.getUUID()
        val getRegistrationOptionsResponse = try {
            val platform = "Android ${deviceHelper.getOSVersion()}"
            val model = deviceHelper.deviceModelStr
            val requestDto = WebAuthnRegistrationOptionsRequestDto(model,platform,deviceId)

            webAuthnRepository.getRegistrationOptions(
                requestDto
            )
        } catch (e: Exception) {
            // A failed options request shows the generic error snackbar and still runs the
            // password-change check, because no registration prompt follows.
            emit(
                ShowBasicSnackBarAction(
                    localStartIconType = LocalStartIconType.FAILURE,
                    message = "There was an unexpected error.\nPlease try again later.",
                )
            )
            emitPasswordMustBeChangedCheckActionIfNeeded(checkIfPasswordMustBeChanged)
            return
        }

        if (authStatusProvider.isLoggedIn.not()) {
            // 도중에 로그아웃을 했으면 아무것도 하지 않는다.
            return
        }

        // The system prompt can stay open for a long time. Login is checked again after it
        // returns, and a result for a logged-out user is dropped.
        val biometricRegisterResult =
            biometricHelper.requestFido2Register(getRegistrationOptionsResponse)

        if (authStatusProvider.isLoggedIn.not()) {
            return
        }

        when (biometricRegisterResult) {
            is RequestFido2RegistrationResult.Canceled -> {
                // Nothing to show when the user cancels the registration.
            }

            is RequestFido2RegistrationResult.Error -> {
                emit(
                    ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.FAILURE,
                        message = "There was an unexpected error.\nPlease try again later.",
                    )
                )
            }

            is RequestFido2RegistrationResult.Success -> {
                // The server registration is saved first. The credential id is written locally
                // only after that succeeds, so a rejected registration leaves no local id for
                // isFido2CredentialAvailable to find. CheckBiometricInfoAction then refreshes the
                // biometric state.
                try {
                    webAuthnRepository.setRegistration(
                        request = biometricRegisterResult.webAuthnRegistrationRequestDto
                    )
                    encryptedSharedPreferences.save(
                        "PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED",
                        biometricRegisterResult.webAuthnRegistrationRequestDto.id
                    )
                    emit(
                        ShowBasicSnackBarAction(
                            localStartIconType = LocalStartIconType.SUCCESS,
                            message = "PIN/Biometric authentication has been activated",
                        )
                    )
                    emit(CheckBiometricInfoAction)
                } catch (e: Exception) {
                    emit(
                        ShowBasicSnackBarAction(
                            localStartIconType = LocalStartIconType.FAILURE,
                            message = "There was an unexpected error.\nPlease try again later.",
                        )
                    )
                }
            }
        }

        // Cancel, error and success all reach this point, so the password-change check follows any
        // completed prompt.
        emitPasswordMustBeChangedCheckActionIfNeeded(
            checkIfPasswordMustBeChanged
        )
    }

    /**
     * Handles FIDO2 login or credential removal. isRegisteredCredentialIdFailed marks a removal,
     * and after a successful signature the stored id is deleted instead of logging in. Unlike in
     * registerBiometricProcess, these availability dialogs have no dismiss callback, so closing
     * them only ends the attempt.
     */
    private suspend fun authBiometricProcess(
        flow: FlowCollector<Action>,
        isRegisteredCredentialIdFailed: Boolean,
        withTwoFactorAuth: Boolean
    ) {
        when (biometricHelper.checkFido2Availability()) {
            FIDO2AvailabilityResult.BIOMETRICS_NOT_REGISTERED -> {
                flow.emit(
                    ShowM3AlertDialogAction(
                        title = "PIN/Biometric registration required",
                        message = "To use PIN/Biometric unlock, you need to register your PIN/Biometric information on the device.",
                        confirmButtonText = "Settings",
                        dismissButtonText = "Cancel",
                        onConfirmButtonClick = {
                            deviceHelper.openSecuritySettings()
                        }
                    )
                )
                return
            }

            FIDO2AvailabilityResult.NOT_AVAILABLE -> {
                flow.emit(
                    ShowM3AlertDialogAction(
                        title = "PIN/Biometric not supported",
                        message = "",
                        confirmButtonText = "OK",
                    )
                )
                return
            }

            else -> {}
        }

        val authOptionCredentialId =
            encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
        // With no stored id, a removal still runs deleteCredentialId. That call removes the local
        // entry and emits the deactivation snackbar and CheckBiometricInfoAction. A login with no
        // stored id only shows an error toast.
        if (authOptionCredentialId.isEmpty()) {
            if (isRegisteredCredentialIdFailed) {
                deleteCredentialId(flow)
            } else {
                flow.emit(
                    ShowErrorToastAction(
                        errorMessageStr = "No credential ID"
                    )
                )
            }
            return
        }

        // BiometricsFetchStartedAction is emitted only here, so the earlier returns need no
        // finished action. Every return from this point on emits BiometricsFetchFinishedAction,
        // which keeps the started and finished actions paired.
        val authOptions = try {
            flow.emit(BiometricsFetchStartedAction)
            webAuthnRepository.getAuthOptions(
                WebAuthnAuthOptionsRequestDto(authOptionCredentialId)
            )
        } catch (exception: Exception) {
            flow.emit(
                ShowBasicSnackBarAction(
                    message = "There was an unexpected error.\nPlease try again later.",
                    localStartIconType = LocalStartIconType.FAILURE
                )
            )
            flow.emit(BiometricsFetchFinishedAction)
            return
        }

        // Stop if the stored credential was cleared while the options were fetched
        if (encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
                .isEmpty()) {
            flow.emit(BiometricsFetchFinishedAction)
            return
        }
        // requestFido2Auth shows the device prompt with the fetched options. Its result decides
        // between login, removal and error UI.
        handleFido2Result(
            flow = flow,
            result = biometricHelper.requestFido2Auth(authOptions),
            isRegisteredCredentialIdFailed = isRegisteredCredentialIdFailed,
            withTwoFactorAuth = withTwoFactorAuth
        )
    }

    private suspend fun handleFido2Result(
        result: RequestFido2AuthResult,
        isRegisteredCredentialIdFailed: Boolean,
        withTwoFactorAuth: Boolean,
        flow: FlowCollector<Action>
    ) {
        // The id is checked again after the prompt because it may have been removed while the user
        // was authenticating. If it is gone, the prompt result is ignored.
        if (encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "").isEmpty()) {
            flow.emit(BiometricsFetchFinishedAction)
            return
        }
        when (result) {
            is RequestFido2AuthResult.Success -> {
                try {
                    // HTTP cookies are cleared before the signed request is sent. If the request
                    // or the removal that follows throws, restoreAuthCookies is called and a
                    // generic snackbar is shown instead of a success action.
                    cookieHelper.clearHttpCookies()
                    webAuthnRepository.requestAuth(result.webAuthnAuthRequestDto)
                    if (isRegisteredCredentialIdFailed) {
                        deleteCredentialId(flow)
                    } else {
                        flow.emit(BiometricsLoginSuccessAction(withTwoFactorAuth))
                    }
                } catch (exception: Exception) {
                    cookieHelper.restoreAuthCookies()
                    flow.emit(
                        ShowBasicSnackBarAction(
                            message = "There was an unexpected error.\nPlease try again later.",
                            localStartIconType = LocalStartIconType.FAILURE
                        )
                    )
                }
            }

            is RequestFido2AuthResult.Error -> {
                // A failed prompt during login shows a dialog that cannot be hidden, and its
                // button opens the login dialog through the dispatcher. During a removal, only a
                // snackbar appears.
                if (!isRegisteredCredentialIdFailed) {
                    flow.emit(
                        ShowOneBtnSimpleDialogAction(
                            title = "Session invalid",
                            content = "Your session has expired\nPlease log in again to proceed",
                            okBtnText = "Log in again",
                            onClickOkBtn = {
                                dispatcher.dispatch(
                                    PageNavigateAction(page = Page.LoginDialog)
                                )
                            },
                            isAvailableHide = false
                        )
                    )
                } else {
                    flow.emit(
                        ShowBasicSnackBarAction(
                            message = "An unexpected error has occurred.\nPlease try again.",
                            localStartIconType = LocalStartIconType.FAILURE
                        )
                    )
                }
            }

            is RequestFido2AuthResult.Canceled -> {}
        }

        flow.emit(BiometricsFetchFinishedAction)
    }

    /**
     * The server deletion runs first, so if it throws, the local id stays and the exception passes
     * to the caller. The local entry is removed only after the server accepts the deletion, and
     * then the snackbar and CheckBiometricInfoAction are emitted.
     */
    private suspend fun deleteCredentialId(
        collector: FlowCollector<Action>
    ) {
        val credentialId = encryptedSharedPreferences.load("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED", "")
        // delete webAuthn credentialId
        webAuthnRepository.deleteRegistration(credentialId)

        // delete locally saved credential
        encryptedSharedPreferences.remove("PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED")

        collector.emit(
            ShowBasicSnackBarAction(
            localStartIconType = LocalStartIconType.SUCCESS,
            message = "PIN/Biometric authentication has been deactivated")
        )

        // re-check the biometric state
        collector.emit(CheckBiometricInfoAction)
    }


    // Loads the user's data in parallel, emits the login action and stores the session details.
    internal suspend fun emitActionsAfterLogin(
        userVO: UserVO? = null,
        flowableCollector: FlowCollector<Action>,
        isExtendSession: Boolean = false,
        isAutoLogin: Boolean = false
    ): UserVO = coroutineScope {
        // All seven loads start at once as children of coroutineScope. If one throws, the scope
        // cancels the rest and the exception leaves this function. The scope also waits for every
        // child, so loads a branch never awaits still finish before the user is returned.
        val userBlockInfo = async { fetchUserBlockInfos(this@AuthActionProcessor) }
        val userKycStatus = async { fetchUserKycStatus(userRepository) }
        val userTier = async { fetchUserTier(userRepository) }
        val user = async { resolveUser(this@AuthActionProcessor, userVO) }
        val userVipTrialReferrer = async { fetchUserVipTrialReferrer(userRepository) }
        val stripBanner = async { fetchUserStripBanner(this@AuthActionProcessor) }
        // This load receives the user Deferred rather than a user, so it can await the resolved
        // user itself while running alongside the other loads.
        val deviceSpecificUserData = async { fetchDeviceSpecificUserData(this@AuthActionProcessor, user) }

        // The AUTH_TOKEN_KEY entry is overwritten with null on every call, before any action is
        // emitted.
        encryptedSharedPreferences.saveNullable("AUTH_TOKEN_KEY", null)

        // A fresh login emits ConnectWebSocketWithLoginAction with five of the results. Extended
        // sessions and auto-logins emit LoginSuccessAction with all seven loads, the websocket
        // event flows and both flags. Example: isAutoLogin true with isExtendSession false takes
        // the LoginSuccessAction branch.
        val action: Action = if (!isExtendSession && !isAutoLogin) {
            ConnectWebSocketWithLoginAction(
                user.await(),
                userBlockInfo.await(),
                userKycStatus.await(),
                userTier.await(),
                stripBanner.await()
            )
        } else {
            val loginUser = user.await()
            val blockInfo = userBlockInfo.await()
            val kycStatus = userKycStatus.await()
            val tier = userTier.await()
            val banner = stripBanner.await()
            // The websocket event flows are passed on as flow objects, and nothing here collects
            // them.
            val userAlertsFlow = webSocketRepository.event.userAlertsFlow
            val newPositionInsertFlow = webSocketRepository.event.newPositionInsertFlow
            val notificationUpdateFlow = webSocketRepository.event.notificationUpdateFlow
            val deviceData = deviceSpecificUserData.await()
            val vipTrialReferrer = userVipTrialReferrer.await()
            LoginSuccessAction(
                loginUser,
                blockInfo,
                kycStatus,
                tier,
                userAlertsFlow,
                newPositionInsertFlow,
                notificationUpdateFlow,
                deviceData,
                banner,
                isAutoLogin,
                isExtendSession,
                vipTrialReferrer
            )
        }
        flowableCollector.emit(action)

        val loggedInUser = user.await()
        // The monitoring user record gets the user's id, email and name, plus the device UUID and
        // the installation id.
        datadogHelper.setUserInfo(
            loggedInUser.userId.toString(),
            loggedInUser.email,
            loggedInUser.name,
            mapOf(
                "deviceId" to deviceHelper.getUUID(),
                "prexInstallationID" to deviceHelper.prexInstallationId()
            )
        )
        // Both times are stored as epoch nanoseconds, or 0 when the user has no such time.
        // logAutoLoginFailed reads 0 as missing.
        sharedPreference.save(
            "PREFERENCE_KEY_SESSION_EXPIRED_AT_TIME_IN_NANO",
            loggedInUser.sessionExpireAt?.epochTimeInNano() ?: 0L
        )
        sharedPreference.save(
            "PREFERENCE_KEY_SESSION_MAYBE_REFRESH_AT_TIME_IN_NANO",
            loggedInUser.sessionRefreshTriggerAfter?.epochTimeInNano() ?: 0L
        )

        flowableCollector.emit(GetI18nRegulationPolicyAction)

        // An extended session refreshes the asset and earn data that the previous session loaded
        if (isExtendSession) {
            flowableCollector.emit(AssetRefreshAction(assetWebSocketTopicRequester, loggedInUser))
            flowableCollector.emit(RequestEarnPrivateInfoAction(earnWebSocketTopicRequester))
        }

        // The server language is set from the device's system language, resolved through
        // Localization.findCurrentLanguage. This is the last step before the user is returned.
        val systemLanguage = deviceHelper.getSystemLanguage()
        authRepository.changeLanguage(Localization.findCurrentLanguage(systemLanguage).code)
        loggedInUser
    }

    /**
     * The MFA variant emits only the regulation policy request and, for an extended session, the
     * earn private info request. It loads no user data and returns nothing.
     */
    internal suspend fun emitActionsAfterMFALogin(
        flowableCollector: FlowCollector<Action>,
        isExtendSession: Boolean = false,
        isAutoLogin: Boolean = false
    ) {
        coroutineScope {
            flowableCollector.emit(GetI18nRegulationPolicyAction)
            if (isExtendSession) {
                flowableCollector.emit(RequestEarnPrivateInfoAction(earnWebSocketTopicRequester))
            }
        }
    }


    // Passkey sign-in: fetches the auth options, requests the passkey and emits the
    // matching action for each outcome, always finishing with BiometricsFetchFinishedAction.
    private suspend fun authPassKeyProcess(flow: FlowCollector<Action>, isSignIn: Boolean) {
        val authOptions = try {
            flow.emit(BiometricsFetchStartedAction)
            webAuthnRepository.getPassKeyAuthOptions()
        } catch (error: Exception) {
            // A failed options fetch becomes the error dialog from getPassKeyErrorAction. That
            // dialog shows the limit message when the server reports the passkey maximum.
            flow.emit(getPassKeyErrorAction(error))
            flow.emit(BiometricsFetchFinishedAction)
            return
        }
        // Each prompt outcome produces at most one action, emitted after the when. Cancel gives
        // none, a plain error gives PassKeySignInFailedAction, and provider and DOM errors give a
        // detail dialog. Success emits the login action inside its own branch and yields null
        // unless the server call fails.
        val action: Action? = when (val result = passKeyHelper.requestPassKeyAuth(authOptions)) {
            is RequestPassKeyAuthResult.Canceled -> {
                null
            }

            is RequestPassKeyAuthResult.Error -> {
                PassKeySignInFailedAction
            }

            is RequestPassKeyAuthResult.GetCredentialProviderConfigurationError -> {
                // The configuration details are logged and also placed in the detail part of the
                // dialog for support. They cover the OS version, the Google Play Services version
                // and the reason reported by Google Play Services.
                val webAuthnAuthOptionsVO = result.webAuthnAuthOptionsVO
                val credentialRequest = result.credentialRequest
                val os = deviceHelper.getOSVersion()
                val gpsVersion = passKeyHelper.getGooglePlayServicesVersionName()
                val failureReason = passKeyHelper.getErrorReasonCantGooglePlayServices()
                Logger.i(
                    "PassKey",
                    "GetCredentialProviderConfigurationError :webAuthnAuthOptionsVO: ${webAuthnAuthOptionsVO}" +
                            "credentialRequest: ${credentialRequest}" +
                            "OS Version ${os}" +
                            "Google Play Services version: ${gpsVersion}" +
                            "Google Play Services Error Reason: ${failureReason}"
                )
                val messageTitle = "Couldn't find a passkey provider."
                val messageBody =
                    "To use a passkey, the following environment is required:" +
                            "\n • Android version 9 or higher" +
                            "\n • The latest version of Google Play Services" +
                            "\n • The latest version of Samsung Pass or Google Chrome must be installed and logged in" +
                            "\n\nPlease verify the above environment, and if the issue persists, click “See detail” and report the displayed information to customer support." +
                            "\nAlternatively you can proceed with authentication by clicking “My passkeys are not available” instead of using passkey authentication."
                val messageDetail =
                    "OS Version: ${deviceHelper.getOSVersion()}" +
                            "\nGoogle Play Services version: ${passKeyHelper.getGooglePlayServicesVersionName()}" +
                            "\nGoogle Play Services Error Reason: ${passKeyHelper.getErrorReasonCantGooglePlayServices()}" +
                            "\n"
                ShowSeeDetailDialogAction(
                    title = messageTitle,
                    content = messageBody,
                    detailContent = messageDetail,
                    rightBtnText = "Dismiss",
                    leftBtnText = "See detail"
                )

            }

            is RequestPassKeyAuthResult.DomError -> {
                // A DOM error shows the generic reload message, with the helper's error text as
                // the detail.
                ShowSeeDetailDialogAction(
                    title = "Error",
                    content = "There was an unexpected error.\nPlease try loading the page again.",
                    detailContent = result.errorMsg
                )
            }

            is RequestPassKeyAuthResult.Success -> {
                try {
                    cookieHelper.clearHttpCookies()
                    webAuthnRepository.requestPassKeyAuth(result.webAuthnAuthRequestDto)
                    flow.emit(BiometricsLoginSuccessAction(isSignIn))
                    null
                } catch (error: Exception) {
                    cookieHelper.restoreAuthCookies()
                    // The V1 error string decides the outcome. PASSKEY_VERIFICATION_ERROR becomes
                    // PassKeySignInFailedAction, and any other or unreadable body gets the generic
                    // error dialog. Exceptions that are not HttpResponseException have no body and
                    // also take the generic path.
                    val errorType =
                        (error as? HttpResponseException)?.parseIntoErrorBodyV1()?.error
                    when (errorType) {
                        AuthErrorType.PASSKEY_VERIFICATION_ERROR.error -> PassKeySignInFailedAction
                        else -> getPassKeyErrorAction(error)
                    }
                }
            }
        }
        action?.let { safeAction ->
            flow.emit(safeAction)
        }
        flow.emit(BiometricsFetchFinishedAction)
    }

    /**
     * Builds the error dialog shared by passkey sign-in and passkey registration. Only a V1 body
     * whose error equals PASSKEY_MAX_COUNT_EXCEEDED gets the limit message, and everything else
     * gets the generic connection error. onDismiss runs from both the right button and the
     * see-detail button.
     */
    private fun getPassKeyErrorAction(exception: Exception, onDismiss: () -> Unit = {}): Action {
        val tappedErrorItem = (exception as? HttpResponseException)?.parseIntoErrorBodyV1()

        val (title, message) = when {
            tappedErrorItem != null && tappedErrorItem.error == AuthErrorType.PASSKEY_MAX_COUNT_EXCEEDED.error -> Pair("Error", "You have reached the maximum limit of 10 passkeys. To add a new passkey, please delete an existing one.")
            else -> Pair("Unable to connect", "There was an unexpected error.\nPlease try loading the page again.")
        }
        // For HTTP errors the detail reads status code, status text and message, for example "409
        // Conflict <message>". Other exceptions show their message, and a null message becomes the
        // text "null".
        val seeMoreDescription = if (exception is HttpResponseException) {
            "${exception.status.code} ${exception.status.msg} ${exception.message}"
           } else {
               exception.message.toString()
           }
        return ShowSeeDetailDialogAction(
            title = title,
            content = message,
            detailContent = seeMoreDescription,
            onClickRightBtn = onDismiss,
            rightBtnText = "Dismiss",
            onClickSeeDetailBtn = onDismiss,
            leftBtnText = "See detail"
        )
    }

    // Requests registration options, runs the passkey registration and emits
    // the resulting navigation and message actions.
    @Suppress("Detekt.LongMethod", "Detekt.ReturnCount")
    internal suspend fun registerPassKeyProcess(
        collector: FlowCollector<Action>,
        fromSettings: Boolean,
        goToPassKeyManagePage: Boolean,
        checkPasswordMustBeChanged: Boolean,
        userVO: UserVO?,
        mfaScope: MfaScope? = null,
        mfaToken: String? = null,
    ) {
        // Registers a passkey, either from login or from settings. After the options fetch, any
        // path returns early when the user has logged out in the meantime, and those returns skip
        // the password-change check. mfaToken is attached to the registration sent to the server.
        // mfaScope only affects the back navigation after a successful settings registration.
        val deviceId = deviceHelper.getUUID()
        val result = try {
            val registerOptionDto = WebAuthnRegistrationOptionsRequestDto(
                device = deviceHelper.deviceModelStr,
                os = "Android" + " " + deviceHelper.getOSVersion(),
                adid = deviceId,
            )
            webAuthnRepository.getPassKeyRegistrationOptions(
                request = registerOptionDto,
            )
        } catch (e: Exception) {
            // Outside settings, the passkey manage page opens first and receives the
            // password-change flag as a parameter. The error dialog is then emitted after it, so
            // it appears over that page.
            if (!fromSettings) {
                collector.emit(
                    PageNavigateAction(
                        page = Page.PassKeyManagePage,
                        param = mapOf(NavigationParamKey.CheckPasswordMustBeChanged.key to checkPasswordMustBeChanged),
                    ),
                )
            }

            collector.emit(
                getPassKeyErrorAction(e) {
                    onRegistrationOptionsErrorDismiss(
                        this,
                        checkPasswordMustBeChanged,
                        fromSettings,
                        userVO
                    )
                },
            )
            return
        }

        if (!authStatusProvider.isLoggedIn) return

        val requestPassKeyRegistrationResult =
            passKeyHelper.requestPassKeyRegister(
                registrationOption = result,
            )

        if (!authStatusProvider.isLoggedIn) return

        when (requestPassKeyRegistrationResult) {
            is RequestPassKeyRegistrationResult.Canceled -> {
                // A cancelled prompt runs only the password-change check, with no message.
                collector.emitPasswordMustBeChangedCheckActionIfNeeded(checkPasswordMustBeChanged)
                return
            }

            is RequestPassKeyRegistrationResult.Error -> {
                collector.emit(
                    ShowBasicSnackBarAction(
                        message = "There was an unexpected error.\nPlease try again later.",
                        localStartIconType = LocalStartIconType.FAILURE,
                    ),
                )

                collector.emitPasswordMustBeChangedCheckActionIfNeeded(checkPasswordMustBeChanged)

                return
            }

            is RequestPassKeyRegistrationResult.DomError -> {
                // A DOM error is treated as a duplicate passkey. The screen navigates back once,
                // and then the detail dialog with the helper's error text is emitted.
                collector.emit(BackNavigateAction)
                val errorMsg = requestPassKeyRegistrationResult.errorMsg
                val action = ShowSeeDetailDialogAction(
                    title = "Error",
                    content = "Duplicate passkey. To add one, please delete the existing passkey first.",
                    detailContent = errorMsg,
                    onClickRightBtn = {
                        onDuplicatePassKeyDismiss(
                            this,
                            checkPasswordMustBeChanged,
                            userVO
                        )
                    },
                    onDismissRequest = {
                        onDuplicatePassKeyDialogDismissRequest(
                            this,
                            checkPasswordMustBeChanged,
                            userVO
                        )
                    },
                )
                collector.emit(action)

                return
            }

            is RequestPassKeyRegistrationResult.UnknownError -> {
                // An unknown error shows the helper's message and ends here without the
                // password-change check.
                val action = ShowBasicSnackBarAction(
                    message = requestPassKeyRegistrationResult.errorMsg,
                    localStartIconType = LocalStartIconType.FAILURE,
                )

                collector.emit(action)
                return
            }

            is RequestPassKeyRegistrationResult.Success -> {
                try {
                    // copy keeps the registration data and changes only mfaSessionToken, which is
                    // null when no token was passed.
                    val regData = requestPassKeyRegistrationResult.webAuthnRegistrationRequestDto.copy(
                        mfaSessionToken = mfaToken,
                    )
                    webAuthnRepository.setPassKeyRegistration(
                        request = regData,
                    )
                    val action = ShowBasicSnackBarAction(
                        message = "Your passkey was successfully added",
                        localStartIconType = LocalStartIconType.SUCCESS,
                    )
                    collector.emit(action)

                    /*  Go to PassKey Manage Page (Only From Login) */
                    if (!fromSettings) {
                        // From login, goToPassKeyManagePage decides between two outcomes. Either
                        // the manage page opens with the password-change flag as its parameter, or
                        // the check runs immediately.
                        if (goToPassKeyManagePage) {
                            collector.emit(
                                PageNavigateAction(
                                    page = Page.PassKeyManagePage,
                                    param = mapOf(NavigationParamKey.CheckPasswordMustBeChanged.key to checkPasswordMustBeChanged),
                                ),
                            )
                        } else {
                            collector.emitPasswordMustBeChangedCheckActionIfNeeded(checkPasswordMustBeChanged)
                        }
                    } else {
                        // From settings, one back navigation happens when an MFA scope other than
                        // FirstRegisterPasskey is given. With no scope, or for a first passkey,
                        // the screen stays where it is. The manage list then refreshes before the
                        // check runs.
                        if (mfaScope != null && mfaScope != MfaScope.FirstRegisterPasskey) {
                            collector.emit(BackNavigateAction)
                        }
                        collector.emit(PassKeyManageUpdateListAction)
                        collector.emitPasswordMustBeChangedCheckActionIfNeeded(checkPasswordMustBeChanged)
                    }
                } catch (e: Exception) {
                    // A failed server save follows the same order as an options failure: the page
                    // opens first, then the dialog with the same dismiss handling.
                    if (!fromSettings) {
                        collector.emit(
                            PageNavigateAction(
                                page = Page.PassKeyManagePage,
                                param = mapOf(NavigationParamKey.CheckPasswordMustBeChanged.key to checkPasswordMustBeChanged),
                            ),
                        )
                    }

                    collector.emit(
                        getPassKeyErrorAction(e) {
                            onPassKeyRegistrationErrorDismiss(
                                this,
                                checkPasswordMustBeChanged,
                                fromSettings,
                                userVO
                            )
                        },
                    )
                }
            }

            is RequestPassKeyRegistrationResult.CreateCredentialProviderConfigurationError -> {
                // A provider configuration error logs and shows the same environment details as
                // passkey sign-in. This path also ends without the password-change check.
                Logger.i(
                    "PassKey",
                    "CreateCredentialProviderConfigurationError :webAuthnRegistrationOptionsVO: ${requestPassKeyRegistrationResult.webAuthnRegistrationOptionsVO}" +
                        "credentialRequest: ${requestPassKeyRegistrationResult.credentialRequest}" +
                        "OS Version ${deviceHelper.getOSVersion()}" +
                        "Google Play Services version: " +
                        passKeyHelper.getGooglePlayServicesVersionName() +
                        "Google Play Services Error Reason: " +
                        passKeyHelper.getErrorReasonCantGooglePlayServices()
                )
                val action = ShowSeeDetailDialogAction(
                    title = "Couldn't find a passkey provider.",
                    content = "To use a passkey, the following environment is required:\n • Android version 9 or higher\n • The latest version of Google Play Services\n • The latest version of Samsung Pass or Google Chrome must be installed and logged in\n\nPlease verify the above environment, and if the issue persists, click “See detail” and report the displayed information to customer support.\nAlternatively you can proceed with authentication by clicking “My passkeys are not available” instead of using passkey authentication.",
                    detailContent = "OS Version: " + deviceHelper.getOSVersion() + "\n" +
                        "Google Play Services version: " + passKeyHelper.getGooglePlayServicesVersionName() + "\n" +
                        "Google Play Services Error Reason: " + passKeyHelper.getErrorReasonCantGooglePlayServices() + "\n",
                    rightBtnText = "Dismiss",
                    leftBtnText = "See detail",
                )
                collector.emit(action)
                return
            }
        }
    }

    /**
     * Emits the UserPasswordMustBeChanged start-up job when the flag is set, and is meant for use
     * inside a running flow. Callbacks that fire after the flow has ended use the dispatcher-based
     * version instead, which sends the same action. isForceStart is false in both versions.
     */
    private suspend fun FlowCollector<Action>.emitPasswordMustBeChangedCheckActionIfNeeded(
        isWeakPassword: Boolean
    ) {
        if (isWeakPassword) {
            emit(
                StartUpStartJobAction(
                    initialStartUpJob = StartUpJob.UserPasswordMustBeChanged,
                    isForceStart = false
                )
            )
        }
    }

    /**
     * Sends the same start-up action as the emitting version, but through the dispatcher. This
     * works from dialog callbacks that run after the collecting flow has finished.
     */
    internal fun dispatchPasswordMustBeChangedCheckActionIfNeeded(
        isWeakPassword: Boolean,
        userVO: UserVO?
    ) {
        if (isWeakPassword) {
            dispatcher.dispatch(
                StartUpStartJobAction(
                    initialStartUpJob = StartUpJob.UserPasswordMustBeChanged,
                    isForceStart = false
                )
            )
        }
    }

    /**
     * Returns a fixed name, so logs and string forms show only the class name and no instance
     * details.
     */
    override fun toString(): String {
        return "AuthActionProcessor"
    }
}

/**
 * Dismissing an error from a passkey registration started in settings runs the password-change
 * check; started elsewhere, the passkey manage page was opened with that check as its parameter.
 */
private fun onRegistrationOptionsErrorDismiss(
    processor: AuthActionProcessor,
    checkPasswordMustBeChanged: Boolean,
    fromSettings: Boolean,
    userVO: UserVO?,
) {
    if (fromSettings) {
        processor.dispatchPasswordMustBeChangedCheckActionIfNeeded(checkPasswordMustBeChanged, userVO)
    }
}

/**
 * A failed registration save gets the same dismiss handling as a failed options fetch.
 */
private fun onPassKeyRegistrationErrorDismiss(
    processor: AuthActionProcessor,
    checkPasswordMustBeChanged: Boolean,
    fromSettings: Boolean,
    userVO: UserVO?,
) = onRegistrationOptionsErrorDismiss(processor, checkPasswordMustBeChanged, fromSettings, userVO)

/**
 * The duplicate-passkey dialog follows a back navigation, so closing it either way runs the
 * password-change check here.
 */
private fun onDuplicatePassKeyDismiss(
    processor: AuthActionProcessor,
    checkPasswordMustBeChanged: Boolean,
    userVO: UserVO?,
) {
    processor.dispatchPasswordMustBeChangedCheckActionIfNeeded(checkPasswordMustBeChanged, userVO)
}

/**
 * The dialog's dismiss request runs the same password-change check as its right button.
 */
private fun onDuplicatePassKeyDialogDismissRequest(
    processor: AuthActionProcessor,
    checkPasswordMustBeChanged: Boolean,
    userVO: UserVO?,
) = onDuplicatePassKeyDismiss(processor, checkPasswordMustBeChanged, userVO)
