/*
 * Copies a WebAuthnAuthOptionsVO into the DTO field by field, rebuilding each allowed credential
 * as a nested DTO in the same order.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO

fun WebAuthnAuthOptionsVO.toDto(): WebAuthnAuthOptionsDTO{
    return WebAuthnAuthOptionsDTO(
        this.challenge,
        this.timeout,
        this.rpId,
        this.allowCredentials.map { WebAuthnAuthOptionsDTO.AllowCredential(it.type, it.id, it.transports) },
        this.userVerification
    )
}
