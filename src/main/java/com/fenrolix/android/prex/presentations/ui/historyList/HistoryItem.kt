/*
 * One selectable history entry: its display label and the history type it opens.
 */
package com.fenrolix.android.prex.presentations.ui.historyList

import com.fenrolix.core.domain.my.MyPageHistoryType

data class HistoryItem(
    val title: String,
    val historyType: MyPageHistoryType,
)
