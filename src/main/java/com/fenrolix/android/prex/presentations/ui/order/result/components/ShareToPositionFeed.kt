/*
 * Shows a labelled checkbox whose checked and enabled flags both come from the caller, and reports
 * each tap back as a Boolean. The box only changes once the caller feeds the new value back in as
 * selected.
 */
package com.fenrolix.android.prex.presentations.ui.order.result.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.checkBox.CheckBox
import com.fenrolix.library.fds.parts.checkBox.CheckBoxState
import com.fenrolix.library.fds.parts.checkBox.CheckBoxType
import com.fenrolix.library.fds.parts.checkBox.ContentWithLabel

@Composable
fun ColumnScope.ShareToPositionFeed(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    CheckBox(
        modifier = modifier,
        type = if (enabled && selected) CheckBoxType.Selected else CheckBoxType.Unselected,
        state = if (enabled) CheckBoxState.Enabled else CheckBoxState.Disabled,
        label = stringResource(R.string.Position_close_r250401_Show_trade_in_feed_option),
        onCheckedChange = { onCheckedChange(it == CheckBoxType.Selected) },
        content = { ContentWithLabel(label = it) },
    )
}
