/*
 * Payload-free action that NpsReducer maps to NpsFormSubmitFailureState.
 */
package com.fenrolix.android.domain.domain.nps

object SubmitNpsFormFailureAction : NpsAction()
