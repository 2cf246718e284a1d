/*
 * Shows a bottom sheet that asks the user to pick a reason from a caller-supplied list, then
 * report or cancel. One remembered selection links the radio group to the Report button. Choosing
 * an option stores its index, which enables Report, and pressing Report hands that index to
 * onClickReport. The close icon and the Cancel button both call onClickCancel. The sheet does not
 * hide itself, so dismissal is left to the callbacks.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.radioButton.RadioButtonContainers
import com.fenrolix.library.fds.parts.radioButton.RadioButtonSize
import com.fenrolix.library.fds.parts.radioButton.RadioButtonState
import com.fenrolix.library.fds.parts.radioButton.RadioButtons

@Composable
fun ReportBottomSheet(
	reportItems: List<String>,
	onClickCancel: () -> Unit = {},
	onClickReport: (Int) -> Unit = {}
) {
	// Starts as null, so Report stays disabled until a reason is clicked. Nothing sets it back to
	// null, so once a reason is chosen Report stays enabled.
	var selectedIndex: Int? by remember { mutableStateOf(null) }

	CommonBottomSheetView(modifier = Modifier
		.fillMaxWidth()
		.padding(top = 12.dp, bottom = 32.dp)
	) {
		// The 6dp padding sits outside the 20dp size, so the icon takes 32dp in the column. The
		// click modifier comes after size, so it covers the 20dp box.
		PrexIcon(
			modifier = Modifier
				.padding(end = 10.dp)
				.align(Alignment.End)
				.padding(6.dp)
				.size(20.dp)
				.singleClickable { onClickCancel.invoke() },
			resId = R.drawable.general_x
		)

		Spacer(modifier = Modifier.height(16.dp))

		PrexText(
			modifier = Modifier
				.padding(horizontal = 16.dp),
			text = "Report post",
			color = PrexTheme.fdsColor.contentDefaultLevel4,
			style = PrexTheme.typeScale.titleStrongS
				.copy(fontWeight = FontWeight.SemiBold)
		)

		Spacer(modifier = Modifier.height(16.dp))

		PrexText(
			modifier = Modifier
				.padding(horizontal = 16.dp),
			text = "Select a reason for reporting this post.",
			color = PrexTheme.fdsColor.contentDefaultLevel3,
			style = PrexTheme.typeScale.textRegularM
		)

		Spacer(modifier = Modifier.height(24.dp))

		// The group is not given selectedIndex, so this state follows the group only through
		// onClick.
		RadioButtons(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.fillMaxWidth(),
			labelTexts = reportItems,
			state = RadioButtonState.Enabled,
			size = RadioButtonSize.Large,
			verticalArrangement = RadioButtonContainers.vertical(Arrangement.spacedBy(24.dp)),
			onClick = {
				selectedIndex = it
			}
		)

		Spacer(modifier = Modifier.height(12.dp))

		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(16.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			// Both buttons use weight(1f), so after the 8dp spacer they split the remaining row
			// width equally.
			Button(
				modifier = Modifier.weight(1f),
				onClick = { onClickCancel.invoke() },
				hierarchy = ButtonHierarchy.Secondary,
				colorSet = DefaultButtonColorSet.Neutral,
				size = ButtonSize.Large(hasIcon = false)
			) {
				TextOnlyContent(text = "Cancel")
			}

			Spacer(modifier = Modifier.width(8.dp))

			Button(
				modifier = Modifier.weight(1f),
				onClick = {
					onClickReport.invoke(selectedIndex ?: return@Button)
				},
				hierarchy = ButtonHierarchy.Primary,
				colorSet = DefaultButtonColorSet.Accent,
				state = if (selectedIndex == null) ButtonState.Disabled else ButtonState.Enabled,
				size = ButtonSize.Large(hasIcon = false)
			) {
				TextOnlyContent(text = "Report")
			}
		}
	}
}
