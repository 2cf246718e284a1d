/*
 * Set when data is requested while no loaded data is held.
 */
package com.fenrolix.android.domain.domain.insight

data object InsightLoadingState : InsightState()
