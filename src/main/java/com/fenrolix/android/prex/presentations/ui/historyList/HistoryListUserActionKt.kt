/*
 * Builds a HistoryListUserAction whose store comes from the view model, by delegating
 * StoreProvider to it.
 */
@file:JvmName("HistoryListUserActionKt")

package com.fenrolix.android.prex.presentations.ui.historyList

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState

fun HistoryListViewModel.HistoryListUserAction(): HistoryListUserAction {
    return object : HistoryListUserAction, StoreProvider<AppState> by this {}
}
