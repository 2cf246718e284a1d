/*
 * Shows a confirmation bottom sheet for deleting a recurring entry. The SheetController extension
 * opens it with the page's RO and action handler. The private composable builds a title, a
 * description and a cancel/delete button pair. Only the delete button reaches userAction; the
 * close icon and cancel button just dismiss the sheet.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexDoubleButtonScope
import com.fenrolix.core.component.PrexDoubleButtonV2
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

fun SheetController.openDeleteRecurringBottomSheet(
	ro: RecurringHistoryPageRO,
	userAction: UserAction,
) {
	// CommonBottomSheet is passed to openSheet, and the lambda supplies the sheet's content.
	openSheet(CommonBottomSheet) {
		DeleteRecurringBottomSheet(
			ro = ro,
			userAction = userAction
		)
	}
}

@Composable
private fun DeleteRecurringBottomSheet(
	ro: RecurringHistoryPageRO,
	userAction: UserAction,
) {
	val sheetController = LocalSheetController.current
	// This composable lambda is handed to TitleBodyBottomSheetView as its body, so that view
	// decides where it is placed under the title.
	val contentsLabel = @Composable {
		// ro.recurringDescription fills the string resource's format argument, and an unlimited
		// maxLines lets a long description wrap in full.
		PrexText(
			stringResource(R.string.Recurring_buy_r250401_Delete_recurring_description, ro.recurringDescription),
			style = PrexTheme.typeScale.textRegularM,
			color = PrexTheme.color.neutral2,
			maxLines = Int.MAX_VALUE,
		)
		Spacer(modifier = Modifier
			.height(32.dp))
		PrexDoubleButtonV2(
			modifier = Modifier.fillMaxWidth(),
			horizontal = Arrangement.spacedBy(8.dp),
		) {
			Left(
				modifier = Modifier.taid("recurring_bottom_sheet_cancel"),
				colors = PrexDoubleButtonScope.Default.leftColor(
					backgroundColor = PrexTheme.color.neutral5,
					borderColor = PrexTheme.color.neutral2,
				),
				onClick = { sheetController.closeSheet() },
			) {
				PrexText(
					stringResource(R.string.Common_r250401_Cancel),
					color = PrexTheme.color.neutral1,
					style = PrexTheme.typeScale.textStrongM,
				)
			}
			Right(
				modifier = Modifier.taid("recurring_bottom_sheet_delete"),
				colors = PrexDoubleButtonScope.Default.leftColor(
					backgroundColor = PrexTheme.color.primaryBlue,
					borderColor = PrexTheme.color.primaryBlue,
				),
				onClick = singleClickable {
					// The delete action is reported before the sheet closes, inside
					// singleClickable, while cancel uses a plain lambda.
					userAction.onDeleteBottomSheetDeleteButtonClick()
					sheetController.closeSheet()
				},
			) {
				PrexText(
					stringResource(R.string.Withdraw_r250401_Delete),
					color = PrexTheme.color.neutral1,
					style = PrexTheme.typeScale.textStrongM,
				)
			}
		}
	}
	// closeSheet is passed as a value rather than called, so the x icon dismisses the sheet
	// without notifying userAction.
	TitleBodyBottomSheetView(
		title = stringResource(R.string.Recurring_buy_r250401_Delete_recurring_question),
		body = contentsLabel,
		onSingleClickClose = sheetController.closeSheet,
		titleMargin = 16.dp,
		closeBtnModifier = Modifier.taid("x_icon"),
	)
}
