/*
 * Carries default categories; NpsReducer treats it exactly like a fetch success.
 */
package com.fenrolix.android.domain.domain.nps

data class RequestNpsFormInfoFailureAndSetDefaultValueAction(
    val categories: List<String>,
) : NpsAction()
