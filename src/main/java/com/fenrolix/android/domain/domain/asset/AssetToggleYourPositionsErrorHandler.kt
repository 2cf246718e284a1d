/*
 * Handles an HTTP failure of the your-positions toggle with an empty body, so it emits no action
 * and logs nothing.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.assetToggleYourPositionsError(it: HttpResponseException) {
}
