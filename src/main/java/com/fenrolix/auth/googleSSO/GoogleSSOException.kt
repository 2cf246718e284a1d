/*
 * Exception tagged with a GoogleSSOErrorType; data class equality compares errorType and message.
 */
package com.fenrolix.auth.googleSSO

data class GoogleSSOException(
    val errorType: GoogleSSOErrorType,
    override val message: String = ""
) : Exception(message)
