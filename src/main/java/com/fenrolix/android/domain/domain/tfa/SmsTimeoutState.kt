/*
 * A singleton TfaState with no fields, so both identity and type checks match it.
 */
package com.fenrolix.android.domain.domain.tfa

object SmsTimeoutState : TfaState()
