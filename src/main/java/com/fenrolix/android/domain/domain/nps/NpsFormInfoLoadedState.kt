/*
 * Holds form categories, from either a successful fetch or fallback defaults.
 */
package com.fenrolix.android.domain.domain.nps

data class NpsFormInfoLoadedState(
    val categories: List<String>,
) : NpsState()
