/*
 * A singleton TfaState without fields, so equality and identity are the same check.
 */
package com.fenrolix.android.domain.domain.tfa

object EmailTimeoutState : TfaState()
