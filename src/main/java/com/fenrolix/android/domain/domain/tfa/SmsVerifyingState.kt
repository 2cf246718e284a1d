/*
 * Stateless singleton TfaState, so every reference is the same shared instance.
 */
package com.fenrolix.android.domain.domain.tfa

object SmsVerifyingState : TfaState()
