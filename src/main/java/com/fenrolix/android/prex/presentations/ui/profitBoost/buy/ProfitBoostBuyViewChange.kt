/*
 * Payloads for view changes on the purchase screen: one carries a new position, the other a
 * network state.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

import com.fenrolix.android.domain.domain.network.NetworkState
import com.fenrolix.android.entities.position.PositionVO

data object ProfitBoostBuyViewChange {
    data class ChangePosition(
        val position: PositionVO,
    )

    data class ChangeNetworkState(
        val networkState: NetworkState,
    )
}
