/*
 * Turns the dialog state held by MainViewModel into one dialog composable per state variant, so at
 * most one of these dialogs is drawn per composition. The state is collected with lifecycle
 * awareness. Each branch casts it to its variant and builds callbacks that run the variant's own
 * handler and then call model.closeDialog(), so the view model remains the one place that clears
 * the current dialog. Most variants are composed inline, while the M3 alert variant is passed to
 * the alert-dialog controller from the composition local. The login-waiting variants check the
 * store's login flag and either show a waiting dialog or run the pending work once in an effect;
 * variants with no branch draw nothing.
 */
package com.fenrolix.android.prex.presentations.ui.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.fenrolix.core.presentation.R as CoreRR
import com.fenrolix.android.prex.R as AppR
import com.fenrolix.android.prex.presentations.ui.MainViewModel
import com.fenrolix.android.prex.presentations.ui.component.PrexDatePickerDialog
import com.fenrolix.android.prex.presentations.ui.component.PrexDialog
import com.fenrolix.android.prex.presentations.ui.component.PrexSimpleDialog
import com.fenrolix.android.prex.presentations.ui.main.dialog.DialogUiState
import com.fenrolix.auth.presentation.component.LoginWaitingDialog
import com.fenrolix.auth.presentation.component.MfaLoginWaitingDialog
import com.fenrolix.core.data.config.VersionCheckResult
import com.fenrolix.core.overlay.LocalAlertDialogController
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.order.presentation.component.tradingPause.TradingPauseDialog

/**
 * Renders [com.fenrolix.android.prex.presentations.ui.main.dialog.DialogUiState] into the appropriate
 * overlay dialog composable via [LocalSheetController] and [LocalAlertDialogController].
 */
