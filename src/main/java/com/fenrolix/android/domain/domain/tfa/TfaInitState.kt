/*
 * Single stateless TfaState instance, so every reference is the same value.
 */
package com.fenrolix.android.domain.domain.tfa

object TfaInitState : TfaState()
