/*
 * Lays out the category chips as one chip group, centred horizontally with 8 dp between chips, and
 * hands the user action and observed state to CategoryChipsContent, which draws the chips.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.component.PrexChipGroup

@Composable
internal fun LazyItemScope.CategoryChipGroupItem(
    userAction: UserNpsUserAction,
    ro: State<UserNpsRO>,
) {
    PrexChipGroup(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        content = { CategoryChipsContent(userAction, ro) }
    )
}
