/*
 * Turns each two-factor view-change event into the next TfaVO screen state through a table of
 * reducers keyed by the event's class. Each reducer receives the event as Any and the current
 * TfaVO, casts the event to the one class it is registered under, and returns a copy with only the
 * affected fields changed. The SMS, email and TOTP flows keep separate code, error and verified
 * fields, so one channel's events mostly leave the others untouched. The reducers are typed as
 * suspend functions to fit the map's value type, so callers must invoke them from a coroutine.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import com.fenrolix.android.domain.domain.tfa.EmailEnteredState
import com.fenrolix.android.domain.domain.tfa.EmailRequestedState
import com.fenrolix.android.domain.domain.tfa.EmailTimeoutState
import com.fenrolix.android.domain.domain.tfa.EmailTimerChangeState
import com.fenrolix.android.domain.domain.tfa.EmailVerifiedState
import com.fenrolix.android.domain.domain.tfa.EmailVerifyFailedState
import com.fenrolix.android.domain.domain.tfa.SMSEnteredState
import com.fenrolix.android.domain.domain.tfa.SMSTimerChangeState
import com.fenrolix.android.domain.domain.tfa.SmsRequestedState
import com.fenrolix.android.domain.domain.tfa.SmsTimeoutState
import com.fenrolix.android.domain.domain.tfa.SmsVerifiedState
import com.fenrolix.android.domain.domain.tfa.SmsVerifyFailedState
import com.fenrolix.android.domain.domain.tfa.TOTPEnteredState
import com.fenrolix.android.domain.domain.tfa.TOTPVerifiedState
import com.fenrolix.android.domain.domain.tfa.TOTPVerifyFailedState
import com.fenrolix.android.domain.domain.tfa.TfaInitState
import com.fenrolix.android.domain.domain.tfa.TfaInitSuccessState
import com.fenrolix.android.entities.mfa.TfaVO
import kotlin.reflect.KClass

/**
 * Holds no mutable state; every reducer builds its result only from its two arguments.
 */
object TfaViewChangeReducers {
    /**
     * Drops everything except mfaScope by rebuilding from TfaVO.empty, so codes, errors, flags and
     * the session token from an earlier attempt do not carry over.
     */
    private val reducerTfaInit: suspend (Any, TfaVO) -> TfaVO = { _, currentState ->
        TfaVO.empty(currentState.mfaScope)
    }

