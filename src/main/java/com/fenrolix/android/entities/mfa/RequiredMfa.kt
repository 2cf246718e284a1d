/*
 * Flags which MFA factors are required and packs them into an integer bit mask.
 */
package com.fenrolix.android.entities.mfa

data class RequiredMfa(
    val requirePasskey: Boolean,
    val requireTotp: Boolean,
    val requireSms: Boolean,
    val requireEmail: Boolean,
) {
    /**
     * Bits: TOTP 1, SMS 2, email 4, passkey 8; for example, SMS plus passkey gives 10.
     */
    fun requiredMfaMaskedInteger() = (if (requireTotp) 1 else 0) or (if (requireSms) 2 else 0) or (if (requireEmail) 4 else 0) or (if (requirePasskey) 8 else 0)
}
