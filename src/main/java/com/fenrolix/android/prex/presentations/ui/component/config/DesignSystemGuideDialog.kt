/*
 * Provides a debug screen that lists every SystemComponents entry and, once one is picked, shows
 * that entry's preview composable in its place. A single remembered nullable selection drives both
 * the body and the top bar title: null means the numbered list and the default heading, while an
 * entry means its preview and its constant name. The back arrow and the system back share one
 * handler, so both clear the selection first and call navigateUp on the view model only when
 * nothing is selected. The list scroll state is hoisted into the dialog so that tapping the title
 * can animate the list back to its first item.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.color.ColorPreview
import com.fenrolix.library.fds.foundation.icon.IconPreview
import com.fenrolix.library.fds.foundation.theme.TypeScalePreview
import com.fenrolix.library.fds.parts.badge.BadgePreview
import com.fenrolix.library.fds.parts.button.ButtonPreview
import com.fenrolix.library.fds.parts.checkBox.CheckBoxPreview
import com.fenrolix.library.fds.parts.iconButton.IconButtonPreview
import com.fenrolix.library.fds.parts.radioButton.RadioButtonPreview
import com.fenrolix.library.fds.parts.segmentedControl.SegmentedControlPreview
import com.fenrolix.library.fds.parts.spinner.SpinnerPreview
import com.fenrolix.library.fds.parts.statusBadge.StatusBadgePreview
import com.fenrolix.library.fds.parts.tab.TabRowPreview
import com.fenrolix.library.fds.parts.textButton.TextButtonPreview
import com.fenrolix.library.fds.parts.toggle.TogglePreview
import com.fenrolix.library.fds.unit.topAppBar.TopAppBar
import com.fenrolix.library.fds.unit.topAppBar.TopAppBar24DpContent
import com.fenrolix.library.fds.unit.topAppBar.TopAppBarPreview

import kotlinx.coroutines.launch

@Composable
fun DesignSystemGuideDialog(model: SecretConfigViewModel) {
    // Null stands for the component list. The value is held with plain remember, so it is not
    // saved if the composition is recreated and the screen then starts again on the list.
    var currentComponents: SystemComponents? by remember { mutableStateOf(null) }
    // Back returns to the component list first, then leaves the screen.
    val onBackPressed: () -> Unit = {
        if (currentComponents != null) {
            currentComponents = null
        } else {
            model.navigateUp()
        }
    }
    // BackHandler is enabled by default, so every system back press goes through onBackPressed and
    // matches the top bar arrow.
    BackHandler { onBackPressed() }
    // The state is created here rather than inside ComponentSelector. That list leaves the
    // composition while a preview is shown, so keeping the state up here lets it come back at the
    // same scroll position.
    val state = rememberLazyListState()
    // animateScrollToItem is a suspend function, so the title's click handler needs a scope tied
    // to this composition to launch it.
    val scope = rememberCoroutineScope()
    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = onBackPressed),
                title = {
                    val text = currentComponents?.name ?: "Design System Guide"
                    PrexText(
                        modifier = Modifier.singleClickable {
                            // Launching a coroutine lets the click return at once while the scroll
                            // animates over several frames.
                            scope.launch {
                                state.animateScrollToItem(0)
                            }
                        },
                        text = text,
                        style = PrexTheme.typeScale.textStrongL,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                    )
                },
            )
        }
    ) { paddingValues ->
        when (currentComponents) {
            null -> {
                // Storing the picked entry triggers a recomposition that swaps this list for the
                // matching preview branch and puts the entry's name in the title.
                ComponentSelector(state) {
                    currentComponents = it
                }
            }

            // Each branch maps one SystemComponents entry to its preview. A new entry needs a
            // matching branch here, or it has no preview to show.
            SystemComponents.Colors -> {
                ColorPreview()
            }

            SystemComponents.TypeScale -> {
                TypeScalePreview()
            }

            SystemComponents.Icon -> {
                IconPreview()
            }

            SystemComponents.Button -> {
                ButtonPreview()
            }

            SystemComponents.TextButton -> {
                TextButtonPreview()
            }
            SystemComponents.CheckBox -> {
                CheckBoxPreview()
            }
            SystemComponents.RadioButton -> {
                RadioButtonPreview()
            }
            SystemComponents.Toggle -> {
                TogglePreview()
            }
            SystemComponents.Spinner -> {
                SpinnerPreview()
            }
            SystemComponents.TopAppBar -> {
                TopAppBarPreview()
            }
            SystemComponents.Badge -> {
                BadgePreview()
            }
            SystemComponents.StatusBadge -> {
                StatusBadgePreview()
            }
            SystemComponents.Tabs -> {
                TabRowPreview()
            }
            SystemComponents.SegmentedControl -> {
                SegmentedControlPreview()
            }
            SystemComponents.IconButton -> {
                IconButtonPreview()
            }
        }
    }
}

/**
 * Shows one numbered, clickable row per SystemComponents entry and reports the tapped entry
 * through onClick without keeping any state of its own.
 */
@Composable
private fun ComponentSelector(state: LazyListState, onClick: (SystemComponents) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        state = state,
        contentPadding = PaddingValues(bottom = 32.dp),
    ) {
        // Rows follow the enum's declaration order, so reordering SystemComponents also renumbers
        // the list.
        itemsIndexed(SystemComponents.entries) { index, components ->
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .singleClickable { onClick(components) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The index is zero-based, so adding one gives the visible count. For example, the
                // third entry gets index 2 and shows "3".
                PrexText(
                    text = (index + 1).toString(),
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
                // The weight lets the name take all the width left after the number and the 8dp
                // gap. The text is the enum constant's name, the same string the title shows once
                // that entry is opened.
                PrexText(
                    modifier = Modifier.weight(1f),
                    text = components.name,
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                )
            }
        }
    }
}
