/*
 * Builds the trigger-time display for a pending order card. An extension function maps a
 * PendingOrderItemVO to a PendingOrderCardTimeRowRO: its visible flag copies isTimeTriggered, and
 * its triggerTime is a formatted string or empty. That RO feeds two renderings. time() adds a
 * boxed title/value cell as an item in a PendingOrderCardActionRowScope, and
 * PendingOrderCardTimeRow lays the value out in a Row with a localized title and a unit label. Two
 * private previews wrap each rendering in PendingOrderCardPreviewTheme using
 * PendingOrderCardTimeRowRO.preview.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.PendingOrderCardPreviewTheme
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * When triggerTimestampInstant is null, triggerTime becomes an empty string, so the value text
 * renders blank instead of the mapping failing.
 */
fun PendingOrderItemVO.pendingOrderCardTimeRowRO(): PendingOrderCardTimeRowRO =
    PendingOrderCardTimeRowRO(
        visible = this.isTimeTriggered,
        triggerTime = this.pendingOrderVO.triggerTimestampInstant?.formatMMMdyyyyHHmmssUTCxxx() ?: ""
    )

/**
 * Adds exactly one item to the action row. The title here is a literal string, while
 * PendingOrderCardTimeRow takes its title from a string resource.
 */
fun PendingOrderCardActionRowScope.time(ro: PendingOrderCardTimeRowRO) {
    item {
        PositionCardTimeBox(
            modifier = Modifier.taid("pending_trigger_time"),
            valueModifier = Modifier.taid("pending_trigger_time_value"),
            title = "Trigger time (execute at market price)",
            value = ro.triggerTime
        )
    }
}

@Composable
fun PendingOrderCardTimeRow(
    modifier: Modifier = Modifier,
    ro: PendingOrderCardTimeRowRO
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1f) comes from the Row scope; as the only child, this column takes the full row
        // width. It reuses the value test id from time(), so both renderings expose the same id.
        PendingOrderCardTimeRowItem(
            modifier = Modifier
                .weight(1f),
            valueModifier = Modifier.taid("pending_trigger_time_value"),
            title = stringResource(R.string.pending_order_card_title_time_trigger),
            value = ro.triggerTime
        )
    }
}

@Composable
private fun PositionCardTimeBox(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // The minimum width keeps the cell from collapsing, and fillMaxHeight stretches it to the
    // height it is given. SpaceBetween pins the title to the top and the value to the bottom. The
    // background comes before both paddings, so the rounded fill also covers the padded area.
    Column(
        modifier = modifier
            .widthIn(min = 96.dp)
            .fillMaxHeight()
            .background(PrexTheme.fdsColor.bgDefaultLevel2, RoundedCornerShape(5.dp))
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = title,
            modifier = titleModifier.fillMaxWidth(),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel1
        )
        // The value is limited to one line with an ellipsis, so a long formatted time is cut off
        // instead of making the box taller.
        PrexText(
            text = value,
            modifier = valueModifier.fillMaxWidth(),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun PendingOrderCardTimeRowItem(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = title,
            modifier = titleModifier.fillMaxWidth(),
            style = PrexTheme.typeScale.textStrongXS,
            color = PrexTheme.fdsColor.contentDefaultLevel1
        )
        PrexText(
            text = value,
            modifier = valueModifier.fillMaxWidth(),
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A fixed unit label sits under the value. Unlike the title and value, it has no test id
        // modifier.
        PrexText(
            text = stringResource(R.string.unit_order_time),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

}

@Composable
private fun PendingOrderCardActionRowPreview() {
    PendingOrderCardPreviewTheme {
        // with makes the preview RO the receiver. Inside the PendingOrderCardActionRow lambda,
        // plain this means the action-row scope that time() is called on, so this@with is needed
        // to pass the RO.
        with(PendingOrderCardTimeRowRO.preview) {
            PendingOrderCardActionRow {
                time(ro = this@with)
            }
        }
    }
}

@Composable
private fun PendingOrderCardTimeRowPreview() {
    PendingOrderCardPreviewTheme {
        with(PendingOrderCardTimeRowRO.preview) {
            // No scoped lambda sits in between here, so plain this already refers to the preview
            // RO.
            PendingOrderCardTimeRow(ro = this)
        }
    }
}
