/*
 * Turns a mission and the overall progress into an ItemRO, then draws it as one row with a status
 * icon, a title and an entry button. `ro` finds completion by scanning the progress for an entry
 * with the same id. `Item` passes that flag to `Icon` and its negation to `Button`. The button
 * opens a bottom sheet through `LocalSheetController` that shows `MissionDetailSheet`, and
 * `onLinkClick` is handed on to that sheet.
 */
package com.fenrolix.challenge.presentation.mission.season

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.MissionItemVO
import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R

// A mission counts as completed once its progress entry has a completion time that is not in the future.
fun MissionItemVO.ro(
    progress: MissionsProgressVO
): ItemRO {
    // The time is read once, so every entry is checked against the same instant. The result is
    // fixed when `ro` runs and does not update later.
    val now = currentDateTime()
    // If the same id appears more than once, one qualifying entry is enough. An empty mission list
    // gives false.
    val isCompleted = progress.missions.any { it.id == id && it.completedAt <= now }
    return ItemRO(
        id,
        icon = icon,
        title = title,
        isCompleted = isCompleted,
        detailRO = description.detailRO(id, title)
    )
}

@Composable
internal fun Item(
    modifier: Modifier = Modifier,
    ro: ItemRO,
    onLinkClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(ro.icon, ro.isCompleted)

        // The weighted title fills the width left by the fixed-size icon and button, and wraps to
        // at most two lines.
        PrexText(
            text = ro.title,
            modifier = Modifier.weight(1f),
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            maxLines = 2,
            style = PrexTheme.typeScale.titleStrongXS
        )

        // A completed mission passes false here, so its row shows only the icon and title, with no
        // button.
        Button(!ro.isCompleted, ro.detailRO, onLinkClick)
    }
}

@Composable
private fun Icon(icon: String, isCompleted: Boolean) {
    // Both states take a 32dp footprint, so titles line up across the list.
    if (isCompleted) {
        PrexIcon(
            modifier = Modifier.size(32.dp),
            resId = R.drawable.check_circle_icon,
            tint = PrexTheme.fdsColor.contentAccentInfo
        )
    } else {
        Box(
            modifier = Modifier
                .background(PrexTheme.fdsColor.bgDefaultLevel2, shape = CircleShape)
                .size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            PrexAsyncSvgImage(
                model = icon,
                modifier = Modifier.size(20.dp),
                scale = ContentScale.Fit
            )
        }
    }
}

@Composable
private fun Button(
    isEnabled: Boolean,
    detailRO: DetailRO,
    onClick: () -> Unit
) {
    // The controller is read during composition because a composition local cannot be read inside
    // the onClick lambda.
    val context = LocalSheetController.current
    if (isEnabled) {
        // This calls the Material3 `Button`, because these named arguments match only its
        // signature.
        Button(
            modifier = Modifier.height(26.dp),
            onClick = { context.openSheet(CommonBottomSheet) { MissionDetailSheet(ro = detailRO, onClick = onClick) } },
            contentPadding = PaddingValues(horizontal = 16.dp),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.fdsColor.bgAccentPrimary,
                disabledContainerColor = PrexTheme.fdsColor.bgAccentPrimary
            ),
            content = {
                PrexText(
                    text = stringResource(R.string.mission_button_enter),
                    style = PrexTheme.typeScale.textStrongS
                )
            }
        )
    }
}
