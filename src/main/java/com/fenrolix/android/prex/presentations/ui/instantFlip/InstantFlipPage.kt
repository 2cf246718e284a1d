/*
 * Renders the instant flip screen from one InstantFlipRO snapshot and sends every user action back
 * to InstantFlipViewModel. The public entry point collects the view model's state flow with
 * lifecycle awareness and hands each value to a private overload. That overload lays out a close
 * button, a scrollable body, a pinned checkbox and flip button, and a loading overlay on top. The
 * body stacks the current position card, a divider showing the estimated change in funds, and the
 * estimated card for the flipped position, then a description and an optional loss protection
 * block.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.close.result.component.LossProtection
import com.fenrolix.android.prex.presentations.ui.component.PrexTextCheckBox
import com.fenrolix.android.prex.presentations.ui.trade.common.OrderPageButton
import com.fenrolix.android.prex.presentations.ui.trade.common.orderButtonColors
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Each new value from instantFlipRO recomposes the page. Collection pauses while the lifecycle is
 * below STARTED, the default minimum state for collectAsStateWithLifecycle.
 */
@Composable
fun InstantFlipPage(
	model: InstantFlipViewModel
){
    InstantFlipPage(
        flipOrderRO = model.instantFlipRO.collectAsStateWithLifecycle().value,
        viewModel = model,
    )
}


/**
 * The layout takes a plain snapshot, so what it draws depends only on flipOrderRO. The view model
 * is used only as a target for callbacks.
 */
