/*
 * Carries fetched categories, which NpsReducer stores in NpsFormInfoLoadedState.
 */
package com.fenrolix.android.domain.domain.nps

data class RequestNpsFormInfoSuccessAction(
    val categories: List<String>,
) : NpsAction()
