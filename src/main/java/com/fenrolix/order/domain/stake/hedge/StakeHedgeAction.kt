/*
 * Sealed base for stake hedge redux actions, letting when-expressions cover subtypes exhaustively.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action

public sealed class StakeHedgeAction: Action()
