/*
 * Singleton state NpsReducer returns for SubmitNpsFormFailureAction, carrying no error detail.
 */
package com.fenrolix.android.domain.domain.nps

object NpsFormSubmitFailureState : NpsState()
