/*
 * Actions for one symbol's list: a composable factory for its cards' actions, and the symbol
 * click.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list

import androidx.compose.runtime.Composable

interface PendingOrderCardListUserAction {
    @Composable
    fun itemUserAction(): PendingOrderCardItemUserAction
    fun onClickSymbol()
}
