/*
 * A singleton TfaState with no fields, where one shared instance stands for this case.
 */
package com.fenrolix.android.domain.domain.tfa

object EmailVerifiedState : TfaState()
