/*
 * Builds the app's root screen. The public MainScreen creates the navigation, sheet, alert-dialog,
 * user-action-counter and snackbar state once. It exposes that state, the view model, the
 * repository and the mapper through composition locals, then stacks the private MainScreen, the
 * dialog renderer and the snackbar controller in a full-size Box. The private MainScreen reads
 * those locals back, so it works only inside the provider. It draws a scaffold whose bottom bar
 * fades in and out with the current route, and whose content holds the modal sheet, navigation
 * host, progress overlay, debug banner and alert dialog.
 */
package com.fenrolix.android.prex.presentations.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.prex.navigation.AppNavigationHost
import com.fenrolix.android.prex.navigation.NavigationTrackingEffect
import com.fenrolix.android.prex.navigation.rememberNavController
import com.fenrolix.android.prex.navigation.showBottomBarAsState
import com.fenrolix.android.prex.presentations.ui.MainViewModel
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.component.DebugBanner
import com.fenrolix.android.prex.presentations.ui.component.PrexSnackBarController
import com.fenrolix.android.prex.presentations.ui.component.PrexUserAlertsSnackBar
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.BottomNavigations
import com.fenrolix.android.prex.presentations.ui.main.nudge.NudgeEffect
import com.fenrolix.android.prex.presentations.ui.main.tooltip.Tooltip
import com.fenrolix.android.prex.presentations.ui.overlay.DialogRenderer
import com.fenrolix.android.prex.presentations.ui.rewardHub.RewardHubAlertBottomSheet
import com.fenrolix.core.base.CompoeitionLocalHelperProvider
import com.fenrolix.core.base.CompositionLocalHelpers
import com.fenrolix.core.base.localNavHostController
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.UserActionCounter
import com.fenrolix.core.component.LocalUserActionCounter
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.BottomSheet
import com.fenrolix.core.overlay.LocalAlertDialogController
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.overlay.overlaySheetController
import com.fenrolix.core.overlay.rememberAlertDialogController
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalRemoteConfigRepository
import com.fenrolix.navigation.LocalNavigationDestinationMapper

@Composable
fun MainScreen(
    viewModel: MainViewModel,
    repository: RemoteConfigRepository,
    mapper: NavDestinationMapper,
    helpers: CompositionLocalHelpers,
) {
    // Each controller is remembered, so the same instances survive recomposition and every child
    // that reads them through the locals below shares them.
    val navHostController = rememberNavController()
    val sheetController = overlaySheetController()
    val alertController = rememberAlertDialogController()
    val userActionCounter = remember { UserActionCounter(0) }
    val snackbarHostState = remember { SnackbarHostState() }

    // The constant key starts this collector once when the screen enters composition and keeps
    // recomposition from restarting it. Each emission from bottomSheetCloseFlow closes whatever
    // sheet the shared controller holds.
    LaunchedEffect(true) {
        viewModel.bottomSheetCloseFlow.collect {
            sheetController.closeSheet()
        }
    }

    // Everything composed inside this block can read these values; the private MainScreen depends
    // on the view model, sheet controller and alert controller provided here.
    CompoeitionLocalHelperProvider(
        helpers = helpers,
        LocalMainViewModel provides viewModel,
        localSheetController provides sheetController,
        LocalUserActionCounter provides userActionCounter,
        LocalRemoteConfigRepository provides repository,
        LocalAlertDialogController provides alertController,
        localNavHostController provides navHostController,
        LocalNavigationDestinationMapper provides mapper
    ) {

        //Only for tracking current screen
        NavigationTrackingEffect(navController = navHostController)

        // Later children of this Box draw above earlier ones, so dialogs and the snackbar
        // controller sit on top of the main screen.
        Box(modifier = Modifier
            .fillMaxSize()) {

            // System-bar padding is applied only to the scaffold content; DialogRenderer and the
            // snackbar controller get none. The scaffold is given the same SnackbarHostState that
            // PrexSnackBarController receives, so both work on one host.
            MainScreen(
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                controller = navHostController,
                state = rememberScaffoldState(snackbarHostState = snackbarHostState)
            )

            DialogRenderer(viewModel)

            PrexSnackBarController(
                state = snackbarHostState
            )
        }
    }
}

