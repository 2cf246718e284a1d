/*
 * Three composables build removable cards for a feed-creation form: one each for an open, a closed
 * and a held position. Each card puts a position-info composable in a full-width Box with 16dp
 * horizontal padding, then a 24dp icon at the top-end corner that calls onClickRemove when
 * clicked. The info gets 12dp top and end padding. The icon is drawn after the info, so where the
 * two overlap the icon lies on top. onClickRemove defaults to a no-op, so a card with no handler
 * shows an icon that does nothing.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable

/**
 * Card for an open position. openedAt is passed to OpenPositionInfo as the trade date, and
 * entryPrice is passed through unchanged.
 */
@Composable
fun CreateFeedOpenPositionCard(
	displayShortName: String,
	leverage: Int,
	positionSide: PositionSide,
	quantity: String,
	entryPrice: String,
	openedAt: String,
	onClickRemove: () -> Unit = {},
) {
	Box(
		Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth(),
		contentAlignment = Alignment.TopStart,
	) {
		OpenPositionInfo(
			symbol = displayShortName,
			leverage = leverage,
			side = positionSide,
			quantity = quantity,
			entryPrice = entryPrice,
			tradeDate = openedAt,
			modifier = Modifier.padding(top = 12.dp, end = 12.dp)
		)
		// singleClickable is applied after size(24.dp), so the click target is the 24dp icon
		// itself, not the whole card.
		PrexIcon(
			modifier = Modifier
				.size(24.dp)
				.singleClickable(
					onClick = onClickRemove,
				)
				.align(Alignment.TopEnd),
			resId = R.drawable.ic_prex_24_more_solid,
			tint = PrexTheme.fdsColor.contentDefaultLevel1,
		)
	}
}

/**
 * Card for a closed position. quantity is passed to ClosePositionInfo as amount, and pnlStatus
 * goes alongside the percentage text.
 */
@Composable
fun CreateFeedClosePositionCard(
	displayShortName: String,
	leverage: Int,
	positionSide: PositionSide,
	quantity: String,
	closedAt: String,
	pnlStatus: PnlStatus,
	closePrice: String,
	displayPnlPct: String,
	onClickRemove: () -> Unit = {},
) {
	Box(
		Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth(),
		contentAlignment = Alignment.TopStart,
	) {
		// The close time is shown as the trade date, and the PnL percentage through pnl.
		ClosePositionInfo(
			symbol = displayShortName,
			leverage = leverage,
			side = positionSide,
			amount = quantity,
			tradeDate = closedAt,
			pnlStatus = pnlStatus,
			closePrice = closePrice,
			pnl = displayPnlPct,
			modifier = Modifier.padding(top = 12.dp, end = 12.dp)
		)
		PrexIcon(
			modifier = Modifier
				.size(24.dp)
				.singleClickable(
					onClick = onClickRemove,
				)
				.align(Alignment.TopEnd),
			resId = R.drawable.ic_prex_24_more_solid,
			tint = PrexTheme.fdsColor.contentDefaultLevel1,
		)
	}
}

/**
 * Card for a held position. avgPrice is passed to HoldPositionInfo as the entry price, and
 * pnlStatus as its status.
 */
@Composable
fun CreateFeedHoldCard(
	displayShortName: String,
	initLeverage: Int,
	orderSide: PositionSide,
	orderQty: String,
	avgPrice: String,
	pnlStatus: PnlStatus,
	holdSnapshotAt: String,
	displayPnlPct: String,
	onClickRemove: () -> Unit = {},
) {
	Box(
		Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth(),
		contentAlignment = Alignment.TopStart,
	) {
		// The quantity is shown with its unit, and the snapshot time as the trade date.
		HoldPositionInfo(
			symbol = orderQty,
			quantity = initLeverage,
			side = orderSide,
			quantityUnit = displayShortName,
			entryPrice = avgPrice,
			status = pnlStatus,
			tradeDate = holdSnapshotAt,
			pnlText = displayPnlPct,
			modifier = Modifier.padding(top = 12.dp, end = 12.dp)
		)
		// The remove icon is built the same way in all three cards. A change to its size, drawable
		// or tint must be repeated in each card.
		PrexIcon(
			modifier = Modifier
				.size(24.dp)
				.singleClickable(
					onClick = onClickRemove,
				)
				.align(Alignment.TopEnd),
			resId = R.drawable.ic_prex_24_more_solid,
			tint = PrexTheme.fdsColor.contentDefaultLevel1,
		)
	}
}
