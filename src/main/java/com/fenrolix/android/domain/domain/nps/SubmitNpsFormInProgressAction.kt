/*
 * Payload-free action that NpsReducer maps to NpsFormSubmitInProgressState.
 */
package com.fenrolix.android.domain.domain.nps

object SubmitNpsFormInProgressAction : NpsAction()
