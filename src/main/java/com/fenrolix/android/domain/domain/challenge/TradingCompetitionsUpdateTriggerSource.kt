/*
 * Enumerates two trigger sources, each with its own Boolean check property.
 */
package com.fenrolix.android.domain.domain.challenge

enum class TradingCompetitionsUpdateTriggerSource {
    PageResume,
    TabSelection;

    /**
     * With only two constants, exactly one of these two flags is true.
     */
    val isPageResume: Boolean
        get() = this == PageResume

    val isTabSelection: Boolean
        get() = this == TabSelection
}
