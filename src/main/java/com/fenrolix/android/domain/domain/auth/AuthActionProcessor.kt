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
import kotlinx.coroutines.flow.Flow

/**
 * Processes actions against AppState. The class implements HttpErrorHandler itself and also
 * receives one as httpErrorHandler. sharedPreference and encryptedSharedPreferences have the same
 * type, so swapping them where the class is built still compiles.
 */
class AuthActionProcessor(
  private val authRepository: AuthRepository,
  private val userRepository: UserRepository,
  private val webSocketRepository: WebSocketRepository,
  private val webAuthnRepository: WebAuthnRepository,
  private val earnRepository: EarnRepository,
  private val mfaRepository: MFARepository,
  private val sharedPreference: SharedPreferenceHelper,
  private val encryptedSharedPreferences: SharedPreferenceHelper,
  private val analyticsHelper: AnalyticsHelper,
  private val experimentHelper: ExperimentHelper,
  private val cookieHelper: CookieHelper,
  private val pushHelper: PushHelper,
  private val deviceHelper: DeviceHelper,
  private val biometricHelper: BiometricHelper,
  private val passKeyHelper: PassKeyHelper,
  private val datadogHelper: DatadogHelper,
  private val timeHelper: TimeHelper,
  private val googleSSOHelper: GoogleSSOHelper,
  private val httpErrorHandler: HttpErrorHandler,
  private val authStatusProvider: AuthStatusProvider,
  private val messageHandler: MessageHandler,
  private val networkStateLogger: NetworkStateLogger,
) : HttpErrorHandler, ActionProcessor<AppState>() {

  /**
   * These three flags are plain Booleans, unlike isAutoLoginProcessing, so they offer no atomic
   * check-and-set. All start false.
   */
  private var autoLoginShouldBeStopped = false

  private var biometricsLoginInProgress = false

  private var biometricsRegisterInProgress = false


  /**
   * Each stage from here on takes the incoming action flow and returns the flow of actions it
   * emits.
   */
  private val checkBeforeLogoutExplicitly: (Flow<Action>) -> Flow<Action>

  private val login: (Flow<Action>) -> Flow<Action>

  private val biometricsLoginSuccess: (Flow<Action>) -> Flow<Action>

  /**
   * AtomicBoolean lets a compareAndSet from false to true admit only one caller while the flag is
   * set, even when flows run on different threads. The holder is a var, so assigning a new
   * instance would reset the flag seen by later checks.
   */
  private var isAutoLoginProcessing = AtomicBoolean(false)

  private val autoLogin: (Flow<Action>) -> Flow<Action>

  private val loginWithCaptcha: (Flow<Action>) -> Flow<Action>

  private val loginWithTfa: (Flow<Action>) -> Flow<Action>

  private val authFailureHandle: (Flow<Action>) -> Flow<Action>

  private val logout: (Flow<Action>) -> Flow<Action>

  private val userKycStatus: (Flow<Action>) -> Flow<Action>

  private val userInfo: (Flow<Action>) -> Flow<Action>

  private val userBlockInfo: (Flow<Action>) -> Flow<Action>

  private val requestGoogleSSO: (Flow<Action>) -> Flow<Action>

  private val requestGoogleSSOAccountSuccessAndTryLogin: (Flow<Action>) -> Flow<Action>

  private val requestCreateBySocial: (Flow<Action>) -> Flow<Action>

  private val requestSignUpAction: (Flow<Action>) -> Flow<Action>

  private val requestSignUpWithCaptchaAction: (Flow<Action>) -> Flow<Action>

  private val verificationEmail: (Flow<Action>) -> Flow<Action>

  private val authForSignUpAction: (Flow<Action>) -> Flow<Action>

  private val emailVerificationPageStarted: (Flow<Action>) -> Flow<Action>

  private val closeEmailVerification: (Flow<Action>) -> Flow<Action>

  private val sideEffectAfterLogin: (Flow<Action>) -> Flow<Action>

  private val sideEffectAfterLogout: (Flow<Action>) -> Flow<Action>

  private val requestIterableToken: (Flow<Action>) -> Flow<Action>

  private val requestIterableTokenSuccess: (Flow<Action>) -> Flow<Action>

  private val requestBoardInfoAction: (Flow<Action>) -> Flow<Action>

  private val checkBiometricInfoAction: (Flow<Action>) -> Flow<Action>

  private val biometricsLogin: (Flow<Action>) -> Flow<Action>

  private val biometricsAuthForDelete: (Flow<Action>) -> Flow<Action>

  private val biometricsExtendSession: (Flow<Action>) -> Flow<Action>

  private val biometricsRegister: (Flow<Action>) -> Flow<Action>

  private val loginPageLaunched: (Flow<Action>) -> Flow<Action>

  private val requestUpdateUserTier: (Flow<Action>) -> Flow<Action>

  private val biometricsCheckSessionExpireSoon: (Flow<Action>) -> Flow<Action>

  private val biometricsLoginClose: (Flow<Action>) -> Flow<Action>

  private val biometricsClickLogoutBtn: (Flow<Action>) -> Flow<Action>

  private val signUpInit: (Flow<Action>) -> Flow<Action>

  private val requestWeeklyLeaderboard: (Flow<Action>) -> Flow<Action>

  private val requestNotificationHasNew: (Flow<Action>) -> Flow<Action>

  private val updateDeviceSpecificUserData: (Flow<Action>) -> Flow<Action>

  private val deviceSpecificUserDataChanged: (Flow<Action>) -> Flow<Action>

  private val resetDeviceSpecificUserData: (Flow<Action>) -> Flow<Action>

  private val requestUserPoint: (Flow<Action>) -> Flow<Action>

  private val clickUserPoint: (Flow<Action>) -> Flow<Action>

  private val updatePassKeyStatus: (Flow<Action>) -> Flow<Action>

  private val loginActionForAlreadyCreatedSession: (Flow<Action>) -> Flow<Action>

  private val passKeyOrTfaOpenAction: (Flow<Action>) -> Flow<Action>
}
