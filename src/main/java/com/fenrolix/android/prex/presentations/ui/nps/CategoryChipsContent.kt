/*
 * Emits one selectable chip per category in the current state, tags each chip by its index, and
 * wires each one to a click action that reports that category.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.component.ChipGroupScope
import com.fenrolix.core.ext.taid

@Composable
internal fun ChipGroupScope.CategoryChipsContent(
    userAction: UserNpsUserAction,
    ro: State<UserNpsRO>,
) {
    // ro.value is read inside the loop, so any state change recomposes the chips; the index is
    // used both to look up the category and to build the test tag.
    repeat(ro.value.categories.size) { index ->
        val category = ro.value.categories[index]
        PrexChip(
            modifier = Modifier.taid(UserNpsAID.submitCategory(index)),
            text = category.name,
            selected = category.isSelected,
            onClick = remember(userAction, category) { CategoryClickAction(userAction, category) },
        )
    }
}
