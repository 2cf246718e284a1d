/*
 * NavigateState with a url and params, but includeFlipster has no default and must be passed.
 */
package com.fenrolix.android.domain.domain.navigation

data class ExternalPageNavigateState(
    val url: String,
    val param: Map<String, String> = emptyMap(),
    val includeFlipster: Boolean,
) : NavigateState()
