/*
 * Takes an HttpResponseException on a collector of actions; the body is empty, so no action is
 * emitted.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleConversionButtonFromCurrencyBottomSheetError(
    e: HttpResponseException
) { }
