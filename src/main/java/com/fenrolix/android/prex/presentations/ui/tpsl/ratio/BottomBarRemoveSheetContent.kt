/*
 * Shows RemoveTpSlNoticeSheet for the page category taken from ro, with a dismiss that does
 * nothing and a confirm that calls userAction.onConfirmRemove.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.tpsl.RemoveTpSlNoticeSheet

internal class BottomBarRemoveSheetContent(
    private val ro: TpSlRatioRO,
    private val userAction: UserAction,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when these flags mark no change and the composer is skipping;
        // ro and userAction are fields rather than invoke parameters, so these flags do not track
        // them.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val tpSlPageCategory = ro.tpSlPageCategory
        composer.startReplaceGroup(471685157)
        // The empty dismiss lambda is built once and then reused, so the sheet gets the same
        // instance on every recomposition.
        var onDismiss = composer.rememberedValue()
        if (onDismiss == Composer.Empty) {
            // Dismissing the notice sheet takes no action here.
            onDismiss = {}
            composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(471687199)
        val actionChanged = composer.changedInstance(userAction)
        val action = userAction
        var onConfirm = composer.rememberedValue()
        // The confirm lambda is rebuilt whenever a different userAction instance arrives, so it
        // never calls a stale action.
        if (actionChanged || onConfirm == Composer.Empty) {
            onConfirm = { action.onConfirmRemove() }
            composer.updateRememberedValue(onConfirm)
        }
        composer.endReplaceGroup()
        RemoveTpSlNoticeSheet(
            tpSlPageCategory,
            onDismiss as () -> Unit,
            onConfirm as () -> Unit,
            composer,
            48,
        )
    }
}
