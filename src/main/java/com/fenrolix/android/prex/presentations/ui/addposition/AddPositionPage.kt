/*
 * Renders the add-position screen from one RO state that the view model exposes. It collects that
 * state with lifecycle awareness. A scaffold shows an app bar and a body, and both read the
 * content part. A result overlay is shown only while the result part is visible. Body actions go
 * through a handler built from the view model's two stores, data provider, analytics and time
 * helpers. The close icon calls navigateUp, and dismissing the result dispatches a dismiss action
 * to the add-position store.
 */
package com.fenrolix.android.prex.presentations.ui.addposition

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.domain.addposition.AddPositionClickDismissAction
import com.fenrolix.order.presentation.addPosition.AddPositionContent
import com.fenrolix.order.presentation.addPosition.AddPositionContentRO
import com.fenrolix.order.presentation.addPosition.addPositionContentUserAction
import com.fenrolix.order.presentation.addPosition.result.AddPositionResult

@Composable
fun AddPositionPage(viewModel: AddPositionViewModel) {
    // Collection stops while the lifecycle is below STARTED, and each new RO emitted recomposes
    // this page.
    val ro by viewModel.addPositionRO.collectAsStateWithLifecycle()

    // imePadding shrinks the scaffold by the keyboard's height, so the content stays above the
    // keyboard.
    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = { AddPositionAppBar(ro.contentRO, viewModel::navigateUp) },
    ) { padding ->
        AddPositionContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 16.dp),
            ro = ro.contentRO,
            action = addPositionContentUserAction(
                viewModel.store,
                viewModel.addPositionStore,
                viewModel.dataProvider,
                viewModel.analyticsHelper,
                viewModel.timeHelper,
            ),
        )
    }

    // The overlay is emitted after the scaffold, so it draws on top of it; once visible turns
    // false it leaves composition.
    if (ro.resultRO.visible) {
        // remember keyed on the view model keeps one onDismiss instance across recompositions, and
        // a new one is made only when the view model changes.
        AddPositionResult(
            modifier = Modifier.fillMaxSize(),
            ro = ro.resultRO,
            onDismiss = remember(viewModel) {
                {
                    // Dismissal goes through the store rather than changing state here, so the
                    // overlay hides only when the store emits a new result state.
                    viewModel.addPositionStore.dispatch(AddPositionClickDismissAction)
                }
            }
        )
    }
}

@Composable
private fun AddPositionAppBar(
    ro: AddPositionContentRO,
    onClickClose: () -> Unit
) {
    // The navigation slot is empty, so the close icon in actions is the screen's only way back.
    PrexAppBar(
        navigation = PrexAppBarNavigation.empty,
        title = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .prexPlaceholder(ro.symbolInfoRO.showPlaceholder),
                contentAlignment = Alignment.Center
            ) {
                // The surrounding box shows a placeholder over this title while
                // symbolInfoRO.showPlaceholder is true.
                PrexText(
                    text = "Add position",
                    modifier = Modifier.taid("add_position_popup_headline"),
                    style = PrexTheme.typeScale.titleStrongS,
                    color = PrexTheme.fdsColor.contentDefaultLevel5
                )
            }
        },
        actions = {
            PrexIcon(
                resId = R.drawable.close_24,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .taid("add_position_popup_close")
                    .singleClickable(onClick = onClickClose)
            )
        }
    )
}
