/*
 * Singleton state NpsReducer returns for SubmitNpsFormSuccessAction.
 */
package com.fenrolix.android.domain.domain.nps

object NpsFormSubmitSuccessState : NpsState()
