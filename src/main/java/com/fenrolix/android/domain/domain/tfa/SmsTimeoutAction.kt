/*
 * A singleton TfaAction with no fields, so every use refers to one shared instance.
 */
package com.fenrolix.android.domain.domain.tfa

object SmsTimeoutAction : TfaAction()
