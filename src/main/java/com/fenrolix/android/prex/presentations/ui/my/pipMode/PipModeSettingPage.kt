/*
 * Renders the PiP mode settings screen as a Compose page backed by a Hilt-provided view model
 * whose read-only state drives what is shown. The page collects that state, waits until loading is
 * over, then draws one card holding a title, a description and an on/off toggle. The toggle
 * reflects the state's enable flag and forwards the user's new choice to the view model. On
 * devices below API 26 the toggle check opens a bottom sheet instead of letting the switch change.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.toggle.Toggle
import com.fenrolix.library.fds.parts.toggle.ToggleType

/**
 * Entry composable; the default argument resolves the view model through Hilt, and the back arrow
 * delegates navigation to the model's navigateUp.
 */
@Composable
fun PipModeSettingPage(
    model: PipModeSettingViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so updates are only gathered while the screen is at least
    // started; each new state value triggers recomposition.
    val ro by model.ro.collectAsStateWithLifecycle()

    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        color = PrexTheme.fdsColor.bgDefaultLevel0,
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back {
                    model.navigateUp()
                },
                title = {
                    PrexText(text = "PiP mode")
                },
            )
        },
        nestContent = true,
    ) {
        // Content is skipped entirely while loading, so the toggle never appears with a state that
        // has not yet been loaded.
        if (!ro.isLoading) {
            PipModeSettingContent(ro, model)
        }
    }
}

/**
 * Lays out the page body with fixed 16dp side and 24dp vertical padding, stacking sections from
 * the top.
 */
@Composable
private fun PipModeSettingContent(ro: PipModeSettingRO, model: PipModeSettingViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PipModeSettingEnableStatusChangeSection(ro, model)
    }
}

/**
 * Builds the rounded card and reads the sheet controller from composition locals, so it must run
 * inside a tree that provides one.
 */
@Composable
private fun PipModeSettingEnableStatusChangeSection(ro: PipModeSettingRO, model: PipModeSettingViewModel) {
    val sheetController = LocalSheetController.current

    val title = "PiP mode"
    val content = "Picture-in-Picture mode lets you watch chart info in a floating window while using other apps. Swipe up or press home to activate."

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            val (titleRef, descriptionRef, toggleRef) = createRefs()

            PrexText(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    // Linking both top and bottom to the toggle centres the title vertically on
                    // the toggle's row.
                    top.linkTo(toggleRef.top)
                    bottom.linkTo(toggleRef.bottom)
                },
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM,
            )

            PrexText(
                text = content,
                modifier = Modifier.constrainAs(descriptionRef) {
                    // The description sits 4dp below the toggle and stops 16dp before it; with
                    // fillToConstraints its width spans only that gap, so long text wraps instead
                    // of running under the toggle.
                    top.linkTo(toggleRef.bottom, margin = 4.dp)
                    start.linkTo(parent.start)
                    end.linkTo(toggleRef.start, margin = 16.dp)
                    width = Dimension.fillToConstraints
                },
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )

            // Maps the boolean flag onto the two toggle states, e.g. enable = true gives Selected.
            val toggleType = if (ro.enable) ToggleType.Selected else ToggleType.Unselected

            Toggle(
                modifier = Modifier.constrainAs(toggleRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                toggleType = toggleType,
                isToggleAllowed = {
                    // PiP needs Android 8.0 (API 26); older devices get an update notice instead
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        // Returning false after opening the sheet tells the toggle the change is
                        // not allowed on this device.
                        sheetController.openSheet(CommonBottomSheet) {
                            PipModeSettingOsUpdateRequireBottomSheet()
                        }

                        return@Toggle false
                    }

                    true
                },
            ) {
                // The new toggle state is turned back into a boolean, Selected becoming true and
                // anything else false, before it reaches the view model.
                model.onClickPipModeEnableStatusChange(
                    isChecked = it == ToggleType.Selected,
                )
            }
        }
    }
}

/**
 * Bottom sheet shown to devices below API 26, padded 16dp at the sides, 12dp on top and 16dp at
 * the bottom.
 */
@Composable
internal fun PipModeSettingOsUpdateRequireBottomSheet(
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 16.dp),
    ) {
    }
}
