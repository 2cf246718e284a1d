/*
 * Wraps the single credential id sent when requesting authentication options.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class WebAuthnAuthOptionsRequestDto(
    val credentialId: String,
)
