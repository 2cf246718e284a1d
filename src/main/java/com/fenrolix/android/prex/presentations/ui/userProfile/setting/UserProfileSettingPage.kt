/*
 * Shows the profile privacy settings screen, where the user switches the visibility of their
 * performance and trading activity between public and private. The first `UserProfileSettingPage`
 * overload gets the Hilt view model, collects its `ro` state and starts two effects that watch
 * each visibility value. It then passes that state and the view model's `userAction` callbacks to
 * the second overload, which only draws the screen. Each row reports taps upward through
 * `onClickToggle`. When a toggle is turned off, the stateless page opens a confirmation bottom
 * sheet through the shared sheet controller.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.profile.UserProfileVO.ContentsTab
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.library.fds.parts.toggle.Toggle
import com.fenrolix.library.fds.parts.toggle.ToggleState
import com.fenrolix.library.fds.parts.toggle.ToggleType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

// Centered title shown in the middle slot of the profile settings app bar.
private val AppBarTitle: @Composable RowScope.(PrexAppBarStyle) -> Unit = { _ ->
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        PrexText(
            text = "Profile settings",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongXS
        )
    }
}

@Composable
fun UserProfileSettingPage() {
    // `hiltViewModel` takes the instance from the current ViewModelStoreOwner, so recompositions
    // reuse the same view model rather than creating a new one.
    val model = hiltViewModel<UserProfileSettingViewModel>()
    // Collection pauses while the lifecycle is below STARTED. Because `ro` is read through a
    // delegated State, each read is tracked by Compose, which lets the `snapshotFlow` blocks below
    // see later values.
    val ro by model.ro.collectAsStateWithLifecycle()
    // The same controller is handed to both effect handlers, so sheets opened from the effects and
    // from the toggles share one overlay host.
    val sheetController = localSheetController.current


    // Keyed on both values, this effect is cancelled and relaunched whenever loading finishes or
    // performance visibility changes. The body only starts collecting once loading is done and the
    // value is PRIVATE; for any other pair the relaunched effect simply ends.
    LaunchedEffect(
        ro.isLoading,
        ro.performanceVisibility
    ) {
        if (!ro.isLoading && ro.performanceVisibility == UserProfileVO.Visibility.PRIVATE) {
            // `snapshotFlow` emits the current visibility at once and again on each later change.
            // `distinctUntilChanged` drops repeats, and `collectLatest` cancels a still-running
            // handler call when a newer value arrives.
            snapshotFlow {
                ro.performanceVisibility
            }.distinctUntilChanged()
                .let(::VisibilityFilterFlow)
                .collectLatest(
                    PublicVisibilityCollector(
                        sheetController = sheetController,
                        viewModel = model
                    )::emit
                )
        }
    }
    
    // Same pattern as the performance effect, but for trade history, with its own wrapper flow and
    // a `PublicDoneSheetOpener` as the handler.
    LaunchedEffect(
        ro.isLoading,
        ro.tradeHistoryVisibility
    ) {
        if (!ro.isLoading && ro.tradeHistoryVisibility == UserProfileVO.Visibility.PRIVATE) {
            snapshotFlow {
                ro.tradeHistoryVisibility
            }.distinctUntilChanged()
                .let(::PublicVisibilityFilterFlow)
                .collectLatest(
                    PublicDoneSheetOpener(
                        sheetController = sheetController,
                        viewModel = model
                    )::invoke
                )
        }
    }

    /**
     * UI Section
     */
    UserProfileSettingPage(
        ro = ro,
        onClickNavigateBack = {
            model.userAction.onClickNavigateBack()
        },
        onClickToggle = { target, visibleToggle ->
            model.userAction.onClickToggle(target, visibleToggle)
        },
        onClickSetToPrivate = { target ->
            model.userAction.onClickSetToPrivate(target)
        },
        onClickCloseInConfirmClose = {
            model.userAction.onClickCloseInConfirmClose()
        }
    )
}

/**
 * Stateless overload that holds no view model. Every callback has a no-op default, so previews can
 * render it from an `ro` value alone.
 */
