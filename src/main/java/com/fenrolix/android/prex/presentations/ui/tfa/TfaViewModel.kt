/*
 * Drives the two-factor verification screen by turning user input into store actions and turning
 * TfaState updates from the store into a TfaVO, which is exposed as TfaRO. initialize subscribes
 * to TfaState emissions. render passes each one to the data provider and then, 500 ms later, uses
 * it to start, restart or cancel the session, SMS and email countdown timers. Code entry goes
 * through three debounced check flows, which dispatch a verify action only when a full-length code
 * stays unchanged for one second. The MFA session token held in the VO gates email sends, SMS and
 * email verification, and confirmation.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.tfa.EmailEnteredAction
import com.fenrolix.android.domain.domain.tfa.EmailRequestedState
import com.fenrolix.android.domain.domain.tfa.EmailSendAction
import com.fenrolix.android.domain.domain.tfa.EmailTimeoutAction
import com.fenrolix.android.domain.domain.tfa.EmailTimerChangeAction
import com.fenrolix.android.domain.domain.tfa.EmailVerifiedState
import com.fenrolix.android.domain.domain.tfa.EmailVerifyAction
import com.fenrolix.android.domain.domain.tfa.MFASessionTokenExpiredState
import com.fenrolix.android.domain.domain.tfa.SMSEnteredAction
import com.fenrolix.android.domain.domain.tfa.SMSTimerChangeAction
import com.fenrolix.android.domain.domain.tfa.SmsRequestedState
import com.fenrolix.android.domain.domain.tfa.SmsSendAction
import com.fenrolix.android.domain.domain.tfa.SmsTimeoutAction
import com.fenrolix.android.domain.domain.tfa.SmsVerifiedState
import com.fenrolix.android.domain.domain.tfa.SmsVerifyAction
import com.fenrolix.android.domain.domain.tfa.TOTPEnteredAction
import com.fenrolix.android.domain.domain.tfa.TOTPVerifiedState
import com.fenrolix.android.domain.domain.tfa.TOTPVerifyAction
import com.fenrolix.android.domain.domain.tfa.TfaConfirmAction
import com.fenrolix.android.domain.domain.tfa.TfaInitAction
import com.fenrolix.android.domain.domain.tfa.TfaInitState
import com.fenrolix.android.domain.domain.tfa.TfaResetAction
import com.fenrolix.android.domain.domain.tfa.TfaState
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.TfaVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TfaViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
) : SubscribeViewModel(store), TfaUserAction {

    /**
     * Navigation argument. When it is absent the scope falls back to Unknown, and this value goes
     * into every send and verify action.
     */
    val mfaScope: MfaScope = savedStateHandle.get<MfaScope>(NavigationParamKey.MfaScope.key)
        ?: MfaScope.Unknown

    /**
     * Holds the current TfaVO. render feeds every TfaState into it through emitChange, which is
     * set up with the reducers from TfaViewChangeReducers.
     */
    val dataProvider: ViewModelDataProvider<TfaVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = TfaVO.empty(mfaScope = mfaScope),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = TfaViewChangeReducers.changeReducers,
            isDelegated = { false },
        )

    /**
     * Maps every VO to a TfaRO and starts sharing on the first collector. Until then, value is the
     * RO built from an empty VO with the same scope.
     */
    val tfaRO: StateFlow<TfaRO> = dataProvider.voFlow
        .map { TfaRO.create(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = TfaRO.create(TfaVO.empty(mfaScope = mfaScope))
        )

    /**
     * Latest SMS code candidate for the debounced verifier in initialize; an empty entry means no
     * code is ready. Because this is a StateFlow, emitting a value equal to the current one is
     * ignored, so the same code with the same token is not queued twice in a row.
     */
    private val smsVerificationCodeCheckFlow = MutableStateFlow(
        VerificationCodeInfo.empty()
    )

    private val emailVerificationCodeCheckFlow = MutableStateFlow(
        VerificationCodeInfo.empty()
    )

    /**
     * Holds either a full-length TOTP code or an empty string. Unlike the SMS and email flows, it
     * carries no session token.
     */
    private val totpVerificationCodeCheckFlow = MutableStateFlow(
        ""
    )

    private fun updateTfaVO(state: TfaState) {
        dataProvider.emitChange(state)
    }

    override fun onEnteredSms(code: String) {
        viewModelScope.launch {
            val validCodeLength = dataProvider.voFlow.value.validCodeLength

            // Input longer than the valid length is dropped entirely: neither the check flow nor
            // the store sees it.
            if (code.length > validCodeLength) return@launch

            // Example with a valid length of 6: the sixth digit queues the code for verification.
            // Five or fewer digits replace any queued code with the empty value, so deleting a
            // digit within the one-second debounce cancels the pending check.
            if (code.length == validCodeLength) {
                val mfaTempToken = dataProvider.voFlow.value.mfaSessionToken

                // Without a session token, a full-length code queues nothing and the flow keeps
                // its previous value.
                if (mfaTempToken != null) {
                    smsVerificationCodeCheckFlow.emit(
                        VerificationCodeInfo(
                            code = code,
                            mfaSessionToken = mfaTempToken,
                        )
                    )
                }
            } else {
                smsVerificationCodeCheckFlow.emit(VerificationCodeInfo.empty())
            }

            // Passes the error currently shown along with the new code, reading it from tfaRO
            // rather than from the VO.
            val errorMsg = tfaRO.value.smsErrorMsg.takeIf { it != null }

            dispatch(
                SMSEnteredAction(
                    code = code,
                    smsErrorMsg = errorMsg,
                )
            )
        }
    }

    override fun onEnteredTOTP(code: String) {
        viewModelScope.launch {
            val validCodeLength = dataProvider.voFlow.value.validCodeLength

            if (code.length > validCodeLength) return@launch

            if (code.length == validCodeLength) {
                // Mirrors onEnteredSms, except that no session token is checked or attached.
                totpVerificationCodeCheckFlow.emit(code)
            } else {
                totpVerificationCodeCheckFlow.emit("")
            }

            val errorMsg = tfaRO.value.totpErrorMsg.takeIf { it != null }

            dispatch(
                TOTPEnteredAction(
                    code = code,
                    totpErrorMsg = errorMsg
                )
            )
        }
    }

    override fun onEnteredEmail(code: String) {
        viewModelScope.launch {
            val validCodeLength = dataProvider.voFlow.value.validCodeLength

            if (code.length > validCodeLength) return@launch

            if (code.length == validCodeLength) {
                val mfaTempToken = dataProvider.voFlow.value.mfaSessionToken

                // Same token rule as for SMS: if the token is missing, whatever value the email
                // flow held before stays in place.
                if (mfaTempToken != null) {
                    emailVerificationCodeCheckFlow.emit(
                        VerificationCodeInfo(
                            code = code,
                            mfaSessionToken = mfaTempToken,
                        )
                    )
                }
            } else {
                emailVerificationCodeCheckFlow.emit(VerificationCodeInfo.empty())
            }

            val errorMsg = tfaRO.value.emailErrorMsg.takeIf { it != null }

            dispatch(
                EmailEnteredAction(
                    code = code,
                    emailErrorMsg = errorMsg,
                )
            )
        }
    }

    override fun sendSms(isResend: Boolean) {
        // Casts the store state to AppState to read the signed-in user's id. isResend is forwarded
        // as resetChannel.
        val userId = (store.state as AppState).user.userId

        dispatch(
            SmsSendAction(
                mfaScope = mfaScope,
                resetChannel = isResend,
                userId = userId
            )
        )
    }

    /**
     * Runs for SESSION_TIMER and does nothing per tick; when it finishes it shows the timeout
     * dialog. render restarts it on each SMS request and stops it on email verification, and
     * tfaConfirm stops it as well.
     */
    private val sessionTimer: CountDownTimer = object : CountDownTimer(SESSION_TIMER, TIMER_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            sessionTimeout()
        }
    }

    /**
     * Counts down SMS_TIMER and dispatches the remaining milliseconds about once a second, for
     * example around 599000 after the first tick. When it runs out it dispatches SmsTimeoutAction.
     */
    private val smsTimer: CountDownTimer = object : CountDownTimer(SMS_TIMER, TIMER_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            viewModelScope.launch {
                dispatch(SMSTimerChangeAction(millisUntilFinished = millisUntilFinished))
            }
        }

        override fun onFinish() {
            onSmsTimeout()
        }
    }

    fun onSmsTimeout() {
        viewModelScope.launch {
            dispatch(SmsTimeoutAction)
        }
    }

    /**
     * Same countdown as smsTimer, but for the email code; EmailRequestedState starts it.
     */
    private val emailTimer: CountDownTimer = object : CountDownTimer(EMAIL_TIMER, TIMER_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            viewModelScope.launch {
                dispatch(EmailTimerChangeAction(millisUntilFinished = millisUntilFinished))
            }
        }

        override fun onFinish() {
            onEmailTimeout()
        }
    }

    // Runs once every property above has been set up
    init {
        initialize()
    }

    override fun sendEmail(isResend: Boolean) {
        // When the VO has no session token yet, nothing is sent and the call returns silently.
        val mfaTempToken = dataProvider.voFlow.value.mfaSessionToken

        if (mfaTempToken != null) {
            val userId = (store.state as AppState).user.userId

            dispatch(
                EmailSendAction(
                    mfaSessionToken = mfaTempToken,
                    mfaScope = mfaScope,
                    resetChannel = isResend,
                    userId = userId
                )
            )
        }
    }

    fun onEmailTimeout() {
        viewModelScope.launch {
            dispatch(EmailTimeoutAction)
        }
    }

    /**
     * The dialog cannot be hidden (isAvailableHide is false). Its button requests a fresh SMS
     * rather than a resend, and the resulting SmsRequestedState restarts the session timer.
     */
    fun sessionTimeout() {
        dispatch(
            ShowOneBtnSimpleDialogAction(
                title = "Authentication Timeout",
                content = "The session timed out. Please re-authenticate.",
                okBtnText = "Recertification",
                onClickOkBtn = { sendSms() },
                isAvailableHide = false,
            )
        )
    }

    override fun exitTfaPage() {
        dispatch(BackNavigateAction)
    }

    override fun tfaConfirm() {
        // The session timer is stopped before the token check, so it stays stopped even when no
        // confirm action is sent.
        sessionTimer.cancel()
        // Snapshot of the current VO. The token, scope and verify type for the confirm action all
        // come from it, not from the mfaScope property.
        val value = dataProvider.voFlow.value

        val mfaTempToken = value.mfaSessionToken

        if (mfaTempToken != null) {
            val userId = (store.state as AppState).user.userId

            dispatch(
                TfaConfirmAction(
                    mfaSessionToken = mfaTempToken,
                    mfaScope = value.mfaScope,
                    tfaVerifyType = value.tfaVerifyType,
                    userId = userId,
                )
            )
        }
    }

    /**
     * Returns true only for a TfaState. That state is first applied to the VO and then used to
     * drive the timers. Any other state is ignored and the method returns false.
     */
    override fun render(state: State): Boolean {
        if (state is TfaState) {
            PrexLog.d("State is $state")
            updateTfaVO(state)

            viewModelScope.launch {
                // The timer changes run 500 ms after the VO update, each state in its own
                // coroutine.
                delay(500)

                if (state is TfaInitState) {
                    emailTimer.cancel()
                    smsTimer.cancel()
                    sessionTimer.cancel()
                } else if (state is SmsRequestedState) {
                    sessionTimer.cancel()
                    sessionTimer.start()
                    smsTimer.cancel()
                    smsTimer.start()
                    emailTimer.cancel()
                } else if (state is SmsVerifiedState) {
                    smsTimer.cancel()

                    // For delete pass key the SMS check alone is enough, matching
                    // TfaRO.confirmEnabled. For any other scope, an email code is requested next.
                    if (mfaScope.isDeletePassKey) return@launch

                    sendEmail()
                } else if (state is TOTPVerifiedState) {
                    if (mfaScope.isDeletePassKey) return@launch

                    sendEmail()
                } else if (state is EmailVerifiedState) {
                    // After email verification, both the email countdown and the session countdown
                    // stop.
                    emailTimer.cancel()
                    sessionTimer.cancel()
                } else if (state is MFASessionTokenExpiredState) {
                    // The dialog texts come from the expired-token state, and its button requests
                    // a new SMS.
                    dispatch(
                        ShowOneBtnSimpleDialogAction(
                            title = state.title,
                            content = state.desc,
                            okBtnText = state.action,
                            onClickOkBtn = { sendSms() }
                        )
                    )
                } else if (state is EmailRequestedState) {
                    // Each email request, whether first send or resend, restarts the email
                    // countdown from its full length.
                    emailTimer.cancel()
                    emailTimer.start()
                }
            }

            return true
        } else {
            PrexLog.d("State is not AssetState $state")
            return false
        }
    }

    override fun onCleared() {
        // Resets the TFA state in the store, then cancels all three timers so that no tick or
        // finish callback dispatches afterwards.
        dispatch(TfaResetAction)
        emailTimer.cancel()
        smsTimer.cancel()
        sessionTimer.cancel()
        super.onCleared()
    }


    override fun initialize() {
        // Subscribe once to TfaState updates from the store and render each distinct one
        val key = name + "TfaState"
        // The key keeps this from subscribing a second time if initialize runs again; the job is
        // stored in collectors under that key.
        if (collectors.containsKey(key).not()) {
            val job = scope.launch {
                // Each store emission carries a batch of states. Only the TfaState entries are
                // flattened into one stream, and a state equal to the one before it is skipped.
                store.stateEmitter.flatMapMerge {
                    it.states.asIterable().filterIsInstance<TfaState>()
                        .asFlow()
                }.distinctUntilChanged { old, new ->
                    old == new
                }.collect {
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                    render(state = it)
                }
            }
            collectors[key] = job
        }

        // Each check flow waits until no new value has arrived for one second and skips empty
        // entries, so only a code that stays complete gets verified.
        viewModelScope.launch {
            smsVerificationCodeCheckFlow
                .debounce(1000)
                .collect {
                    if (!it.isEmpty()) {
                        dispatch(
                            SmsVerifyAction(
                                mfaSessionToken = it.mfaSessionToken,
                                code = it.code,
                                mfaScope = mfaScope,
                            )
                        )
                    }
                }
        }

        viewModelScope.launch {
            emailVerificationCodeCheckFlow
                .debounce(1000)
                .collect {
                    if (!it.isEmpty()) {
                        dispatch(
                            EmailVerifyAction(
                                mfaSessionToken = it.mfaSessionToken,
                                code = it.code,
                                mfaScope = mfaScope
                            )
                        )
                    }
                }
        }

        viewModelScope.launch {
            totpVerificationCodeCheckFlow
                .debounce(1000)
                .collect {
                    // isNotNullOrEmpty filters out the empty string that incomplete TOTP input
                    // emits.
                    if (it.isNotNullOrEmpty()) {
                        dispatch(
                            TOTPVerifyAction(
                                totpCode = it,
                                mfaScope = mfaScope
                            )
                        )
                    }
                }
        }

        // Starts the flow with the scope and the current user from the store. The subscriptions
        // above are launched before this dispatch.
        val user = (store.state as AppState).user
        dispatch(
            TfaInitAction(
                mfaScope = mfaScope,
                user = user
            )
        )

        super.initialize()
    }

    /**
     * Pairs a code with the session token it was entered under; if either part is blank, the entry
     * counts as empty.
     */
    private data class VerificationCodeInfo(val code: String, val mfaSessionToken: String) {
        fun isEmpty(): Boolean = code.isEmpty() || mfaSessionToken.isEmpty()

        companion object {
            fun empty() = VerificationCodeInfo(code = "", mfaSessionToken = "")
        }
    }

    companion object {
        /**
         * All durations are in milliseconds: a 30-minute session, 10-minute SMS and email code
         * windows, and one-second ticks.
         */
        private const val SESSION_TIMER = 1800_000L
        private const val SMS_TIMER = 600_000L
        private const val EMAIL_TIMER = 600_000L
        private const val TIMER_INTERVAL = 1_000L
    }

}
