/*
 * Action with no data; the reducer resets history state to the initial object.
 */
package com.fenrolix.android.domain.domain.recurring.history

data object RecurringHistoryClearAction : RecurringHistoryAction()
