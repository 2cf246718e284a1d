/*
 * Renders the top of a performance tab: an update caption, a rounded pill that opens a time-period
 * picker, an optional realized position-size row and an optional P&L block. The caller owns all
 * state, so this composable only shows the strings it is given and reports the chosen period
 * through onSelectPeriod. The pill text changes only once the caller passes the new period back
 * in. Tapping the pill calls onClick first and then opens a bottom sheet through the sheet
 * controller taken from the composition local.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable.SelectTimePeriodBottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PerformanceTabOverview(
	latestUpdate: String,
	period      : UserProfileVO.Period,
	showRealized: Boolean,
	positionSize: String,
	status      : PnlStatus,
	pnl         : String,
	pnlPercent  : String,
	onClick     : () -> Unit = {},
	onSelectPeriod: (UserProfileVO.Period) -> Unit = {}
) {
	// Read once during composition, so the click handler and the sheet's selection callback both
	// use this same controller.
	val sheetController = LocalSheetController.current
	// One colour from status is shared by the P&L amount, its USDT suffix and the percentage, so
	// all three always match.
	val color = status.color()
	Column(
		modifier = Modifier.padding(top = 24.dp, start = 16.dp, end = 16.dp).fillMaxWidth()
	) {
		// FlowRow lets the divider and the fixed label wrap to a new line when latestUpdate is too
		// long to fit beside them.
		FlowRow(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
			PrexText(latestUpdate, color = PrexTheme.fdsColor.contentDefaultLevel1, style = PrexTheme.typeScale.textRegularS)
			VerticalDivider(modifier = Modifier.padding(horizontal = 8.dp).height(12.dp), thickness = 1.dp, color = PrexTheme.fdsColor.borderDefaultLevel2)
			PrexText("USDT perpetual", color = PrexTheme.fdsColor.contentDefaultLevel1, style = PrexTheme.typeScale.textRegularS)
		}
		Spacer(Modifier.height(24.dp))
		// Background and singleClickable come before padding, so both the rounded fill and the tap
		// area include the padded space.
		Row(
			Modifier
				.background(color = PrexTheme.fdsColor.bgDefaultLevel2, RoundedCornerShape(100.dp))
				.singleClickable {
					onClick()
					// The sheet marks the current period as selected. A pick closes the sheet
					// before the choice is passed to onSelectPeriod.
					sheetController.openSheet(
						sheet = CommonBottomSheet,
						content = {
							SelectTimePeriodBottomSheet(
								title = "Select time period",
								selectedPeriod = period,
								onSelectPeriod = {
									sheetController.closeSheet()
									onSelectPeriod(it)
								}
							)
						}
					)
				}
				.padding(start = 16.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Max intrinsic width sizes the Box to its widest child, so the pill keeps one width
			// whatever period is shown, as long as no label is wider than D30's.
			Box(
				modifier = Modifier
					.width(
						intrinsicSize = IntrinsicSize.Max
					)
			) {
				// Invisible D30 label reserves a fixed width for the spinner text
				PrexText(
					UserProfileVO.Period.D30.spinnerText,
					color = Color.Transparent,
					style = PrexTheme.typeScale.textRegularM
				)
				// fillMaxWidth stretches the visible label over the width the hidden text sets,
				// drawing it on top from the left edge.
				PrexText(
					period.spinnerText,
					color = PrexTheme.fdsColor.contentDefaultLevel5,
					style = PrexTheme.typeScale.textRegularM,
					modifier = Modifier.fillMaxWidth(),
				)
			}
			Spacer(Modifier.width(12.dp))
			// Rotating the right-pointing chevron by 90 degrees clockwise makes it point down.
			PrexIcon(
				resId = R.drawable.ic_icon_chevron_right,
				modifier = Modifier
					.size(16.dp)
					.rotate(90f),
				tint = PrexTheme.fdsColor.contentDefaultLevel5
			)
		}
		Spacer(Modifier.height(16.dp))
		// Only the flag decides whether this row appears; positionSize is shown as given, even
		// when empty.
		if (showRealized) {
			Row(
				Modifier.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically
			) {
				PrexText(
					"Realized position size",
					color = PrexTheme.fdsColor.contentDefaultLevel3,
					style = PrexTheme.typeScale.textRegularM
				)
				// The weighted spacer takes all the free width, pushing the value and its unit to
				// the right edge.
				Spacer(Modifier.weight(1f))
				PrexText(
					positionSize,
					color = PrexTheme.fdsColor.contentDefaultLevel4,
					style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold)
				)
				Spacer(Modifier.width(2.dp))
				PrexText(
					"USDT",
					color = PrexTheme.fdsColor.contentDefaultLevel3,
					style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.Normal)
				)
			}
			Spacer(Modifier.height(8.dp))
		}
		// P&L, shown only when a percentage is available
		if (pnlPercent.isNotEmpty()) {
			// Top alignment keeps the label level with the first line of the two-line amount
			// column on the right.
			Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
				PrexText(
					"P&L",
					color = PrexTheme.fdsColor.contentDefaultLevel3,
					style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.Normal)
				)
				Spacer(Modifier.weight(1f))
				// End alignment right-aligns the percentage beneath the amount and its unit.
				Column(horizontalAlignment = Alignment.End) {
					Row(verticalAlignment = Alignment.Top) {
						PrexText(
							pnl,
							color = color,
							style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold)
						)
						Spacer(Modifier.width(2.dp))
						PrexText(
							"USDT",
							color = color,
							style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.Normal)
						)
					}
					PrexText(
						pnlPercent,
						color = color,
						style = PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold)
					)
				}
			}
			// The spacer and divider belong to the P&L block, so they disappear with it when
			// pnlPercent is empty.
			Spacer(Modifier.height(20.dp))
			HorizontalDivider(
				Modifier.fillMaxWidth(),
				color = PrexTheme.fdsColor.borderDefaultLevel1,
				thickness = 1.dp
			)
		}
	}
}

@Composable
fun PerformanceTabOverviewProfitPreview() {
	// Fixed sample values with PLUS status, giving the profit colour.
	PerformanceTabOverview(
		latestUpdate = "Latest update: Jan 5, 2025 at 19:00 UTC",
		period = UserProfileVO.Period.D3,
		showRealized = true,
		positionSize = "1,000,000",
		status = PnlStatus.PLUS,
		pnl = "+345,843.00",
		pnlPercent = "(+23.00%)",
	)
}

@Composable
fun PerformanceTabOverviewLossPreview() {
	// Same sample values with MINUS status and negative strings, giving the loss colour.
	PerformanceTabOverview(
		latestUpdate = "Latest update: Jan 5, 2025 at 19:00 UTC",
		period = UserProfileVO.Period.D3,
		showRealized = true,
		positionSize = "1,000,000",
		status = PnlStatus.MINUS,
		pnl = "-345,843.00",
		pnlPercent = "(-23.00%)",
	)
}

@Composable
fun PerformanceTabOverviewNeutralPreview() {
	// Same layout with ZERO status and zero strings, which still shows the P&L block because the
	// percentage is not empty.
	PerformanceTabOverview(
		latestUpdate = "Latest update: Jan 5, 2025 at 19:00 UTC",
		period = UserProfileVO.Period.D3,
		showRealized = true,
		positionSize = "1,000,000",
		status = PnlStatus.ZERO,
		pnl = "0.00",
		pnlPercent = "(0.00%)",
	)
}
