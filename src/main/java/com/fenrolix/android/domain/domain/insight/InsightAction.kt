/*
 * Sealed root of insight actions; InsightReducer ignores any other Action subtype.
 */
package com.fenrolix.android.domain.domain.insight

import com.fenrolix.android.kotlinRedux.Action

sealed class InsightAction : Action()
