/*
 * Data holder for one passkey: credential id, device, OS, plus three nullable timestamps.
 */
package com.fenrolix.android.entities.webauthn

import kotlinx.datetime.Instant

data class PassKeyVO(
    val credentialId: String,
    val device: String,
    val os: String,
    val createdAt: Instant?,
    val lastLoggedInAt: Instant?,
    val expiredAt: Instant?,
)
