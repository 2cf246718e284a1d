/*
 * Suspending Google sign-in returning an account, with non-suspending logout and clear.
 */
package com.fenrolix.auth.helpers

import com.fenrolix.auth.googleSSO.GoogleSSOAccount

interface GoogleSSOHelper {
    suspend fun executeGoogleSSO(): GoogleSSOAccount
    fun logout()
    fun clear()
}
