/*
 * Payload-free action that NpsReducer maps to NpsFormSubmitSuccessState.
 */
package com.fenrolix.android.domain.domain.nps

object SubmitNpsFormSuccessAction : NpsAction()
