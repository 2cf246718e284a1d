/*
 * Sealed root of the actions the add-recurring reducer reacts to.
 */
package com.fenrolix.android.domain.domain.recurring.add

import com.fenrolix.android.kotlinRedux.Action

sealed class AddRecurringAction: Action()
