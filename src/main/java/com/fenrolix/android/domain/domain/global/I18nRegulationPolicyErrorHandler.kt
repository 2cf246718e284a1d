/*
 * Takes HTTP failures from the regulation fetch and drops them without logging them or emitting
 * any action.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class I18nRegulationPolicyErrorHandler() {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        error: HttpResponseException,
    ) {
        // Regulation fetch failures are ignored.
    }
}
