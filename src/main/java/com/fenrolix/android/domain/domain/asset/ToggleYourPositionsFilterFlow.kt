/*
 * Narrows an upstream flow to AssetToggleYourPositionsAction values by collecting it through the
 * matching filter collector, unchanged.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleYourPositionsFilterFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?>
{
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ToggleYourPositionsFilterCollector(collector))
    }
}
