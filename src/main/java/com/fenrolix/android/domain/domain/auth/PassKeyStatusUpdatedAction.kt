/*
 * AuthAction carrying the passkey enabled flag; data-class equality compares only that flag.
 */
package com.fenrolix.android.domain.domain.auth

data class PassKeyStatusUpdatedAction(val isPassKeyEnabled: Boolean): AuthAction()
