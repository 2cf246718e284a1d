/*
 * Singleton PassKeyVerificationAction with no fields, whose data object toString prints its name.
 */
package com.fenrolix.android.domain.domain.passkey.verification

public data object PassKeyVerificationInitAction : PassKeyVerificationAction()
