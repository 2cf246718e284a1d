/*
 * Stateless starting value, which the clear action also restores.
 */
package com.fenrolix.android.domain.domain.recurring.list

object RecurringListInitState : RecurringListState()
