/*
 * Starting state, also returned when a first load fails.
 */
package com.fenrolix.android.domain.domain.insight

data object InsightInitState : InsightState()
