/*
 * Holds the state of an MFA verification flow for one scope: the contact details, and for each
 * method the entered code, verified flag and error message, plus SMS and email times, the current
 * step and the queue of steps still to do. empty builds the starting state for a scope, with no
 * session token, no step selected and nothing queued.
 */
package com.fenrolix.android.entities.mfa

import java.util.LinkedList
import java.util.Queue

data class MfaVO(
    val phoneNumber: String,
    val email: String,
    val mfaSessionToken: String?,
    val isSmsVerified: Boolean,
    val isEmailVerified: Boolean,
    val smsTime: Long,
    val emailTime: Long,
    val validCodeLength: Int,
    val smsErrorMsg: String?,
    val emailErrorMsg: String?,
    val smsCode: String,
    val emailCode: String,
    val isTOTPVerified: Boolean,
    val totpCode: String,
    val totpErrorMsg: String?,
    val currentMfaVerifyType: MfaVerifyType,
    val mfaAuthQueue: Queue<MfaVerifyType>,
    val mfaScope: MfaScope,
    val confirmEnable: Boolean,

    ) {
    companion object {
        /**
         * Each call builds a new LinkedList, so states made here never share a queue; codes are
         * expected to be 6 characters long until validCodeLength is changed.
         */
        fun empty(scope: MfaScope): MfaVO {
            return MfaVO(
                phoneNumber = "",
                email = "",
                mfaSessionToken = null,
                isSmsVerified = false,
                isEmailVerified = false,
                smsTime = 0,
                emailTime = 0,
                validCodeLength = 6,
                smsErrorMsg = null,
                emailErrorMsg = null,
                smsCode = "",
                emailCode = "",
                isTOTPVerified = false,
                totpCode = "",
                totpErrorMsg = null,
                currentMfaVerifyType = MfaVerifyType.NONE,
                mfaAuthQueue = LinkedList<MfaVerifyType>(),
                mfaScope = scope,
                confirmEnable = false,
            )
        }
    }
}
