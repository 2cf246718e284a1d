/*
 * Turns MFA state changes into updates of the screen's MfaVO, one reducer per change type. The
 * public map changeReducers is the only way in: a caller looks up the reducer by the change's
 * runtime class, then calls it with the change and the current MfaVO. Each reducer casts the
 * change to the class it is keyed under, so a reducer reached through a different key would throw
 * ClassCastException. Nothing is stored here; each reducer returns a copy of the given MfaVO with
 * only its own fields changed, and the caller decides which result to keep.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import com.fenrolix.android.domain.domain.mfa.EmailEnteredState
import com.fenrolix.android.domain.domain.mfa.EmailRequestedState
import com.fenrolix.android.domain.domain.mfa.EmailTimeoutState
import com.fenrolix.android.domain.domain.mfa.EmailTimerChangeState
import com.fenrolix.android.domain.domain.mfa.EmailVerifiedState
import com.fenrolix.android.domain.domain.mfa.EmailVerifyFailedState
import com.fenrolix.android.domain.domain.mfa.MfaInitState
import com.fenrolix.android.domain.domain.mfa.MfaInitSuccessState
import com.fenrolix.android.domain.domain.mfa.SMSEnteredState
import com.fenrolix.android.domain.domain.mfa.SMSTimerChangeState
import com.fenrolix.android.domain.domain.mfa.SmsRequestedState
import com.fenrolix.android.domain.domain.mfa.SmsTimeoutState
import com.fenrolix.android.domain.domain.mfa.SmsVerifiedState
import com.fenrolix.android.domain.domain.mfa.SmsVerifyFailedState
import com.fenrolix.android.domain.domain.mfa.TOTPEnteredState
import com.fenrolix.android.domain.domain.mfa.TOTPVerifiedState
import com.fenrolix.android.domain.domain.mfa.TOTPVerifyFailedState
import com.fenrolix.android.entities.mfa.MfaVO
import kotlin.reflect.KClass

/**
 * Holds no mutable state; the private reducers can only be reached through changeReducers.
 */
object MfaViewChangeReducers {
    /**
     * Resets the screen by building a fresh MfaVO that keeps only mfaScope; the change itself is
     * ignored.
     */
    private val reducerMfaInit: suspend (Any, MfaVO) -> MfaVO = { _, mfaVO ->
        MfaVO.empty(mfaVO.mfaScope)
    }

