/*
 * Helpers for position card bottom sheets. openSheet opens a common bottom sheet whose content
 * still reads the card's index, PrexPositionCardInfoBottomSheet stacks a title over content
 * blocks, and ManualTextTitleColumn is a plain text title for it.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

internal fun SheetController.openSheet(
    index: PositionCardItemIndex,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Resolves to SheetController's member openSheet rather than this extension, because Kotlin
    // prefers members; the default onDismiss does nothing.
    openSheet(CommonBottomSheet, onDismiss) {
        // Provides the given index inside the sheet, so card composables in content read this
        // card's index.
        CompositionLocalProvider(LocalPositionCardItemIndex provides index) {
            content()
        }
    }
}

/**
 * Info sheet of a position card: the title, then each content block below it, 16dp apart.
 */
@Composable
internal fun PrexPositionCardInfoBottomSheet(
    title: @Composable () -> Unit,
    contents: List<@Composable () -> Unit>,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp, vertical = 28.dp),
        vertical = Arrangement.spacedBy(16.dp),
    ) {
        title()
        // Blocks are drawn in list order; an empty list leaves only the title.
        contents.forEach { it() }
    }
}

/**
 * Full-width title slot holding one text in the strong M title style.
 */
@Composable
internal fun ManualTextTitleColumn(text: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PrexText(
            text = text,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.titleStrongM,
        )
    }
}
