/*
 * Close-account action carrying the mfaSessionToken string; equality and hashing compare only that
 * token.
 */
package com.fenrolix.auth.closeAccount

data class RunAccountCloseAction(
    val mfaSessionToken: String,
) : CloseAccountAction()