    /**
     * Fills in the phone number, email and auth queue from the loaded user. Codes, timers and
     * error messages are left as they were.
     */
    private val reducerMfaInitSuccess: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        (change as MfaInitSuccessState).let {
            mfaVO.copy(
                phoneNumber = it.user.phoneNumber,
                email = it.user.email,
                mfaAuthQueue = it.mfaAuthQueue,
            )
        }
    }

    /**
     * Copies the countdown straight across, so a change with millisUntilFinished = 30000 gives
     * smsTime = 30000.
     */
    private val reducerSMSTimerChangeState: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            smsTime = (change as SMSTimerChangeState).millisUntilFinished,
        )
    }

    private val reducerEmailTimerChangeState: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            emailTime = (change as EmailTimerChangeState).millisUntilFinished,
        )
    }

    /**
     * Stores the typed code and also replaces smsErrorMsg with the change's value, so a change
     * that carries null clears an earlier error.
     */
    private val reducerEnteredSms: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        (change as SMSEnteredState).let {
            val newVerifySms = it.code
            mfaVO.copy(
                smsErrorMsg = it.smsErrorMsg,
                smsCode = newVerifySms
            )
        }
    }

    /**
     * Email version of the SMS entry reducer: the code and emailErrorMsg are both replaced from
     * the change.
     */
    private val reducerEnteredEmail: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        (change as EmailEnteredState).let {
            val newVerifyEmail = it.code
            mfaVO.copy(
                emailErrorMsg = it.emailErrorMsg,
                emailCode = newVerifyEmail
            )
        }
    }

    /**
     * Stores the typed TOTP code and replaces totpErrorMsg from the change, so a null there clears
     * an earlier error.
     */
    private val reducerEnteredTOTP: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        (change as TOTPEnteredState).let {
            mfaVO.copy(
                totpCode = it.code,
                totpErrorMsg = it.totpErrorMsg
            )
        }
    }

    /**
     * Requesting an SMS code resets both the SMS and the email flags, codes and errors, not just
     * the SMS ones, and stores the new session token.
     */
    private val reducerSmsRequested: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            mfaSessionToken = (change as SmsRequestedState).mfaSessionToken,
            isSmsVerified = false,
            isEmailVerified = false,
            smsErrorMsg = null,
            emailErrorMsg = null,
            smsCode = "",
            emailCode = ""
        )
    }

    /**
     * Unlike the SMS request, this keeps isSmsVerified and smsCode but still clears smsErrorMsg
     * along with the email fields.
     */
    private val reducerEmailRequested: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            mfaSessionToken = (change as EmailRequestedState).mfaSessionToken,
            isEmailVerified = false,
            smsErrorMsg = null,
            emailErrorMsg = null,
            emailCode = ""
        )
    }

    /**
     * Expiry only sets the message; smsCode and isSmsVerified stay unchanged, so clearing them
     * needs a new request.
     */
    private val reducerSmsTimeout: suspend (Any, MfaVO) -> MfaVO = { _, mfaVO ->
        mfaVO.copy(
            smsErrorMsg = "Your code has expired. Please enter new code.",
        )
    }

    private val reducerEmailTimeout: suspend (Any, MfaVO) -> MfaVO = { _, mfaVO ->
        mfaVO.copy(
            emailErrorMsg = "Your code has expired. Please enter new code.",
        )
    }

    /**
     * A successful SMS check also clears any earlier error message.
     */
    private val reducerSmsVerified: suspend (Any, MfaVO) -> MfaVO = { _, mfaVO ->
        mfaVO.copy(
            isSmsVerified = true,
            smsErrorMsg = null
        )
    }

    /**
     * Shows the server's failure message; isSmsVerified is not reset here.
     */
    private val reducerSmsVerifiedFailed: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            smsErrorMsg = (change as SmsVerifyFailedState).errorMsg
        )
    }

    private val reducerEmailVerified: suspend (Any, MfaVO) -> MfaVO = { _, mfaVO ->
        mfaVO.copy(
            isEmailVerified = true,
            emailErrorMsg = null
        )
    }

    private val reducerEmailVerifiedFailed: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            emailErrorMsg = (change as EmailVerifyFailedState).errorMsg
        )
    }

    /**
     * Unlike the SMS and email success reducers, TOTP success also replaces mfaSessionToken with
     * the one in the change.
     */
    private val reducerTOTPVerified: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            mfaSessionToken = (change as TOTPVerifiedState).mfaSessionToken,
            isTOTPVerified = true,
            totpErrorMsg = null
        )
    }

    private val reducerTOTPVerifiedFailed: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            totpErrorMsg = (change as TOTPVerifyFailedState).errorMsg
        )
    }

    /**
     * Switches which verification method is current, using the value carried by the change.
     */
    private val reducerChangeCurrentMfaAuth: suspend (Any, MfaVO) -> MfaVO = { change, mfaVO ->
        mfaVO.copy(
            currentMfaVerifyType = (change as MfaViewChange.ChangeCurrentMfaAuth).currentMfaAuth
        )
    }

    /**
     * Enables confirmation regardless of the change's contents.
     */
    private val reducerChangeConfirmEnable: suspend (Any, MfaVO) -> MfaVO = { _, mfaVO ->
        mfaVO.copy(
            confirmEnable = true
        )
    }

    // Reducer to apply to the current MfaVO, keyed by the type of the incoming change
    val changeReducers: Map<
            KClass<*>,
            suspend (Any, MfaVO) -> MfaVO
            > = mapOf(
        MfaInitState::class to reducerMfaInit,
        MfaInitSuccessState::class to reducerMfaInitSuccess,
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
        MfaViewChange.ChangeCurrentMfaAuth::class to reducerChangeCurrentMfaAuth,
        MfaViewChange.ChangeConfirmEnable::class to reducerChangeConfirmEnable
    )

}