@Composable
private fun InstantFlipPage(flipOrderRO: InstantFlipRO, viewModel: InstantFlipViewModel) {
	PrexScaffold(
		modifier = Modifier
			.fillMaxSize()
			.navigationBarsPadding(),
		topBar = {
			Row(modifier = Modifier) {
				// The weighted spacer takes all free width, which pushes the close button to the
				// end of the top bar.
				Spacer(Modifier.weight(1F))
				IconButton(
					onClick = viewModel::navigateUp,
					content = { PrexIcon(painter = rememberVectorPainter(Icons.Default.Close)) },
				)
			}
		},
	) {
		// The Box lets InstantFlipLoading, declared after the Column, be drawn over it.
		Box(Modifier, contentAlignment = Alignment.TopStart) {
			Column(
				modifier = Modifier.fillMaxSize(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// weight(1F) gives the body whatever height the bottom controls leave. Only the
				// body scrolls, and the checkbox and button stay fixed below it.
				InstantFlipBody(
					modifier = Modifier
						.weight(1F)
						.verticalScroll(rememberScrollState())
						.padding(horizontal = 16.dp),
					ro = flipOrderRO
				)
				Column(
					modifier = Modifier.padding(16.dp),
					verticalArrangement = Arrangement.spacedBy(16.dp),
					horizontalAlignment = Alignment.Start
				) {
					// The checkbox has no local state. Its mark changes only when the view model
					// updates checkedDoNotShowPreviewAgain in a new snapshot.
					PrexTextCheckBox(
						modifier = Modifier.fillMaxWidth(),
						text = stringResource(R.string.Position_flip_r250401_Dont_show_preview_again),
						checked = flipOrderRO.checkedDoNotShowPreviewAgain,
						onCheckedChange = viewModel::onClickDoNotShowPreviewCheckbox
					)
					// The side passed is the flipped card's positionDisplaySide, not the current
					// card's. The lambda uses the snapshot captured at the last composition.
					OrderPageButton(
						modifier = Modifier.height(46.dp),
						title = flipOrderRO.flipButtonText,
						onClick = {
							viewModel.onClickInstantFlipButton(flipOrderRO.flipedOrderCard.positionDisplaySide)
						},
						colors = orderButtonColors(backgroundColor = flipOrderRO.flipButtonColor),
					)
				}
			}
			// Declared last in the Box, so it draws above the column. instantFlipRequestLoading
			// decides whether it shows.
			InstantFlipLoading(isLoading = flipOrderRO.instantFlipRequestLoading)
		}
	}
}

@Composable
private fun InstantFlipBody(modifier: Modifier = Modifier, ro: InstantFlipRO) {
	// The sheet controller is read here because a CompositionLocal can only be read during
	// composition, not inside the click lambdas below.
	val sheetController = LocalSheetController.current
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Row(
			modifier = Modifier
				.align(Alignment.Start)
				.padding(vertical = 8.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
		) {
			PrexIcon(
				modifier = Modifier.size(20.dp),
				resId = com.fenrolix.android.prex.R.drawable.ic_flipster_symbol_fulfill
			)
			Spacer(Modifier.width(8.dp))
			PrexText(
				text = stringResource(R.string.Position_flip_r250401_Instant_flip),
				style = PrexTheme.typeScale.titleStrongS,
				color = PrexTheme.color.neutral1
			)
			Spacer(Modifier.width(4.dp))
			// Both branches open a "Combo" sheet and differ only in trigger and subtitle. With
			// flipComboCount 3, the badge reads "3 combo" and the subtitle says "a combo of 3
			// pairs of limit orders".
			if (ro.hasFlipComboCount) {
				PrexTextBadge(
					modifier = Modifier
						.wrapContentWidth()
						.singleClickable {
							// onClickButton is an empty lambda, so the sheet's button does nothing
							// on this screen.
							sheetController.openSheet(CommonBottomSheet) {
								CommonBottomSheet(
									title = "Combo",
									subTitle = "This position has a combo of ${ro.flipComboCount} pairs of limit orders.",
									onClickButton = {}
								)
							}
						},
					text = "${ro.flipComboCount} combo",
					border = BorderStroke(1.dp, PrexTheme.color.neutral3),
				)
			} else {
				// Without a combo count, a 24dp tinted icon is the trigger, and the sheet shows a
				// fixed subtitle with no count.
				PrexIcon(
					modifier = Modifier
						.size(24.dp)
						.singleClickable {
							sheetController.openSheet(CommonBottomSheet) {
								CommonBottomSheet(
									title = "Combo",
									subTitle = "flip combo",
									onClickButton = {}
								)
							}
						},
					resId = 2131231176,
					tint = PrexTheme.color.neutral3,
				)
			}
		}
		Spacer(Modifier.height(20.dp))
		// isEstFlipOrderCard keeps its default of false here, so this card shows the plain entry
		// price and funds invested labels.
		FlipOrderCard(modifier = Modifier.fillMaxWidth(), flipOrderCard = ro.currentOrderCard)
		Spacer(Modifier.height(16.dp))
		FlipDivider(modifier = Modifier.fillMaxWidth(), ro = ro)
		Spacer(Modifier.height(16.dp))
		// isEstFlipOrderCard = true switches this card's labels to the estimated variants.
		FlipOrderCard(flipOrderCard = ro.flipedOrderCard, isEstFlipOrderCard = true)
		Spacer(Modifier.height(16.dp))
		// maxLines of Int.MAX_VALUE lets the description wrap fully instead of being cut off.
		PrexText(
			text = stringResource(R.string.Position_flip_r250401_Instant_flip_description),
			style = PrexTheme.typeScale.textXXS,
			color = PrexTheme.color.neutral3,
			maxLines = Int.MAX_VALUE
		)
		Spacer(Modifier.height(16.dp))
		PrexDivider()
		Spacer(Modifier.height(16.dp))
		// The 16dp spacer sits inside the condition, so a hidden loss protection block adds no
		// extra gap.
		if (ro.lossProtectionRO.visible) {
			LossProtection(modifier = Modifier.fillMaxWidth(), ro = ro.lossProtectionRO)
			Spacer(Modifier.height(16.dp))
		}
		// The trailing 52dp leaves room at the end of the scroll content above the pinned bottom
		// controls.
		Spacer(Modifier.height(52.dp))
	}
}


/**
 * Draws one position summary in a card with a fixed 140dp height. Content is centered vertically,
 * and a narrow side-colored strip runs along the start edge. The same layout serves the current
 * and the estimated card, and isEstFlipOrderCard only changes two labels.
 */
@Composable
private fun FlipOrderCard(
	modifier: Modifier = Modifier,
	flipOrderCard: InstantFlipRO.FlipOrderCard,
	isEstFlipOrderCard: Boolean = false,
) {
	PrexCard(
		modifier = modifier,
		shape = RoundedCornerShape(4.dp),
		contentPadding = PaddingValues(0.dp)
	) {
		// The fixed height keeps both cards the same size and gives the strip's fillMaxHeight a
		// bounded height to fill.
		Box(
			modifier = Modifier.height(140.dp),
			contentAlignment = Alignment.TopStart
		) {
			Column(
				modifier = Modifier
					.align(Alignment.Center)
					.fillMaxWidth()
					.padding(horizontal = 16.dp),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.Start
			) {
				Row(
					modifier = Modifier,
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					PrexText(
						text = flipOrderCard.positionSize,
						color =  PrexTheme.color.neutral2,
						style = PrexTheme.typeScale.textRegularM,
					)
					Spacer(Modifier.width(2.dp))
					PrexText(
						text = flipOrderCard.displayShortName,
						color =  PrexTheme.color.neutral2,
						style = PrexTheme.typeScale.textRegularM,
					)
					// This spacer pushes the side and leverage badges to the end of the first row.
					Spacer(Modifier.weight(1F))
					// The side badge appears only when icon() returns a resource. If it returns
					// null, the 4dp spacer and the leverage badge still render.
					flipOrderCard.positionDisplaySide.icon()?.let { iconResId ->
						PrexTextBadge(
							modifier = Modifier
								.wrapContentWidth(),
							text = flipOrderCard.positionDisplaySide.name,
							textStyle = PrexTheme.typeScale.textXXS,
							textColor = flipOrderCard.positionDisplaySide.color(),
							border = BorderStroke(1.dp, flipOrderCard.positionDisplaySide.color()),
							content = { _ ->
								PrexIcon(
									modifier = Modifier,
									resId = iconResId,
									tint = flipOrderCard.positionDisplaySide.color(),
								)
							},
						)
					}
					Spacer(Modifier.width(4.dp))
					val leverageText = flipOrderCard.leverageText
					PrexTextBadge(
						modifier = Modifier
							.wrapContentWidth(),
						text = leverageText,
						textStyle = PrexTheme.typeScale.textXXS,
						border = BorderStroke(1.dp, PrexTheme.color.neutral3),
					)
				}
				Spacer(Modifier.height(6.dp))
				Row(
					modifier = Modifier,
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					// The sign and the value are separate texts. Both follow unrealizePnlStatus
					// for color, and the sign also comes from it.
					PrexText(
						text = flipOrderCard.unrealizePnlStatus.sign(),
						color =  flipOrderCard.unrealizePnlStatus.color(),
						style = PrexTheme.typeScale.titleStrongM,
					)
					PrexText(
						text = flipOrderCard.unrealizedPnlText,
						color =  flipOrderCard.unrealizePnlStatus.color(),
						style = PrexTheme.typeScale.titleStrongM,
					)
					// When showPnlPercent is set, unrealizedPnlPctText is drawn between literal
					// "(" and ")" texts in the same color and style.
					if (flipOrderCard.showPnlPercent) {
						Spacer(Modifier.width(2.dp))
						PrexText(
							text = "(",
							color =  flipOrderCard.unrealizePnlStatus.color(),
							style = PrexTheme.typeScale.titleStrongM,
						)
						PrexText(
							text = flipOrderCard.unrealizedPnlPctText,
							color =  flipOrderCard.unrealizePnlStatus.color(),
							style = PrexTheme.typeScale.titleStrongM,
						)
						PrexText(
							text = ")",
							color =  flipOrderCard.unrealizePnlStatus.color(),
							style = PrexTheme.typeScale.titleStrongM,
						)
					}
				}
				Spacer(Modifier.height(12.dp))
				Row(
					modifier = Modifier,
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					// This column and the one below both have weight 1F, so they split the width
					// left after the 8dp spacer equally.
					Column(
						modifier = Modifier.weight(1F),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						// The label switches between the estimated and the plain wording according
						// to isEstFlipOrderCard.
						val entryPriceText = when (isEstFlipOrderCard) {
							true -> stringResource(R.string.Position_r250401_Est_entry_price)
							false -> stringResource(R.string.Assets_r250401_Entry_price)
						}
						PrexText(
							text = entryPriceText,
							color =  PrexTheme.color.neutral3,
							style = PrexTheme.typeScale.textRegularS,
						)
						Spacer(Modifier.height(4.dp))
						PrexText(
							text = flipOrderCard.entryPrice,
							color =  PrexTheme.color.neutral1,
							style = PrexTheme.typeScale.titleStrongXS,
						)
					}
					Spacer(Modifier.width(8.dp))
					Column(
						modifier = Modifier.weight(1F),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						val investedText = when (isEstFlipOrderCard) {
							true -> stringResource(R.string.Position_r250401_Est_invested)
							false -> stringResource(R.string.Assets_r250401_spot_holdings_label_funds_invested)
						}
						PrexText(
							text = investedText,
							color =  PrexTheme.color.neutral3,
							style = PrexTheme.typeScale.textRegularS,
						)
						Spacer(Modifier.height(4.dp))
						PrexText(
							text = flipOrderCard.fundsInvested,
							color =  PrexTheme.color.neutral1,
							style = PrexTheme.typeScale.titleStrongXS,
						)
					}
				}
			}
			// Declared after the column, the strip draws over the card's start edge. It uses the
			// side color at 40% alpha and rounds only its start corners.
			Box(
				modifier = Modifier
					.align(Alignment.CenterStart)
					.fillMaxHeight()
					.width(4.dp)
					.background(
						color =  flipOrderCard.positionDisplaySide.color().copy(alpha = 0.4F),
						shape = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp)
					)
			)
		}
	}
}

