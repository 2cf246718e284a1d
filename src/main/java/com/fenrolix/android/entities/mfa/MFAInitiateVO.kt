/*
 * Holds what the server asks for when an MFA session starts, and turns either those flags or an
 * integer bit mask into a RequiredMfa, which makeMfaAuthQueue orders into the verification steps:
 * TOTP first, then SMS, then email.
 */
package com.fenrolix.android.entities.mfa

import java.util.LinkedList
import java.util.Queue
import kotlinx.datetime.Instant

data class MFAInitiateVO(
    val requirePasskey: Boolean,
    val requireTotp: Boolean,
    val requireSms: Boolean,
    val requireEmail: Boolean,
    val mfaSessionToken: String,
    val mfaSessionExpiresAt: Instant,
) {
    fun toRequiredMfa(): RequiredMfa = RequiredMfa(
        requirePasskey,
        requireTotp,
        requireSms,
        requireEmail,
    )
}

// Bit flags: 1 = TOTP, 2 = SMS, 4 = email, 8 = passkey
fun Int.fromMaskedValue(): RequiredMfa =
    RequiredMfa(
        requirePasskey = this and 8 != 0,
        requireTotp = this and 1 != 0,
        requireSms = this and 2 != 0,
        requireEmail = this and 4 != 0,
    )

/**
 * For example, mask 5 decodes to TOTP and email, giving the queue TOTP then EMAIL; passkey is
 * never queued even when required, and no flags give an empty queue.
 */
fun RequiredMfa.makeMfaAuthQueue(): Queue<MfaVerifyType> {
    val mfaAuthQueue = LinkedList<MfaVerifyType>()
    if (this.requireTotp) mfaAuthQueue.offer(MfaVerifyType.TOTP)
    if (this.requireSms) mfaAuthQueue.offer(MfaVerifyType.SMS)
    if (this.requireEmail) mfaAuthQueue.offer(MfaVerifyType.EMAIL)
    return mfaAuthQueue
}
