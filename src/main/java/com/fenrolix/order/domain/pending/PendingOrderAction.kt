/*
 * Sealed base that lets the reducer recognise and match pending-order actions.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.android.kotlinRedux.Action

sealed class PendingOrderAction : Action()