/**
 * Draws the separator between the two cards: a horizontal line with a "flip position" pill
 * centered over it. Below that it shows the signed estimated change in funds and, optionally,
 * combo text.
 */
@Composable
private fun FlipDivider(modifier: Modifier = Modifier, ro: InstantFlipRO) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(2.dp),
		horizontalAlignment = Alignment.Start
	) {
		Box(
			modifier = Modifier,
			contentAlignment = Alignment.TopStart
		) {
			// The divider and the pill are both centered in the Box. The pill is drawn later, and
			// its neutral7 background hides the line behind it.
			PrexDivider(
				modifier = Modifier
					.align(Alignment.Center)
					.fillMaxWidth(),
				color = PrexTheme.color.neutral4.copy(alpha = 0.4F)
			)

			// RoundedCornerShape(50) means 50 percent, so at 24dp height each end gets a 12dp
			// radius and the row becomes a pill.
			Row(
				modifier = Modifier
					.align(Alignment.Center)
					.height(24.dp)
					.background(
						color = PrexTheme.color.neutral7,
						shape = RoundedCornerShape(50)
					),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically,
			) {
				Spacer(Modifier.width(17.dp))
				// The icon is rotated 180 degrees before drawing.
				PrexIcon(modifier = Modifier.size(12.dp).rotate(180F), resId = 2131231036)
				Spacer(Modifier.width(4.dp))
				PrexText(
					text = stringResource(R.string.Position_flip_r250401_Flip_position),
					style = PrexTheme.typeScale.textStrongS,
					color = PrexTheme.color.neutral1
				)
				Spacer(Modifier.width(17.dp))
			}
		}
		// With the column's spacedBy(2.dp), the gap between the pill and the funds row is 2 + 4 +
		// 2 = 8dp.
		Spacer(Modifier.height(4.dp))
		Row(
			modifier = Modifier.align(Alignment.CenterHorizontally),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
		) {
			PrexText(
				text = stringResource(R.string.Position_flip_r250401_Est_change_in_funds),
				style = PrexTheme.typeScale.textRegularM,
				color = PrexTheme.color.neutral2
			)
			Spacer(Modifier.width(4.dp))
			// The sign and the amount are separate texts, both colored by
			// estimatedChangeInFundsStatus.
			PrexText(
				text = ro.estimatedChangeInFundsStatus.sign(),
				style = PrexTheme.typeScale.textRegularM,
				color = ro.estimatedChangeInFundsStatus.color()
			)
			PrexText(
				text = ro.estimatedChangeInFunds,
				style = PrexTheme.typeScale.textRegularM,
				color = ro.estimatedChangeInFundsStatus.color()
			)
		}
		// The combo text spans the full width, is centered, and reuses the estimated change color
		// instead of a neutral one.
		if (ro.showComboInfo) {
			PrexText(
				modifier = Modifier.fillMaxWidth(),
				text = ro.flipComboText,
				textAlign = TextAlign.Center,
				color = ro.estimatedChangeInFundsStatus.color(),
				style = PrexTheme.typeScale.textRegularM,
			)
		}
	}
}