@Composable
fun DialogRenderer(
    model: MainViewModel,
) {
    // Taken from the composition local; every close callback below calls closeSheet() on it before
    // model.closeDialog().
    val sheetController = LocalSheetController.current
    val alertDialogController = LocalAlertDialogController.current
    // Collection pauses while the lifecycle is below STARTED. Kotlin cannot smart-cast a delegated
    // property, so each branch below casts explicitly, including inside lambdas that run later.
    val selectedDialogUiState by model.dialogUiState.collectAsStateWithLifecycle()
    when (selectedDialogUiState) {
        is DialogUiState.ShowOneBtnDialogUiState -> {
            val dialogUiState = (selectedDialogUiState as DialogUiState.ShowOneBtnDialogUiState)
            PrexSimpleDialog(
                title = dialogUiState.title,
                content = dialogUiState.content,
                closeDialog = remember(sheetController, model) {
                    {
                        sheetController.closeSheet()
                        model.closeDialog()
                    }
                },
                // Ok button params
                okBtnText = dialogUiState.okBtnText,
                onClickOkBtn = dialogUiState.onClickOkBtn,
                keepDialogAfterClickedOkBtn = dialogUiState.keepDialogAfterClickedOkBtn,
                // Dismiss request
                onDismissRequest = remember(selectedDialogUiState, model) {
                    {
                        with(selectedDialogUiState as DialogUiState.ShowOneBtnDialogUiState) {
                            // Dialog state is cleared only when isAvailableHide is true. Otherwise
                            // the state stays current and the dialog remains.
                            if (isAvailableHide) {
                                model.closeDialog()
                            }
                            // Runs in both cases, after closeDialog when that applies.
                            onDismissRequest.invoke()
                        }
                    }
                }
            )
        }
        is DialogUiState.ShowTwoBtnDialogUiState -> {
            val dialogUiState = (selectedDialogUiState as DialogUiState.ShowTwoBtnDialogUiState)
            // Uses the same wiring as the one-button branch, and adds the cancel button's text,
            // handler and keep-after-click flag.
            PrexSimpleDialog(
                title = dialogUiState.title,
                content = dialogUiState.content,
                closeDialog = remember(sheetController, model) {
                    {
                        sheetController.closeSheet()
                        model.closeDialog()
                    }
                },
                // Ok button params
                okBtnText = dialogUiState.okBtnText,
                onClickOkBtn = dialogUiState.onClickOkBtn,
                keepDialogAfterClickedOkBtn = dialogUiState.keepDialogAfterClickedOkBtn,
                // Cancel button params
                cancelBtnText = dialogUiState.cancelBtnText,
                onClickCancelBtn = dialogUiState.onClickCancelBtn,
                keepDialogAfterClickedCancelBtn = dialogUiState.keepDialogAfterClickedCancelBtn,
                // Dismiss request
                onDismissRequest = remember(selectedDialogUiState, model) {
                    {
                        with(selectedDialogUiState as DialogUiState.ShowTwoBtnDialogUiState) {
                            if (isAvailableHide) {
                                model.closeDialog()
                            }
                            onDismissRequest.invoke()
                        }
                    }
                }
            )
        }
        is DialogUiState.ShowM3AlertDialogUiState -> {
            val dialogUiState = (selectedDialogUiState as DialogUiState.ShowM3AlertDialogUiState)
            // Each of the three handlers first invokes the state's optional callback, which is
            // skipped when null, and then clears the state. Every button or dismissal therefore
            // ends the dialog.
            val onCloseDialog = remember(selectedDialogUiState, model) {
                {
                    (selectedDialogUiState as DialogUiState.ShowM3AlertDialogUiState).onDismissRequest?.invoke()
                    model.closeDialog()
                }
            }
            val onConfirmButtonClick = remember(selectedDialogUiState, model) {
                {
                    (selectedDialogUiState as DialogUiState.ShowM3AlertDialogUiState).onConfirmButtonClick?.invoke()
                    model.closeDialog()
                }
            }
            val onDismissButtonClick = remember(selectedDialogUiState, model) {
                {
                    (selectedDialogUiState as DialogUiState.ShowM3AlertDialogUiState).onDismissButtonClick?.invoke()
                    model.closeDialog()
                }
            }

            // This is called directly from the composable body, so it runs again each time this
            // branch recomposes while the M3 state is current.
            alertDialogController.show(
                title = dialogUiState.title,
                message = dialogUiState.message,
                confirmButtonText = dialogUiState.confirmButtonText,
                dismissOnClickOutside = dialogUiState.dismissOnClickOutside,
                dismissOnBackPress = dialogUiState.dismissOnBackPress,
                dismissButtonText = dialogUiState.dismissButtonText,
                onDismissRequest = onCloseDialog,
                onConfirmButtonClick = onConfirmButtonClick,
                onDismissButtonClick = onDismissButtonClick
            )
        }
        is DialogUiState.ShowBeforeKycNoticeDialogUiState -> {
            // Text comes from fixed string resources rather than from the state. Only the OK
            // handler is taken from the state; Cancel goes to model::closeDialog.
            PrexSimpleDialog(
                title = stringResource(CoreRR.string.Assets_r250401_Identity_verification),
                content = stringResource(CoreRR.string.Assets_r250401_Identity_verification_required_description),
                closeDialog = remember(sheetController, model) {
                    {
                        sheetController.closeSheet()
                        model.closeDialog()
                    }
                },
                // Ok button params
                okBtnText = stringResource(CoreRR.string.Assets_r250401_Verify_now),
                onClickOkBtn = (selectedDialogUiState as DialogUiState.ShowBeforeKycNoticeDialogUiState).onClickOkBtn,
                // Cancel button params
                cancelBtnText = stringResource(CoreRR.string.Common_r250401_Close),
                onClickCancelBtn = model::closeDialog,
                // Back press closes the notice, as its Close button does
                onDismissRequest = model::closeDialog,
            )
        }
        is DialogUiState.ShowKycResubmissionRequiredNoticeDialogUiState -> {
            // Unlike the previous branch, no onDismissRequest is passed here, so
            // PrexSimpleDialog's own default applies.
            PrexSimpleDialog(
                title = "Identity verification",
                content = "Something went wrong.\nPlease re-verify.",
                closeDialog = remember(sheetController, model) {
                    {
                        sheetController.closeSheet()
                        model.closeDialog()
                    }
                },
                // Ok button params
                okBtnText = "Verify",
                onClickOkBtn = (selectedDialogUiState as DialogUiState.ShowKycResubmissionRequiredNoticeDialogUiState).onClickOkBtn,
                // Cancel button params
                cancelBtnText = "Close",
                onClickCancelBtn = model::closeDialog,
            )
        }
        is DialogUiState.ShowSeeDetailDialogUiState -> {
            // The state's right button maps to OK and its left button to Cancel. No cancel handler
            // is passed, so only the keep flag and the dialog's defaults govern that button.
            val dialogUiState = (selectedDialogUiState as DialogUiState.ShowSeeDetailDialogUiState)
            PrexSimpleDialog(
                title = dialogUiState.title,
                content = dialogUiState.content,
                seeDetailContent = dialogUiState.detailContent,
                closeDialog = remember(sheetController, model) {
                    {
                        sheetController.closeSheet()
                        model.closeDialog()
                    }
                },
                // Ok button params
                okBtnText = dialogUiState.rightBtnText,
                onClickOkBtn = dialogUiState.onClickRightBtn,
                keepDialogAfterClickedOkBtn = dialogUiState.keepDialogAfterClickedOkBtn,
                // Cancel button params
                cancelBtnText = dialogUiState.leftBtnText,
                keepDialogAfterClickedCancelBtn = dialogUiState.keepDialogAfterClickedCancelBtn,
                // Dismiss request
                onDismissRequest = remember(selectedDialogUiState, model) {
                    {
                        // Follows the same isAvailableHide rule as the one-button branch: the
                        // state's handler always runs, but the state is cleared only when hiding
                        // is allowed.
                        with(selectedDialogUiState as DialogUiState.ShowSeeDetailDialogUiState) {
                            if (isAvailableHide) {
                                model.closeDialog()
                            }
                            onDismissRequest.invoke()
                        }
                    }
                }
            )
        }
        is DialogUiState.ShowAppUpdateDialogUiState -> {
            val dialogUiState = (selectedDialogUiState as DialogUiState.ShowAppUpdateDialogUiState)
            val versionCheckResult = dialogUiState.versionCheckResult
            // A forced update hides the close button below, so the dialog can only be left through
            // the main button or closeDialog.
            val isRequired = versionCheckResult == VersionCheckResult.ENFORCE_UPDATE_TO_LATEST
            // The main-button callback only calls the state's onClickUpdate. It neither clears the
            // state nor closes the sheet, so the dialog stays until that handler changes the
            // state.
            PrexDialog(
                imageResId = AppR.drawable.ic_rocket,
                title = when (versionCheckResult) {
                    // The when has no else branch, so the enum has exactly these three constants,
                    // and adding one will fail to compile until it is handled here. For example,
                    // RECOMMEND gives "Update available" with button "Update" and a close button,
                    // and ENFORCE gives "Update now" for both with no close button. NONE yields
                    // empty text.
                    VersionCheckResult.RECOMMEND_UPDATE_TO_LATEST -> "Update available"
                    VersionCheckResult.ENFORCE_UPDATE_TO_LATEST -> "Update now"
                    VersionCheckResult.NONE -> ""
                },
                subtitle = "(New version ${dialogUiState.newAppVersionName})",
                content = dialogUiState.releaseNote,
                mainButtonText = when (versionCheckResult) {
                    VersionCheckResult.RECOMMEND_UPDATE_TO_LATEST -> "Update"
                    VersionCheckResult.ENFORCE_UPDATE_TO_LATEST -> "Update now"
                    VersionCheckResult.NONE -> ""
                },
                onClickMainButton = remember(selectedDialogUiState) {
                    { (selectedDialogUiState as DialogUiState.ShowAppUpdateDialogUiState).onClickUpdate() }
                },
                showCloseButton = !isRequired,
                onClickCloseButton = remember(selectedDialogUiState, sheetController, model) {
                    {
                        (selectedDialogUiState as DialogUiState.ShowAppUpdateDialogUiState).onClickClose?.invoke()
                        // Runs after the optional onClickClose callback, so that callback sees the
                        // dialog state before it is cleared.
                        sheetController.closeSheet()
                        model.closeDialog()
                    }
                },
                closeDialog = remember(sheetController, model) {
                    {
                        sheetController.closeSheet()
                        model.closeDialog()
                    }
                },
            )
        }
        is DialogUiState.ShowTradePauseDialogUiState -> {
            // Learn more opens the state's URL in the browser and leaves the dialog open. Only Go
            // back and dismiss clear the state.
            TradingPauseDialog(
                pauseEndTime = (selectedDialogUiState as DialogUiState.ShowTradePauseDialogUiState).pauseEndTime,
                onClickLearnMore = remember(model, selectedDialogUiState) {
                    {
                        model.userAction.openUrlWithBrowser(
                            url = (selectedDialogUiState as DialogUiState.ShowTradePauseDialogUiState).tradingPauseNoticeUrl,
                        )
                    }
                },
                onClickGoBack = remember(selectedDialogUiState, model) {
                    {
                        (selectedDialogUiState as DialogUiState.ShowTradePauseDialogUiState).onClickGoBackButton()
                        // Order: the state's go-back handler runs first, then the dialog state is
                        // cleared, and last the screen navigates up.
                        model.closeDialog()
                        model.navigateUp()
                    }
                },
                dismiss = remember(model) {
                    {
                        // A dismissal only clears the state. Unlike Go back, it neither calls the
                        // state's handler nor navigates.
                        model.closeDialog()
                    }
                },
            )
        }
        is DialogUiState.ShowLoginWaitingDialogUiState -> {
            // This login check runs during composition. When the user is already logged in, no
            // dialog is shown; an effect keyed on the state clears it first and then dispatches
            // the pending action once.
            if (model.store.state.isLoggedIn) {
                val dialogUiState = (selectedDialogUiState as DialogUiState.ShowLoginWaitingDialogUiState)
                // Keyed on the state instance, so the effect runs once per instance, not on each
                // recomposition. A new instance with different contents starts it again.
                LaunchedEffect(dialogUiState) {
                    model.closeDialog()
                    model.store.dispatch(dialogUiState.loginWaitingAction)
                }
            } else {
                // Dismissing only clears the state. The pending loginWaitingAction is then never
                // dispatched.
                LoginWaitingDialog(
                    onDismiss = remember(model) { { model.closeDialog() } }
                )
            }
        }
        is DialogUiState.ShowLoginWaitingRunDialogUiState -> {
            // Mirrors the previous branch, except that the pending work is a stored lambda rather
            // than a store action.
            if (model.store.state.isLoggedIn) {
                val dialogUiState = (selectedDialogUiState as DialogUiState.ShowLoginWaitingRunDialogUiState)
                // closeDialog runs before the lambda, so the lambda may show a new dialog state
                // without it being cleared afterwards.
                LaunchedEffect(dialogUiState) {
                    model.closeDialog()
                    dialogUiState.loginWaitingRunnable.invoke()
                }
            } else {
                LoginWaitingDialog(
                    onDismiss = remember(model) { { model.closeDialog() } }
                )
            }
        }
        is DialogUiState.ShowDatePickerDialogUiState -> {
            val dialogUiState = (selectedDialogUiState as DialogUiState.ShowDatePickerDialogUiState)
            // The date picker starts at the state's initial millis and uses the state's
            // isDateSelectable to decide which dates can be picked.
            PrexDatePickerDialog(
                dateMillis = dialogUiState.initialSelectedDateMillis,
                isDateSelectable = dialogUiState.isDateSelectable,
                onDismissRequest = remember(model) {
                    {
                        // A dismissal clears the state without calling onDateSelected, so the
                        // caller gets no date.
                        model.closeDialog()
                    }
                },
                onConfirmClick = remember(selectedDialogUiState, model) {
                    { selectedDateMillis ->
                        (selectedDialogUiState as DialogUiState.ShowDatePickerDialogUiState).onDateSelected.invoke(
                            selectedDateMillis
                        )
                        // This runs after onDateSelected has received the picked millis, so the
                        // handler sees the dialog state still current.
                        model.closeDialog()
                    }
                },
            )
        }
        is DialogUiState.ShowVerifyingCredentialDialogUiState -> {
            // No callbacks are passed, so this dialog stays until the dialog state is changed
            // elsewhere.
            MfaLoginWaitingDialog()
        }
        else -> {}
    }
}
