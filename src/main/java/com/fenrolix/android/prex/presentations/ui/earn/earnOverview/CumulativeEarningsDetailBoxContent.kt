/*
 * Supplies the earn pool info icon as a composable function object. A tap first runs the tooltip
 * callback, then asks the shared sheet controller to open a common bottom sheet showing the earn
 * pool tooltip, with its learn-more action passed along.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController

internal class CumulativeEarningsDetailBoxContent(
    private val onClickEarnPoolToolTip: () -> Unit,
    private val sheetController: SheetController,
    private val earnPoolToolTipBottom: BottomSheet,
    private val onClickLearnMoreAboutEarnPool: () -> Unit
): @Composable () -> Unit  {
    @Composable
    override fun invoke() {
        // The click lambda is keyed on all four constructor values, so it is rebuilt only when one
        // of them changes and otherwise keeps a stable reference for singleClickable.
        val onClick = remember(onClickEarnPoolToolTip, sheetController, earnPoolToolTipBottom, onClickLearnMoreAboutEarnPool) {
            {
                // The callback runs before the sheet is opened.
                onClickEarnPoolToolTip()
                sheetController.openSheet(
                    CommonBottomSheet,
                    content = {
                        EarnPoolToolTipBottomSheet(earnPoolToolTipBottom, onClickLearnMoreAboutEarnPool)
                    }
                )
            }
        }
        PrexIcon(
            modifier = Modifier
                .taid("earn_pool_tooltip_icon")
                .singleClickable(onClick),
            resId = R.drawable.ic_info
        )
    }
}
