package com.fenrolix.android.prex.presentations.ui.userProfile

import com.fenrolix.core.overlay.SheetController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

// Opens the performance confirmation sheet each time the flow emits false.
internal suspend fun Flow<Boolean>.collectPerformancePublic(sheetController: SheetController) {
    // Repeated false emissions are not merged, so each one calls openPerformancePublicSheet again.
    filter { !it }.collectLatest {
        sheetController.openPerformancePublicSheet()
    }
}