    /**
     * Fills the contact details and the chosen verification type from the init result; codes,
     * errors and flags stay as they were.
     */
    private val reducerTfaInitSuccess: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as TfaInitSuccessState
        currentState.copy(
            phoneNumber = state.user.phoneNumber,
            email = state.user.email,
            tfaVerifyType = state.tfaVerifyType,
        )
    }

    /**
     * Stores the remaining countdown as given, e.g. an event with millisUntilFinished 30000 leaves
     * smsTime at 30000.
     */
    private val reducerSMSTimerChangeState: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as SMSTimerChangeState
        currentState.copy(
            smsTime = state.millisUntilFinished
        )
    }

    private val reducerEmailTimerChangeState: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as EmailTimerChangeState
        currentState.copy(
            emailTime = state.millisUntilFinished
        )
    }

    /**
     * Replaces both the code and the error with whatever the event carries, so an event whose
     * error is empty or null also drops the previous SMS error.
     */
    private val reducerEnteredSms: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as SMSEnteredState
        currentState.copy(
            smsCode = state.code,
            smsErrorMsg = state.smsErrorMsg,
        )
    }

    /**
     * A new SMS request takes the fresh session token and resets both channels: both verified
     * flags become false, both errors null and both codes empty.
     */
    private val reducerSmsRequested: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as SmsRequestedState
        currentState.copy(
            mfaSessionToken = state.mfaSessionToken,
            isSmsVerified = false,
            isEmailVerified = false,
            smsErrorMsg = null,
            emailErrorMsg = null,
            smsCode = "",
            emailCode = "",
        )
    }

    /**
     * Sets only the expiry message; the typed code and isSmsVerified are kept.
     */
    private val reducerSmsTimeout: suspend (Any, TfaVO) -> TfaVO = { _, currentState ->
        currentState.copy(
            smsErrorMsg = "Your code has expired. Please enter new code.",
        )
    }

    private val reducerEnteredEmail: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as EmailEnteredState
        currentState.copy(
            emailCode = state.code,
            emailErrorMsg = state.emailErrorMsg,
        )
    }

    /**
     * Unlike the SMS request, this keeps isSmsVerified and smsCode, but still clears the SMS error
     * along with the email fields.
     */
    private val reducerEmailRequested: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as EmailRequestedState
        currentState.copy(
            mfaSessionToken = state.mfaSessionToken,
            isEmailVerified = false,
            smsErrorMsg = null,
            emailErrorMsg = null,
            emailCode = "",
        )
    }

    private val reducerEmailTimeout: suspend (Any, TfaVO) -> TfaVO = { _, currentState ->
        currentState.copy(
            emailErrorMsg = "Your code has expired. Please enter new code.",
        )
    }

    /**
     * Ignores the event payload; only the flag and the SMS error change, and mfaSessionToken is
     * not updated here.
     */
    private val reducerSmsVerified: suspend (Any, TfaVO) -> TfaVO = { _, currentState ->
        currentState.copy(
            isSmsVerified = true,
            smsErrorMsg = null,
        )
    }

    /**
     * Only the message changes, so the wrong code stays entered and the verified flag keeps its
     * prior value.
     */
    private val reducerSmsVerifiedFailed: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as SmsVerifyFailedState
        currentState.copy(
            smsErrorMsg = state.errorMsg,
        )
    }

    /**
     * Mirrors the SMS case: it sets the flag and clears the error, leaves the token unchanged and
     * reads nothing from the event.
     */
    private val reducerEmailVerified: suspend (Any, TfaVO) -> TfaVO = { _, currentState ->
        currentState.copy(
            isEmailVerified = true,
            emailErrorMsg = null,
        )
    }

    private val reducerEmailVerifiedFailed: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as EmailVerifyFailedState
        currentState.copy(
            emailErrorMsg = state.errorMsg,
        )
    }

    /**
     * Same replacement rule as SMS and email entry: both the TOTP code and its error come from the
     * event.
     */
    private val reducerEnteredTOTP: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as TOTPEnteredState
        currentState.copy(
            totpCode = state.code,
            totpErrorMsg = state.totpErrorMsg,
        )
    }

    /**
     * Unlike SMS and email verification, this also stores the session token carried by the event.
     */
    private val reducerTOTPVerified: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as TOTPVerifiedState
        currentState.copy(
            mfaSessionToken = state.mfaSessionToken,
            isTOTPVerified = true,
            totpErrorMsg = null,
        )
    }

    private val reducerTOTPVerifiedFailed: suspend (Any, TfaVO) -> TfaVO = { viewChangeState, currentState ->
        val state = viewChangeState as TOTPVerifyFailedState
        currentState.copy(
            totpErrorMsg = state.errorMsg,
        )
    }

    /**
     * Lookup is by exact KClass equality, so a subclass of a listed state finds no entry and
     * Map.get returns null. Each of the 17 keys maps to the reducer that casts to that same class;
     * pairing a key with the wrong reducer would throw ClassCastException.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, TfaVO) -> TfaVO> = mapOf<KClass<*>, suspend (Any, TfaVO) -> TfaVO>(
        TfaInitState::class to reducerTfaInit,
        TfaInitSuccessState::class to reducerTfaInitSuccess,
        SMSTimerChangeState::class to reducerSMSTimerChangeState,
        EmailTimerChangeState::class to reducerEmailTimerChangeState,
        SMSEnteredState::class to reducerEnteredSms,
        EmailEnteredState::class to reducerEnteredEmail,
        TOTPEnteredState::class to reducerEnteredTOTP,
        SmsRequestedState::class to reducerSmsRequested,
        EmailRequestedState::class to reducerEmailRequested,
        SmsTimeoutState::class to reducerSmsTimeout,
        EmailTimeoutState::class to reducerEmailTimeout,
        SmsVerifiedState::class to reducerSmsVerified,
        EmailVerifiedState::class to reducerEmailVerified,
        TOTPVerifiedState::class to reducerTOTPVerified,
        SmsVerifyFailedState::class to reducerSmsVerifiedFailed,
        EmailVerifyFailedState::class to reducerEmailVerifiedFailed,
        TOTPVerifyFailedState::class to reducerTOTPVerifiedFailed,
    )
}
