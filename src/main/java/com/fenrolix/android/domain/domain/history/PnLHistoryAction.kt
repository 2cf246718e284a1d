/*
 * Sealed base over kotlinRedux Action, so direct subclasses must share this package and module.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action

sealed class PnLHistoryAction : Action()
