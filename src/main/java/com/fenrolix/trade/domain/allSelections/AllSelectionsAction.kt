/*
 * Sealed root of the all-selections actions, letting them pass to the store as actions.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action

sealed class AllSelectionsAction : Action()
