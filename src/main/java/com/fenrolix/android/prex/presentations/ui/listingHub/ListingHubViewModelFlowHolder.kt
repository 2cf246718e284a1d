/*
 * Wraps a PSwapVO map flow and a SpotVO map flow, exposing each as a flow of ListingHubViewChanges
 * events through the SocketFlowHolder interface.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.core.base.ViewModelDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

data class ListingHubViewModelFlowHolder(
    val pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>> = emptyFlow(),
    val spotMapFlow: Flow<PrexMutableMap<String, SpotVO>> = emptyFlow()
) : ViewModelDataProvider.SocketFlowHolder {
    /**
     * Each map is wrapped lazily, so nothing is collected until a caller collects these flows.
     */
    override fun toList(): List<Flow<Any>> {
        return listOf(
            pSwapMapFlow.map { ListingHubViewChanges.ChangePSwapMap(it) },
            spotMapFlow.map { ListingHubViewChanges.ChangeSpotMap(it) }
        )
    }

    companion object {
        val empty = ListingHubViewModelFlowHolder()
    }

    /**
     * Data-class equality makes this true only when both flows equal those in empty, such as when
     * both defaults are kept.
     */
    val isEmpty: Boolean
        get() = this == empty
}
