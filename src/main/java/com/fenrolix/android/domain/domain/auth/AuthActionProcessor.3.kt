package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.auth.helpers.PassKeyHelper
import com.fenrolix.auth.mfa.repository.MFARepository
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DatadogHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ExperimentHelper
import com.fenrolix.core.helpers.NetworkStateLogger
import com.fenrolix.core.helpers.PushHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion

// Each transformer below filters the incoming actions for its own action type and
// flat-maps every match into the actions it produces.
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

	/**
	 * Property initializers declared below this block run after it, so the processor is created
	 * and handed this instance before the transformer properties are assigned. Work runs on a
	 * scope over the default dispatcher.
	 */
	init {
		setActionProcessor(createActionProcessor(CoroutineScope(PrexDispatchers.default), this))
	}

	/**
	 * The passkey check comes before logout. Its result is dispatched as UpdatePassKeyStatus and
	 * handled by updatePassKeyStatus below.
	 */
	internal val checkBeforeLogoutExplicitly: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.CheckBeforeLogoutExplicitly> {
			flowOf(Action.UpdatePassKeyStatus(passKeyHelper.isCredentialsExisting()))
		}

	internal val login: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.Login> { action ->
			authRepository.login(action)
		}

	/**
	 * This runs after a successful biometric prompt. The prompt itself is started by
	 * biometricsLogin.
	 */
	internal val biometricsLoginSuccess: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.BiometricsLoginSuccess> { action ->
			authRepository.loginWithBiometrics(action)
		}

	// Guards against several auto-login requests running at the same time.
	internal var isAutoLoginProcessing = AtomicBoolean(false)

	/**
	 * If an auto-login is already in flight, a second AutoLogin is dropped, not queued, and
	 * produces no actions.
	 */
	internal val autoLogin: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.AutoLogin> { action ->
			if (!isAutoLoginProcessing.compareAndSet(false, true)) {
				emptyFlow()
			} else {
				// onCompletion fires on normal completion, on error and on cancellation, so the
				// flag is always released. Without it every later AutoLogin would get an empty
				// flow.
				authRepository.autoLogin(action).onCompletion { isAutoLoginProcessing.set(false) }
			}
		}

	internal val loginWithCaptcha: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.LoginWithCaptcha> { action ->
			authRepository.loginWithCaptcha(action)
		}

	/**
	 * A TFA login is re-dispatched as a plain Login carrying the same state, so it goes through
	 * the login transformer above.
	 */
	internal val loginWithTfa: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.LoginWithTfa> { action ->
			flowOf(Action.Login(action.state))
		}

	internal val authFailureHandle: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.AuthFailure> {
			// Any AuthFailure becomes a logout that keeps state (preserveState = true). The title
			// marks which path started the logout.
			flowOf(Action.Logout(preserveState = true, title = "At Auth Failure Handler"))
		}

	internal val logout: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.Logout> { action ->
			authRepository.logout(action)
		}

	internal val userKycStatus: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestUserKycStatus> { action ->
			userRepository.requestUserKycStatus(action)
		}

	internal val userInfo: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.UserInfo> { action ->
			userRepository.requestUserInfo(action)
		}

	internal val userBlockInfo: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.UserBlockInfo> { action ->
			userRepository.requestUserBlockInfo(action)
		}

	internal val requestGoogleSSO: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestGoogleSSO> { action ->
			googleSSOHelper.requestGoogleSSO(action)
		}

	internal val requestGoogleSSOAccountSuccessAndTryLogin: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestGoogleSSOAccountSuccessAndTryLogin> { action ->
			authRepository.loginWithGoogle(action)
		}

	internal val requestCreateBySocial: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestCreateBySocial> { action ->
			authRepository.createBySocial(action)
		}

	internal val requestSignUpAction: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestSignUpAction> { action ->
			authRepository.signUp(action)
		}

	internal val requestSignUpWithCaptchaAction: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestSignUpWithCaptchaAction> { action ->
			authRepository.signUpWithCaptcha(action)
		}

	internal val verificationEmail: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.VerificationEmail> { action ->
			authRepository.requestVerificationEmail(action)
		}

	internal val authForSignUpAction: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.AuthForSignUpAction> { action ->
			authRepository.authForSignUp(action)
		}

	internal val emailVerificationPageStarted: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.EmailVerificationPageStarted> { action ->
			authRepository.emailVerificationPageStarted(action)
		}

	internal val closeEmailVerification: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.CloseEmailVerification> { action ->
			authRepository.closeEmailVerification(action)
		}

	/**
	 * Both calls run when the action is processed, before anything is emitted. The user id is
	 * passed to Datadog as a string.
	 */
	internal val sideEffectAfterLogin: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.SideEffectAfterLogin> { action ->
			datadogHelper.updateTags(deviceHelper.getDeviceFingerPrintID(), action.state.loginUserData.userId.toString())
			pushHelper.registerFcmToken()
			// This starts a chain: RequestGetIterableToken goes to requestIterableToken, whose
			// success action goes to requestIterableTokenSuccess.
			flowOf(Action.RequestGetIterableToken)
		}

	/**
	 * Logout cleanup only clears WebView cookies and dispatches nothing further.
	 */
	internal val sideEffectAfterLogout: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.SideEffectAfterLogout> {
			cookieHelper.clearWebViewCookies()
			emptyFlow()
		}

	internal val requestIterableToken: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestGetIterableToken> { action ->
			authRepository.requestIterableToken(action)
		}

	/**
	 * This is the last step of the Iterable token chain begun in sideEffectAfterLogin.
	 */
	internal val requestIterableTokenSuccess: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestGetIterableTokenSuccess> { action ->
			pushHelper.updateIterableToken(action)
		}

	internal val requestBoardInfoAction: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestBoardInfo> { action ->
			userRepository.requestBoardInfo(action)
		}

	internal val checkBiometricInfoAction: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.CheckBiometricsInfo> { action ->
			biometricHelper.checkBiometricsInfo(action)
		}

	/**
	 * The biometric helper owns the prompt. Its result is expected to come back as a further
	 * action such as BiometricsLoginSuccess.
	 */
	internal val biometricsLogin: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.BiometricsLogin> { action ->
			biometricHelper.runBiometricsForLogin(action)
		}

	internal val biometricsAuthForDelete: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.BiometricsAuthForDelete> { action ->
			biometricHelper.runBiometricsForDelete(action)
		}

	internal val biometricsExtendSession: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.BiometricsExtendSession> { action ->
			biometricHelper.runBiometricsForExtendSession(action)
		}

	internal val biometricsRegister: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.BiometricsRegister> { action ->
			biometricHelper.registerBiometrics(action)
		}

	internal val loginPageLaunched: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.LoginPageLaunched> { action ->
			authRepository.loginPageLaunched(action)
		}

	internal val requestUpdateUserTier: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.UpdateUserTier> { action ->
			userRepository.requestUpdateUserTier(action)
		}

	internal val biometricsCheckSessionExpireSoon: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.BiometricsCheckSessionExpireSoon> { action ->
			authRepository.checkSessionExpireSoon(action)
		}

	internal val biometricsLoginClose: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.BiometricsLoginClose> { action ->
			biometricHelper.closeBiometricsLogin(action)
		}

	/**
	 * The logout button on the biometric screen deletes the stored credential key through the
	 * biometric helper.
	 */
	internal val biometricsClickLogoutBtn: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.BiometricsClickLogoutBtn> { action ->
			biometricHelper.deleteCredentialKey(action)
		}

	internal val signUpInit: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.SignUpInit> { action ->
			authRepository.signUpInit(action)
		}

	internal val requestWeeklyLeaderboard: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestWeeklyLeaderboard> { action ->
			earnRepository.requestWeeklyLeaderboard(action)
		}

	internal val requestNotificationHasNew: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestNotificationHasNew> { action ->
			userRepository.requestNotificationHasNew(action)
		}

	internal val updateDeviceSpecificUserData: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.UpdateDeviceSpecificUserData> { action ->
			deviceHelper.updateDeviceSpecificUserData(action)
		}

	internal val deviceSpecificUserDataChanged: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.DeviceSpecificUserDataChanged> { action ->
			deviceHelper.deviceSpecificUserDataChanged(action)
		}

	internal val resetDeviceSpecificUserData: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.ResetDeviceSpecificUserData> { action ->
			deviceHelper.resetDeviceSpecificUserData(action)
		}

	internal val requestUserPoint: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.RequestUserPoint> { action ->
			earnRepository.requestUserPoint(action)
		}

	internal val clickUserPoint: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.ClickUserPoint> { action ->
			earnRepository.clickUserPoint(action)
		}

	internal val updatePassKeyStatus: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.UpdatePassKeyStatus> { action ->
			webAuthnRepository.updatePassKeyStatus(action)
		}

	internal val loginActionForAlreadyCreatedSession: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.LoginActionForAlreadyCreatedSession> { action ->
			authRepository.loginForAlreadyCreatedSession(action)
		}

	/**
	 * Choosing between passkey and TFA is left to the MFA repository.
	 */
	internal val passKeyOrTfaOpenAction: (Flow<out Action>) -> Flow<Action> =
		actionTransformer<Action.PassKeyOrTfaOpen> { action ->
			mfaRepository.openPassKeyOrTfa(action)
		}
}
