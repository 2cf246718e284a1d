/*
 * Dispatched to reset the insight reducer to InsightInitState from any state.
 */
package com.fenrolix.android.domain.domain.insight

data object InitInsightAction : InsightAction()
