/*
 * Declares suspending navigation, error and dialog actions as one interface.
 */
package com.fenrolix.auth.mfa.router

import kotlinx.datetime.Instant

interface MFARouter {
    suspend fun showError(title: String?, message: String?)
    suspend fun navigateToAccountPage()
    suspend fun navigateToMfaPage()
    /**
     * onSuccess is suspending, so it must be invoked from a coroutine.
     */
    suspend fun showAuthenticationRequiredDialog(onSuccess: suspend () -> Unit)
    suspend fun showBlockStatusDialog()
    suspend fun showGlobalWithdrawalLockDialog(lockUntil: Instant?)
}
