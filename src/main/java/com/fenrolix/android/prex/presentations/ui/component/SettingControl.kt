/*
 * Builds settings rows in Compose that pair a title with a control and put a multi-line
 * description below it. The switch variant puts the title on the left and pushes the switch to the
 * right edge. The radio variant makes both the whole column and the radio icon clickable, and both
 * call the same onClick. The private radio draws one of two icons depending on whether it is
 * selected.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// TODO: 하나(타이틀, 설명중 반개)로 깔끔하게 재정의하시면 좋을듯 합니다

@Composable
fun TitleDescControlSwitchType(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    desc: String,
    tag: String? = null,
){
    Column() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = title,
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textRegularM,
            )
            // A weight of 1f takes all leftover row width, so the switch stays at the right edge
            // however short the title is.
            Spacer(modifier = Modifier.weight(1f))
            // The tag goes to taid on the switch only, not on the row or the texts.
            PrexSwitch(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = Modifier.taid(tag)
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        // Int.MAX_VALUE max lines with wrapContentHeight lets the description wrap to as many
        // lines as it needs instead of being cut off.
        PrexText(
            text = desc,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
            maxLines = Int.MAX_VALUE
        )
    }
}

@Composable
fun TitleDescControlRadioType(
    title: String,
    checked: Boolean,
    onClick: () -> Unit,
    desc: String
){
    // A click anywhere in the column, description included, fires onClick, the same callback the
    // radio icon receives.
    Column(
        modifier = Modifier.singleClickable(onClick)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = checked,
                onClick = onClick
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrexText(
                text = title,
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textRegularM,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
            text = desc,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
            maxLines = Int.MAX_VALUE
        )
    }
}

@Composable
private fun RadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: (() -> Unit),
) {
    // The enabled flag is forwarded to singleClickable, and the call above relies on its default
    // of true.
    Box(
        modifier = modifier.singleClickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon keeps no state of its own, so the caller's checked value alone decides which
        // drawable shows.
        if (selected)
            PrexIcon(
                resId = R.drawable.ic_radio_on_24,
            )
        else
            PrexIcon(
                resId = R.drawable.ic_radio_off_24,
            )
    }
}
