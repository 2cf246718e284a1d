/*
 * Action carrying the original and candidate usernames together, both required.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

data class RequestUsernameVerificationAction(
    val originalUsername: String,
    val candidateUsername: String,
) : EditUserProfileAction()
