/*
 * Starts a load, or a refresh when data is already loaded.
 */
package com.fenrolix.android.domain.domain.insight

data object RequestInsightDataAction : InsightAction()
