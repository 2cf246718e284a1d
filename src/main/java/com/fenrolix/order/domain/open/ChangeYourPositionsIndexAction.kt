/*
 * Order action carrying the chosen positions tab as a PositionsTab value.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.asset.PositionsTab

data class ChangeYourPositionsIndexAction(val yourPositionsSelectedTab: PositionsTab) : OrderAction()
