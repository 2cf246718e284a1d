/*
 * Sealed base class that puts every recurring-history action under the redux Action type.
 */
package com.fenrolix.android.domain.domain.recurring.history

import com.fenrolix.android.kotlinRedux.Action

sealed class RecurringHistoryAction : Action()
