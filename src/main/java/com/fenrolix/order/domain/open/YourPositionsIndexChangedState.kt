/*
 * Order state and user action result pairing the selected PositionsTab with a base
 * OrderReadyState; generated equality compares both fields.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.asset.PositionsTab

data class YourPositionsIndexChangedState(
    val yourPositionsSelectedTab: PositionsTab,
    override val baseState: OrderReadyState
) : OrderState(), OrderUserActionResultState
