/*
 * Runs the multi-factor verification screen. Route arguments choose the scope and the required
 * factors, MfaInitAction starts the flow, and each MfaState from the store becomes an MfaVO, which
 * is mapped to the MfaRO the screen reads. Typed SMS, email and TOTP codes are length-checked,
 * then held in per-channel StateFlows that are debounced before their collectors run.
 * runNextMfaAuthOrCheckConfirmEnable either sends the next queued factor or enables confirm. Three
 * CountDownTimers turn expiry into store actions or a dialog, and onCleared resets the MFA state
 * and stops every timer.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.auth.MfaLoginCancelAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.mfa.EmailSendAction
import com.fenrolix.android.domain.domain.mfa.EmailTimeoutAction
import com.fenrolix.android.domain.domain.mfa.MfaInitAction
import com.fenrolix.android.domain.domain.mfa.MfaResetAction
import com.fenrolix.android.domain.domain.mfa.MfaState
import com.fenrolix.android.domain.domain.mfa.SMSEnteredAction
import com.fenrolix.android.domain.domain.mfa.SmsSendAction
import com.fenrolix.android.domain.domain.mfa.SmsTimeoutAction
import com.fenrolix.android.domain.domain.mfa.TOTPEnteredAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.passkey.verification.IssueMfaVerifyForMfaScopePurposeAction
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.MfaVO
import com.fenrolix.android.entities.mfa.MfaVerifyType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MfaViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  store: Store<out AppState>,
  @HelperModule.EncryptedSharedPreferencesHelperProvider val encryptedSharedPrefHelper: SharedPreferenceHelper,
) : SubscribeViewModel(store), MfaUserAction {

  /**
   * Falls back to MfaScope.Unknown when the argument is absent; this one value seeds the initial
   * VO, the initial RO and every send action.
   */
  val mfaScope: MfaScope = savedStateHandle.get<MfaScope>(NavigationParamKey.MfaScope.key) ?: MfaScope.Unknown
  /**
   * Defaults to -1 when the argument is missing and is passed unchanged to MfaInitAction.
   */
  private val maskedRequiredMfaAuth: Int = savedStateHandle.get<Int>(NavigationParamKey.RequiredMfaAuth.key) ?: -1
  /**
   * render feeds each MfaState through emitChange, and the change reducers fold it into the VO
   * together with the MfaViewChange values emitted below.
   */
  val dataProvider: ViewModelDataProvider<MfaVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
    initialVO = MfaVO.empty(mfaScope),
    socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
    changeReducers = MfaViewChangeReducers.changeReducers,
    isDelegated = { false },
  )
  private fun updateMfaVO(change: Any) {
    dataProvider.emitChange(change)
  }

  /**
   * Because sharing is Lazily, the value is the RO built from the empty VO until the first access,
   * and it can lag a VO change; the code handlers read error messages from it.
   */
  val mfaRO: StateFlow<MfaRO> = dataProvider.voFlow
    .map { MfaRO.Factory.create(it) }
    .stateIn(scope, SharingStarted.Lazily, MfaRO.Factory.create(MfaVO.empty(mfaScope)))

  /**
   * MutableStateFlow drops a value equal to the current one, so the same full code entered twice
   * in a row is not checked again; the data class compares by code.
   */
  private val smsVerificationCodeCheckFlow = MutableStateFlow(VerificationCodeInfo.empty())
  private val emailVerificationCodeCheckFlow = MutableStateFlow(VerificationCodeInfo.empty())
  private val totpVerificationCodeCheckFlow = MutableStateFlow("")

  /**
   * Ten minutes (600,000 ms). onTick does nothing, so only onFinish matters, and it dispatches
   * SmsTimeoutAction.
   */
  internal val smsTimer = object : CountDownTimer(SMS_TIMER, TIMER_INTERVAL) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
      onSmsTimeout()
    }
  }
  internal val emailTimer = object : CountDownTimer(EMAIL_TIMER, TIMER_INTERVAL) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
      onEmailTimeout()
    }
  }
  /**
   * Thirty minutes (1,800,000 ms) with no MfaState change; render restarts it on every state and
   * mfaConfirm cancels it.
   */
  internal val sessionTimer = object : CountDownTimer(SESSION_TIMER, TIMER_INTERVAL) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
      sessionTimeout()
    }
  }

  init {
    initialize()
  }

  /**
   * With validCodeLength 6, "12345" stores the empty value and "123456" stores the code, and both
   * are dispatched. "1234567" returns before dispatch, so the store never sees an over-long code.
   */
  override fun onEnteredSms(code: String) {
    viewModelScope.launch {
      val validCodeLen = dataProvider.voFlow.value.validCodeLength
      if (code.length > validCodeLen) {
        return@launch
      } else if (code.length == validCodeLen) {
        smsVerificationCodeCheckFlow.emit(VerificationCodeInfo(code))
      } else {
        smsVerificationCodeCheckFlow.emit(VerificationCodeInfo.empty())
      }
      val smsErrorMessage = mfaRO.value.smsErrorMsg
      dispatch(SMSEnteredAction(code, smsErrorMessage))
    }
  }

  /**
   * Follows the same length rule, but the code is a plain String, and "" means not yet complete.
   */
  override fun onEnteredTOTP(code: String) {
    viewModelScope.launch {
      val validCodeLen = dataProvider.voFlow.value.validCodeLength
      if (code.length > validCodeLen) {
        return@launch
      } else if (code.length == validCodeLen) {
        totpVerificationCodeCheckFlow.emit(code)
      } else {
        totpVerificationCodeCheckFlow.emit("")
      }
      val totpErrorMessage = mfaRO.value.totpErrorMsg
      dispatch(TOTPEnteredAction(code, totpErrorMessage))
    }
  }

  /**
   * Unlike the SMS and TOTP handlers, this dispatches nothing; the code only reaches the debounced
   * flow.
   */
  override fun onEnteredEmail(code: String) {
    viewModelScope.launch {
      val validCodeLen = dataProvider.voFlow.value.validCodeLength
      if (code.length > validCodeLen) {
        return@launch
      } else if (code.length == validCodeLen) {
        emailVerificationCodeCheckFlow.emit(VerificationCodeInfo(code))
      } else {
        emailVerificationCodeCheckFlow.emit(VerificationCodeInfo.empty())
      }
    }
  }

  override fun sendSms(resend: Boolean) {
    dispatch(SmsSendAction(mfaScope = mfaScope, resetChannel = resend, userId = store.state.user.userId))
  }

  fun onSmsTimeout() {
    viewModelScope.launch {
      dispatch(SmsTimeoutAction)
    }
  }

  override fun sendEmail(resend: Boolean) {
    dispatch(EmailSendAction(mfaScope = mfaScope, resetChannel = resend, userId = store.state.user.userId))
  }

  fun onEmailTimeout() {
    viewModelScope.launch {
      dispatch(EmailTimeoutAction)
    }
  }

  /**
   * The dialog cannot be dismissed, so its button is the only way out, and it calls sendSms with
   * its default argument.
   */
  fun sessionTimeout() {
    dispatch(
      ShowOneBtnSimpleDialogAction(
        title = "Authentication Timeout",
        content = "The session timed out. Please re-authenticate.",
        okBtnText = "Recertification",
        onClickOkBtn = {
          sendSms()
        },
        isAvailableHide = false,
      ),
    )
  }

  override fun exitMfaPage() {
    dispatch(BackNavigateAction)
  }

  /**
   * Stops the session countdown first, so its timeout dialog cannot show while verification is
   * pending; a missing stored token loads as an empty string.
   */
  override fun mfaConfirm() {
    sessionTimer.cancel()
    val mfaVO = dataProvider.voFlow.value
    val sessionToken = encryptedSharedPrefHelper.load("MFA_SESSION_TOKEN_KEY", "")
    dispatch(IssueMfaVerifyForMfaScopePurposeAction(sessionToken, mfaVO.mfaScope, store.state.user))
  }

  /**
   * Returns false and changes nothing for non-MfaState input; otherwise the VO is updated
   * synchronously, before the launched coroutine restarts the timer.
   */
  override fun render(state: State): Boolean {
    if (state !is MfaState) {
      PrexLog.d("State is not MfaState $state")
      return false
    }
    PrexLog.d("State is $state")
    updateMfaVO(state)
    viewModelScope.launch {
      // Restart the session countdown whenever the MFA state changes.
      sessionTimer.cancel()
      sessionTimer.start()
      renderDelayed(state)
    }
    return true
  }

  /**
   * Called once per verified code. It takes the next pending factor off the queue, and the
   * confirm button is enabled only after the queue is empty.
   */
  internal fun runNextMfaAuthOrCheckConfirmEnable() {
    val mfaVO = dataProvider.voFlow.value
    if (mfaVO.mfaAuthQueue.isEmpty()) {
      dataProvider.emitChange(MfaViewChange.ChangeConfirmEnable)
      return
    } else {
      // poll removes the head from the VO's queue itself, so the next call sees the following
      // factor; the empty check above makes this non-null.
      val mfaVerifyType = mfaVO.mfaAuthQueue.poll()
      when (mfaVerifyType) {
        MfaVerifyType.SMS -> {
          sendSms(resend = false)
        }
        MfaVerifyType.EMAIL -> {
          sendEmail(resend = false)
        }
        else -> {
          // Any other type sends nothing, yet it still becomes the current factor below.
          PrexLog.d("MfaVerifyType2 is not SMS or EMAIL")
        }
      }
      mfaVerifyType?.let {
        dataProvider.emitChange(MfaViewChange.ChangeCurrentMfaAuth(it))
      }
    }
  }

  override fun initialize() {
    // The key guard stops a repeated initialize from starting a second store collector.
    // distinctUntilChanged skips states equal to the last one, so the timer restarts only on real
    // changes.
    val key = name + "MfaState"
    if (collectors.containsKey(key).not()) {
      val job = scope.launch {
        store.stateFlow.filterIsInstance<MfaState>().distinctUntilChanged().collect { render(it) }
      }
      collectors[key] = job
    }
    // Entered codes are handled once typing has paused for a second.
    viewModelScope.launch {
      // The StateFlow's initial empty value also passes through debounce, so the collectors' isEmpty
      // check keeps that first emission from being sent for verification. Deleting a digit within
      // the second replaces the full code with empty, so nothing is sent.
      smsVerificationCodeCheckFlow.debounce(1000).collect(SmsVerificationCollector(this@MfaViewModel))
    }
    viewModelScope.launch {
      emailVerificationCodeCheckFlow.debounce(1000).collect(EmailVerificationCollector(this@MfaViewModel))
    }
    viewModelScope.launch {
      totpVerificationCodeCheckFlow.debounce(1000).collect(TotpVerificationCollector(this@MfaViewModel))
    }
    // Dispatched on every initialize call, even when the store collector already exists.
    dispatch(MfaInitAction(mfaScope = mfaScope, user = store.state.user, maskedRequiredMfaAuth = maskedRequiredMfaAuth))
    super.initialize()
  }

  override fun onCleared() {
    // MfaLoginCancelAction goes out before MfaResetAction. The timers are cancelled so that none
    // of their onFinish callbacks dispatch after clearing.
    if (store.state.isLoginProcess) {
      // Dispatch as the login process is not completed.
      dispatch(MfaLoginCancelAction)
    }
    dispatch(MfaResetAction)
    emailTimer.cancel()
    smsTimer.cancel()
    sessionTimer.cancel()
    super.onCleared()
  }

  data class VerificationCodeInfo(val code: String) {
    companion object {
      fun empty(): VerificationCodeInfo = VerificationCodeInfo("")
    }

    fun isEmpty(): Boolean = code.isEmpty()
  }

  companion object {
    /**
     * Durations are in milliseconds: email and SMS ten minutes, the session thirty, with a tick
     * every second.
     */
    private const val EMAIL_TIMER = 1000L * 60 * 10
    private const val SMS_TIMER = 1000L * 60 * 10
    private const val SESSION_TIMER = 1000L * 60 * 30
    private const val TIMER_INTERVAL = 1000L
  }
}
