/*
 * NavigateAction with a url, params defaulting to an empty map, and includeFlipster defaulting to
 * false.
 */
package com.fenrolix.android.domain.domain.navigation

data class ExternalPageNavigateAction(
    val url: String,
    val param: Map<String, String> = emptyMap(),
    val includeFlipster: Boolean = false,
) : NavigateAction()
