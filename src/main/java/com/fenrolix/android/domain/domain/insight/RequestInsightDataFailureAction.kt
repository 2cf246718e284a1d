/*
 * Reverts Loading to Init, or ends a refresh of loaded data.
 */
package com.fenrolix.android.domain.domain.insight

data object RequestInsightDataFailureAction : InsightAction()
