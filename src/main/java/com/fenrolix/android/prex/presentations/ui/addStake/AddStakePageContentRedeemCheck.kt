/*
 * Shows the Spark redeem check bottom sheet for the current stake amount input. The close icon and
 * cancel only close the sheet. Confirm first notifies the user action handler and then closes the
 * sheet. Each callback is remembered against the objects it uses, so it keeps the same identity
 * across recompositions until one of them changes.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenrolix.android.prex.presentations.ui.addStake.flipsterSpark.SparkRedeemCheckBottomSheet
import com.fenrolix.core.overlay.SheetController

// Sheet content asking the user to confirm a Spark redeem before staking.
internal class AddStakePageContentRedeemCheck(
    private val ro: AddStakeRO,
    private val sheetController: SheetController,
    private val userAction: AddStakeUserAction,
) {

    @Composable
    operator fun invoke() {
        // The amount is the display form of the input, read from ro on each recomposition.
        SparkRedeemCheckBottomSheet(
            amount = ro.displayInputStakeAmount,
            onIconClick = remember(sheetController) {
                {
                    sheetController.closeSheet()
                }
            },
            onConfirm = remember(userAction, sheetController) {
                {
                    // Only this path reaches userAction, and it does so before the sheet is
                    // closed.
                    userAction.onConfirmInSparkRedeemCheckBottomSheetClicked()
                    sheetController.closeSheet()

                }
            },
            onCancel = remember(sheetController) {
                {
                    sheetController.closeSheet()
                }
            }
        )
    }
}
