/*
 * Narrows a flow of nullable actions to LoginPageLaunchedAction by collecting the source through
 * the matching filter collector. Each collect call collects the source again.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeTransformLoginPageLaunchedFlow(private val source: Flow<Action?>) : Flow<LoginPageLaunchedAction> {
    override suspend fun collect(collector: FlowCollector<LoginPageLaunchedAction>) {
        source.collect(UnsafeFilterLoginPageLaunchedCollector(collector))
    }
}
