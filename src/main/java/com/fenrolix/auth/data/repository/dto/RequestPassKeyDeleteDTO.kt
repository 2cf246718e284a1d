/*
 * Request payload whose only field is the mfaSessionToken string for a pass key deletion.
 */
package com.fenrolix.auth.data.repository.dto

data class RequestPassKeyDeleteDTO(
    val mfaSessionToken: String,
)
