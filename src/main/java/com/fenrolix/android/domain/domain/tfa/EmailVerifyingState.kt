package com.fenrolix.android.domain.domain.tfa

/**
 * A singleton TfaState with no data, shared by every reference.
 */
object EmailVerifyingState : TfaState()
