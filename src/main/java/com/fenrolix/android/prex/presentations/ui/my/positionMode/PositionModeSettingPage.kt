/*
 * Shows a screen where the user picks a position mode and confirms it. The page gets a Hilt view
 * model for the current ViewModelStoreOwner, reports a page view, and passes the model to Content,
 * which collects roFlow. Content keeps a local selection seeded from the saved mode. Tapping a row
 * updates that selection and notifies the view model right away, and Confirm sends the current
 * selection. The saved mode, mode list, placeholder flag and loading flag all come from roFlow, so
 * the screen redraws on every emission.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.TitleDescControlRadioType
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent

@Composable
fun PositionModeSettingPage() {
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is provided, so
    // hiltViewModel never receives null.
    val viewModel = hiltViewModel<PositionModeSettingViewModel>(checkNotNull(LocalViewModelStoreOwner.current))
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // The constant key runs onPageView once when the page enters composition, and recompositions
    // do not repeat it.
    LaunchedEffect(true) {
        viewModel.onPageView()
    }
    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back {
                    viewModel.navigateUp()
                },
                title = { PrexText("Position mode") }
            )
        }
    ) { innerPadding ->
        Content(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            viewModel = viewModel
        )

    }
}

@Composable
private fun Content(modifier:Modifier = Modifier, viewModel: PositionModeSettingViewModel) {

    val ro by viewModel.roFlow.collectAsStateWithLifecycle()
    // The state is keyed on the saved mode. When roFlow emits a different selectedMode, the local
    // selection is rebuilt from it and any unconfirmed pick is dropped. While the saved mode stays
    // the same, the user's pick survives recomposition.
    var selectedModeState = remember(ro.selectedMode){ mutableStateOf(ro.selectedMode) }

    Column(
        modifier = modifier
    ) {
        PrexCard(
            modifier = Modifier.fillMaxWidth().prexPlaceholder(ro.showPlaceholder),
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(16.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Each entry of ro.modes becomes one radio row, in list order. A row is checked
                // when its mode equals the local selection, not the saved one.
                ro.modes.forEach { mode->

                    TitleDescControlRadioType(
                        title = title(mode),
                        checked = selectedModeState.value == mode,
                        onClick = remember(selectedModeState, mode, viewModel) {
                            {
                                selectedModeState.value = mode
                                viewModel.onClickPositionMode(mode)
                            }
                        },
                        desc = description(mode),
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        PrexText(
            "This setting applies to all perpetual swap trades on Acme Exchange.",
            modifier = Modifier.prexPlaceholder(ro.showPlaceholder),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            maxLines = Int.MAX_VALUE,
        )

        // The weighted spacer takes the Column's leftover height and pushes the button to the
        // bottom. This relies on the fillMaxSize modifier passed in from the page.
        Spacer(Modifier.weight(1f))

        // Confirm stays disabled until a mode other than the saved one is picked
        val buttonState by remember(ro.selectedMode) { derivedStateOf { if(selectedModeState.value == ro.selectedMode) ButtonState.Disabled else ButtonState.Enabled }}
        Button(
            modifier = Modifier.fillMaxWidth().prexPlaceholder(ro.showPlaceholder),
            onClick = remember(viewModel, selectedModeState) { { viewModel.onClickConfirm(selectedModeState.value) } },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = buttonState,
            size = ButtonSize.Large(false)
        )  {
            // While ro.isLoading is true, the button shows a spinner instead of the label, and its
            // enabled state still follows buttonState.
            if(ro.isLoading)
            LoadingContent()
            else TextOnlyContent(text = "Confirm")
        }

    }
}

@Composable
private fun title(mode : PositionMode) = remember(mode) {
    when(mode) {
        PositionMode.MultiPosition -> "Multi-position mode"
        PositionMode.OneWay -> "One-way mode"
        PositionMode.Invalid -> ""
    }
}

@Composable
private fun description(mode : PositionMode) = remember(mode) {
    when(mode) {
        PositionMode.MultiPosition -> "You can hold up to 10 multiple long or short positions of a contract (symbol)."
        PositionMode.OneWay -> "You can hold either a long or a short position of a contract (symbol)."
        PositionMode.Invalid -> ""
    }
}
