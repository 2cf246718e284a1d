package com.fenrolix.android.prex.presentations.ui.userProfile

import com.fenrolix.core.overlay.SheetController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

// Opens the trading activity confirmation sheet each time the flow emits false.
internal suspend fun Flow<Boolean>.collectTradingActivityPublic(sheetController: SheetController) {
    // A newer false cancels any unfinished handler. True values are dropped before collection and
    // never open the sheet.
    filter { !it }.collectLatest {
        sheetController.openTradingActivityPublicSheet()
    }
}
