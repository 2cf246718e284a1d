/*
 * Sealed base for profit boost buy actions, extending the redux Action type.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import com.fenrolix.android.kotlinRedux.Action

sealed class ProfitBoostBuyAction : Action()
