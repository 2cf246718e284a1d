package com.fenrolix.core.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.checkBox.CheckBox
import com.fenrolix.library.fds.parts.checkBox.CheckBoxState
import com.fenrolix.library.fds.parts.checkBox.CheckBoxType

/**
 * A bottom sheet that alerts the user about a profit boosted position.
 *
 * @param title The title of the alert.
 * @param description The detailed description of the alert.
 * @param onConfirm Callback function to be invoked when the user confirms, with a boolean indicating if the "Skip for today" checkbox is selected.
 */
@Composable
fun ProfitBoostedPositionAlertSheet(
    title: String,
    description: String,
    onConfirm: (Boolean) -> Unit,
) {
    val sheetController = LocalSheetController.current
    // Uses remember rather than rememberSaveable, so the choice starts unchecked each time the
    // sheet is composed and is lost on configuration change.
    var isSkipForTodaySelected by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxWidth().background(PrexTheme.fdsColor.bgDefaultLevel1),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 6.dp),
        ) {
            PrexIcon(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(6.dp)
                    .graphicsLayer { translationX = 6.dp.toPx() }
                    .singleClickable {
                        // Closing here, or with Cancel, never calls onConfirm, so the checkbox
                        // choice is discarded.
                        sheetController.closeSheet.invoke()
                    },
                id = R.drawable.ic_x_mark_20,
            )

            Row(modifier = Modifier.fillMaxWidth()) {
                PrexIcon(
                    modifier = Modifier.size(24.dp),
                    resId = R.drawable.ic_exclamation_circle_yellow_20,
                )
                Spacer(modifier = Modifier.width(2.dp))
                PrexText(
                    text = title,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
            }

            // 8 * 2.dp = 16dp, a multiple of the 8dp spacing step.
            Spacer(modifier = Modifier.height(8 * 2.dp))

            PrexText(
                text = description,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )

            Spacer(modifier = Modifier.height(8 * 2.dp))

            CheckBox(
                onToggle = {
                    isSkipForTodaySelected = it == CheckBoxType.Selected
                },
                checkType = if (isSkipForTodaySelected) CheckBoxType.Selected else CheckBoxType.Unselected,
                checkBoxState = CheckBoxState.Enabled,
            ) {
                Text(text = "Skip for today", color = PrexTheme.fdsColor.contentDefaultLevel3)
            }

            // 8 * 4.dp = 32dp, wider than the 16dp gaps above, to set the buttons apart.
            Spacer(modifier = Modifier.height(8 * 4.dp))

            Row(modifier = Modifier.fillMaxWidth()) {
                Button(
                    modifier = Modifier.weight(1f),
                    buttonHierarchy = ButtonHierarchy.Secondary,
                    onClick = {
                        sheetController.closeSheet.invoke()
                    },
                    colorSet = DefaultButtonColorSet.Neutral,
                    buttonSize = ButtonSize.Large(false),
                ) {
                    Text(text = "Cancel")
                }
                Spacer(modifier = Modifier.width(8.dp))
                Button(
                    modifier = Modifier.weight(1f),
                    buttonSize = ButtonSize.Large(false),
                    onClick = {
                        onConfirm.invoke(isSkipForTodaySelected)
                    },
                ) {
                    Text(text = "Close my position")
                }
            }
        }
    }
}
