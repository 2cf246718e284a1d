/*
 * Defines PnLHistoryClearAction, a singleton PnLHistoryAction that carries no data.
 */
package com.fenrolix.android.domain.domain.history

object PnLHistoryClearAction : PnLHistoryAction()
