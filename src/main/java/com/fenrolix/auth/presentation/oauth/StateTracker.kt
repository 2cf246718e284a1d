/*
 * Reports when the navigation bottom sheet finishes closing. The effect finds the
 * BottomSheetNavigator on the controller and watches its sheet state through a snapshot flow. It
 * calls onClosed on each later change to fully hidden.
 */
package com.fenrolix.auth.presentation.oauth

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.BottomSheetNavigatorSheetState
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.drop

private fun getBottomSheetNavigator(navHostController: NavHostController) =
    navHostController.navigatorProvider.getNavigator(BottomSheetNavigator::class.java)

/**
 * All three checks must hold, so a sheet still animating toward or away from hidden does not count
 * as closed.
 */
private fun isFullyHidden(sheetState: BottomSheetNavigatorSheetState) =
    sheetState.currentValue == ModalBottomSheetValue.Hidden &&
            sheetState.targetValue == ModalBottomSheetValue.Hidden &&
            !sheetState.isVisible

@Composable
fun BottomSheetClosedEffect(
    controller: NavHostController,
    onClosed: () -> Unit
) {
    val sheetState = getBottomSheetNavigator(controller).navigatorSheetState
    // Keyed on the sheet state object, so collection restarts only when a different state instance
    // comes back.
    LaunchedEffect(sheetState) {
        // Skip the initial emission so only later transitions to hidden are reported
        snapshotFlow { isFullyHidden(sheetState) }
            .drop(1)
            .collect { isClosed ->
                if (isClosed) {
                    PrexLog.d("Navigation", "BottomSheet is fully hidden", null, "BottomSheetStateTrackingEffect")
                    // snapshotFlow emits only changed values, so this runs once per transition to
                    // hidden, not on every read.
                    onClosed()
                }
            }
    }
}
