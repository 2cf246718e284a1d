/*
 * Defines the empty sealed base type for recurring-list actions, extending the shared Redux
 * Action.
 */
package com.fenrolix.android.domain.domain.recurring.list

import com.fenrolix.android.kotlinRedux.Action

/**
 * Sealed, so a when over these actions can be exhaustive without else.
 */
sealed class RecurringListAction : Action()
