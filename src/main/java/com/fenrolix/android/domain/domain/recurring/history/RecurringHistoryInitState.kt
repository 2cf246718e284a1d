/*
 * Singleton state with no data, used before init and after clear; the reducer ignores responses
 * here.
 */
package com.fenrolix.android.domain.domain.recurring.history

object RecurringHistoryInitState : RecurringHistoryState()
