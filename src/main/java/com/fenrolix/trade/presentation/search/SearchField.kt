/*
 * Renders the search page's text field and its Cancel button. SearchField keeps its own copy of
 * the query, seeded from the SearchFieldRO that searchFieldRO builds, and forwards each edit,
 * clear and submit to SearchUserAction. SearchBackTextButton reports the back click, then drops
 * focus and the keyboard.
 */
package com.fenrolix.trade.presentation.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexSearchField
import com.fenrolix.core.component.PrexSearchFieldDecorBox
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.SearchPageVO

/**
 * Only the query comes from the page; the hint is always the fixed text "Search".
 */
internal fun SearchPageVO.searchFieldRO() =
    SearchFieldRO(query = this.query, hint = "Search")

@Composable
internal fun SearchField(
    modifier: Modifier = Modifier,
    ro: SearchFieldRO,
    action: SearchUserAction,
) {
    // Seeded from ro.query on first composition only; remember has no key, so a later ro with
    // another query does not replace typed text.
    var query by remember { mutableStateOf(ro.query) }

    // Remembered once, so one callback instance serves onValueChange and onDeleted across
    // recompositions; local state is set before the action is told.
    val localQueryChanged: (String) -> Unit = remember {
        { changedQuery: String ->
            query = changedQuery
            action.onQueryChanged(changedQuery)
        }
    }
    // Delete routes through localQueryChanged(""), so the field empties and the action receives ""
    // as if the text were erased; search goes straight to onQuerySubmitted without touching local
    // state.
    PrexSearchField(
        text = query,
        modifier = modifier
            .taid("text_field")
            .fillMaxWidth()
            .height(36.dp)
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(28.dp),
            ),
        decorBox = PrexSearchFieldDecorBox.delete(
            leadingIcon = {
                PrexText(
                    "Search",
                    modifier = Modifier.taid("text_field"),
                    textAlign = TextAlign.Start,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentInteractionDisabled,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                )
            },
            onDeleted = remember { { localQueryChanged("") } },
        ) {
            // The placeholder shows ro.hint.
            PrexText(
                text = ro.hint,
                modifier = Modifier
                    .taid("text_field"),
                color = PrexTheme.fdsColor.contentInteractionDisabled,
                style = PrexTheme.typeScale.textRegularM,
                overflow = TextOverflow.Ellipsis,
            )
        },
        onValueChange = localQueryChanged,
        onSearch = action::onQuerySubmitted,
    )
}

@Composable
internal fun SearchBackTextButton(
    modifier: Modifier = Modifier,
    action: SearchUserAction,
) {
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    PrexText(
        "Cancel",
        modifier = modifier
            .singleClickable({
                // The action is told first, then focus is cleared; keyboard may be null, in which
                // case hide is skipped.
                action.onBackButtonClicked()
                focusManager.clearFocus()
                keyboard?.hide()
            })
            .taid("back_icon"),
        style = PrexTheme.typeScale.textStrongM,
        color = PrexTheme.fdsColor.contentDefaultLevel5,
    )
}
