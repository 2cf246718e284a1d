/*
 * Keeps a click callback and a flags value so a Composer can rerun the congested notice sheet on
 * request.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composer

// Recomposes CongestedNoticeBottomSheet with the captured arguments.
class CongestedNoticeBottomSheetRestart(
    private val onClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Stored flags go first, then the runtime's own.
        return restartCongestedNoticeBottomSheet(onClick, changed, composer, changedFlags)
    }
}
