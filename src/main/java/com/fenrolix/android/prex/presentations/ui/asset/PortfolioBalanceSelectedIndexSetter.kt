/*
 * Callback that writes a chosen chart index into the shared state.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.MutableState

class PortfolioBalanceSelectedIndexSetter(
    val state: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        state.value = index
    }
}
