/*
 * Sealed base for order actions, so exhaustive when-expressions can cover every subclass.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action

sealed class OrderAction : Action()
