/*
 * Gives the address-book edit currency step an HTTP error handler with the same
 * collector-and-exception signature as the other handlers.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class SetAddressBookEditCurrencyErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Action>, e: HttpResponseException
    ) {
        // Errors are ignored; nothing is emitted.
    }
}
