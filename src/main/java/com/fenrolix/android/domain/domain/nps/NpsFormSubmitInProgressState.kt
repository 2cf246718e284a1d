/*
 * Singleton state NpsReducer returns for SubmitNpsFormInProgressAction.
 */
package com.fenrolix.android.domain.domain.nps

object NpsFormSubmitInProgressState : NpsState()