@Composable
fun UserProfileSettingPage(
    ro: UserProfileSettingsRO,
    onClickNavigateBack: () -> Unit = { },
    onClickToggle: (target: ContentsTab, visibleToggle: Boolean) -> Unit = { _, _ -> },
    onClickSetToPrivate: (target: ContentsTab) -> Unit = { },
    onClickCloseInConfirmClose: () -> Unit = { }
) {
    // Read from the same composition local as the stateful page, so confirmation sheets opened
    // here go to the same controller.
    val sheetController = localSheetController.current

    PrexScaffold(
        topBar = {
            PrexAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = PrexAppBarNavigation.Back(
                    onClick = {
                        onClickNavigateBack.invoke()
                    }
                ),
                title = AppBarTitle,
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PrexText(
                    text = "Privacy settings",
                    style = PrexTheme.typeScale.textStrongL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )

                Spacer(Modifier.height(4.dp))

                // `Int.MAX_VALUE` lets the whole sentence wrap over as many lines as it needs
                // instead of being cut at a fixed line count.
                PrexText(
                    modifier = Modifier.fillMaxWidth(),
                    text = "To add social links to your profile, both performance and trading activity must be public.",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    maxLines = Int.MAX_VALUE
                )

                Spacer(Modifier.height(16.dp))

                // Both setting rows share one rounded container, so they appear as a single
                // grouped card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = PrexTheme.fdsColor.bgDefaultLevel1,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Worked case: `isPublic` is true and the user taps, so
                    // `onCheckedChange(false)` runs. That reports `(Performance, false)` and then
                    // opens the private-performance confirmation sheet. Tapping while private
                    // reports `(Performance, true)` and opens no sheet.
                    PrivacySettingItem(
                        showPlaceHolder = ro.showPlaceHolder,
                        title = "Performance",
                        description = "Let others view your top performing positions, including position size and P&L.",
                        isPublic = ro.performanceVisibility == UserProfileVO.Visibility.PUBLIC,
                        onCheckedChange = { isChecked ->
                            onClickToggle.invoke(ContentsTab.Performance, isChecked)
                            if (!isChecked) {
                                // The sheet content gets `onClickSetToPrivate` and the close
                                // callback, so confirming or dismissing the sheet is reported back
                                // to the caller.
                                sheetController.openSheet(
                                    sheet = CommonBottomSheet,
                                    content = { PrivatePerformanceSheetContent(
                                        onClickSetToPrivate = onClickSetToPrivate,
                                        sheetController = sheetController,
                                        onClickCloseInConfirmClose = onClickCloseInConfirmClose
                                    ).Content() }
                                )
                            }
                        }
                    )
                    // Mirrors the performance row for `ContentsTab.TradingActivity`, opening the
                    // trading-activity confirmation sheet when switched off.
                    PrivacySettingItem(
                        showPlaceHolder = ro.showPlaceHolder,
                        title = "Trading activity",
                        description = "Let others view your detailed trading activity, including position activities. In public mode, some activities may be shown in notifications for other users.",
                        isPublic = ro.tradeHistoryVisibility == UserProfileVO.Visibility.PUBLIC,
                        onCheckedChange = { isChecked ->
                            onClickToggle.invoke(ContentsTab.TradingActivity, isChecked)
                            if (!isChecked) {
                                sheetController.openSheet(
                                    sheet = CommonBottomSheet,
                                    content = { PrivateTradingActivitySheetContent(
                                        onClickSetToPrivate = onClickSetToPrivate,
                                        sheetController = sheetController,
                                        onClickCloseInConfirmClose = onClickCloseInConfirmClose
                                    ).Content() }
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * One title, toggle and description row. It holds no checked state of its own: the toggle's look
 * comes only from `isPublic`, and a tap only reports the wished-for value to `onCheckedChange`.
 */
@Composable
fun PrivacySettingItem(
    modifier: Modifier = Modifier,
    showPlaceHolder: Boolean,
    title: String,
    description: String,
    isPublic: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 28dp height keeps the row the same size whether or not the toggle is shown, so
        // the layout does not shift when the placeholder clears.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = title,
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )

            // The weighted spacer takes all free width, which pushes the toggle to the row's end
            // edge.
            Spacer(Modifier.weight(1f))

            // While the placeholder is shown, no toggle is drawn, so the user cannot change a
            // setting before its real value is known.
            if(!showPlaceHolder) {
                // The toggle's own `onChange` is empty; taps go through `singleClickable`, which
                // sends the inverse of `isPublic`. The toggle only changes its look once the
                // caller passes a new `isPublic`.
                Toggle(
                    modifier = Modifier
                        .singleClickable {
                            onCheckedChange.invoke(!isPublic)
                        },
                    toggleState = ToggleState.Enabled,
                    toggleType = if(isPublic) ToggleType.Selected else ToggleType.Unselected,
                    onChange = { }
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        PrexText(
            text = description,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE
        )
    }
}

@Preview
@Composable
fun ProfilePageSettingPreview() {
    // Renders with the factory's empty state and the no-op default callbacks, so the preview needs
    // no view model or Hilt graph.
    UserProfileSettingPage(
        ro = UserProfileSettingsRO.Factory.empty
    )
}
