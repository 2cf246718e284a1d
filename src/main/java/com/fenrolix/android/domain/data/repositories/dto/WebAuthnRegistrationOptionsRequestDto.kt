/*
 * Carries device, os and adid strings for a WebAuthn registration-options request.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class WebAuthnRegistrationOptionsRequestDto(
    val device : String,
    val os : String,
    val adid : String
)
