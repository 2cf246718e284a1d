/*
 * Singleton action that resets the recurring list to its initial state.
 */
package com.fenrolix.android.domain.domain.recurring.list

data object RecurringListClearAction : RecurringListAction()
