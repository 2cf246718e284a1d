/*
 * A singleton TfaAction with no data, so every reference shares one instance.
 */
package com.fenrolix.android.domain.domain.tfa

object EmailTimeoutAction : TfaAction()
