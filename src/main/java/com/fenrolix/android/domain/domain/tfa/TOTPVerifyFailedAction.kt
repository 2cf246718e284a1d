/*
 * Failure action whose errorMsg is null unless a message is passed.
 */
package com.fenrolix.android.domain.domain.tfa

data class TOTPVerifyFailedAction(val errorMsg: String? = null) : TfaAction()