/**
 * Private overload of MainScreen that the public one reaches through its named parameters; it must
 * run inside the provider above, since it reads its dependencies from composition locals.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainScreen(
    modifier: Modifier = Modifier,
    controller: NavHostController,
    state: ScaffoldState
) {
    val viewModel = LocalMainViewModel.current
    val bottomSheetState = localSheetController.current.bottomSheetState

    val showBottomBar by showBottomBarAsState(
        controller = controller
    )
    val alertController = LocalAlertDialogController.current
    // Lifecycle-aware collection stops reading the flow while the lifecycle is below STARTED and
    // resumes with the latest value.
    val alertDialogState by alertController.alertDialogState.show.collectAsStateWithLifecycle()

    val mainScreenRO by viewModel.mainScreenRO.collectAsStateWithLifecycle()
    // Keying remember on the view model keeps both lambdas the same object across recompositions;
    // they are rebuilt only if a different view model arrives.
    val onRewardBottomSheetButtonClick: () -> Unit = remember(viewModel) { { viewModel.userAction.onRewardBottomSheetButtonClick() } }
    val onRewardBottomSheetButtonClose: () -> Unit = remember(viewModel) { { viewModel.userAction.onRewardHubBottomSheetClose() } }
    // The reward sheet and the nudge sit outside the scaffold and are driven only by their parts
    // of mainScreenRO.
    RewardHubAlertBottomSheet(ro = mainScreenRO.rewardHubRO, onGoToRewardHubButtonClick = onRewardBottomSheetButtonClick, onRewardHubBottomSheetClose = onRewardBottomSheetButtonClose)

    NudgeEffect(ro = mainScreenRO.nudgeRO)

    PrexScaffold(
        modifier = modifier,
        scaffoldState = state,
        bottomBar = {
            AnimatedVisibility(
                visible = showBottomBar,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The tooltip sits directly above the 56 dp navigation row, and both fade together
                // with the bottom bar.
                Column {
                    Tooltip(ro = mainScreenRO)

                    BottomNavigations(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        ro = mainScreenRO.bottomNavigationsRO
                    )
                }
            }
        },
        snackbarHost = {
            PrexUserAlertsSnackBar(
                Modifier
                    .thenIf(!showBottomBar) {
                        // Adds 88 dp of bottom padding to the snackbar only while the bottom bar
                        // is hidden; with the bar shown, no extra padding is added.
                        Modifier.padding(bottom = 88.dp)
                    },
                Modifier.taid("toast_message"),
                state = it
            )
        },
    ) {
        //BottomSheet with Scaffold

        if (bottomSheetState.isOpenSheet.value) {
            // The sheet is composed only while isOpenSheet is true. On dismiss, the caller's
            // callback runs first and the internal values are cleared after it, so the callback
            // can still read the sheet's state.
            ModalBottomSheet(
                onDismissRequest = {
                    bottomSheetState.onDismissRequest.invoke()
                    bottomSheetState.clearInternalValues()
                },
                modifier = Modifier.safeDrawingPadding(),
                sheetState = bottomSheetState.internalState,
                sheetMaxWidth = Dp.Infinity,
                shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
                containerColor = PrexTheme.color.neutral5,
                scrimColor = ModalBottomSheetDefaults.scrimColor.copy(alpha = 0.7f),
                dragHandle = null,
            ) {
                BottomSheet(state = bottomSheetState)
            }
        }

        // The navigation host, progress overlay, debug banner and alert dialog are composed in
        // this order inside the scaffold content.
        AppNavigationHost(navController = controller)

        if (mainScreenRO.showProgressBar) {
            MainScreenProgressBar()
        }

        MainScreenDebugPanel()

        // Renders the alert controller's current content only while its show flag is true.
        if (alertDialogState) {
            alertController.alertDialogState.content()
        }
    }
}

@Composable
private fun MainScreenProgressBar() {
    // The overlay fills the screen and is made clickable without a ripple, so taps land on it
    // rather than on the screen beneath while loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = PrexTheme.color.primaryBlue,
            strokeWidth = 3.dp
        )
    }
}
/**
 * Full-width container that pins the debug banner to the end edge, vertically centered.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MainScreenDebugPanel() {
    // The filter returns false for every motion event, so this container never claims touches for
    // itself.
    Box(modifier = Modifier
        .fillMaxWidth()
        .pointerInteropFilter { false },
        contentAlignment = Alignment.CenterEnd){
        DebugBanner()
    }
}
