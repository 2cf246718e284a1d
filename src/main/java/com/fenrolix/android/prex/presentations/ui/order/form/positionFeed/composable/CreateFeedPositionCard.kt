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
 * Card with the open-position details and a 24dp menu icon pinned to the top-end corner. onClick
 * defaults to a no-op, so the icon is still tappable but does nothing.
 */
@Composable
fun CreateFeedOpenPositionCard(
	symbol: String,
	leverage: String,
	side: PositionSide,
	quantity: Int,
	entryPrice: String,
	markPrice: String,
	onClick: () -> Unit = {},
) {
	Box(
		Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth(),
		contentAlignment = Alignment.TopStart,
	) {
		OpenPositionInfo(
			symbol = symbol,
			leverage = leverage,
			side = side,
			quantity = quantity,
			entryPrice = entryPrice,
			markPrice = markPrice,
			modifier = Modifier.padding(top = 12.dp, end = 12.dp)
		)
		// Drawn after the info, so the Box paints this icon on top and it receives taps where the
		// two overlap; the info's 12dp top/end padding clears only half of the 24dp icon.
		PrexIcon(
			modifier = Modifier
				.size(24.dp)
				.singleClickable(
					onClick = onClick,
				)
				.align(Alignment.TopEnd),
			resId = R.drawable.ic_prex_24_more_solid,
			tint = PrexTheme.fdsColor.contentDefaultLevel1,
		)
	}
}

@Composable
fun CreateFeedClosePositionCard(
	symbol: String,
	leverage: String,
	side: PositionSide,
	quantity: Int,
	entryPrice: String,
	pnlStatus: PnlStatus,
	closePrice: String,
	pnl: String,
	onClick: () -> Unit = {},
) {
	Box(
		Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth(),
		contentAlignment = Alignment.TopStart,
	) {
		// The close price is shown through the markPrice slot, and pnl through realisedPnl.
		ClosePositionInfo(
			symbol = symbol,
			leverage = leverage,
			side = side,
			quantity = quantity,
			entryPrice = entryPrice,
			pnlStatus = pnlStatus,
			markPrice = closePrice,
			realisedPnl = pnl,
			modifier = Modifier.padding(top = 12.dp, end = 12.dp)
		)
		PrexIcon(
			modifier = Modifier
				.size(24.dp)
				.singleClickable(
					onClick = onClick,
				)
				.align(Alignment.TopEnd),
			resId = R.drawable.ic_prex_24_more_solid,
			tint = PrexTheme.fdsColor.contentDefaultLevel1,
		)
	}
}

@Composable
fun CreateFeedHoldCard(
	symbol: String,
	leverage: String,
	side: PositionSide,
	quantity: Int,
	entryPrice: String,
	pnlStatus: PnlStatus,
	markPrice: String,
	pnl: String,
	onClick: () -> Unit = {},
) {
	Box(
		Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth(),
		contentAlignment = Alignment.TopStart,
	) {
		// pnl goes into realisedPnl here too, next to the current mark price.
		HoldPositionInfo(
			symbol = symbol,
			leverage = leverage,
			side = side,
			quantity = quantity,
			entryPrice = entryPrice,
			pnlStatus = pnlStatus,
			markPrice = markPrice,
			realisedPnl = pnl,
			modifier = Modifier.padding(top = 12.dp, end = 12.dp)
		)
		PrexIcon(
			modifier = Modifier
				.size(24.dp)
				.singleClickable(
					onClick = onClick,
				)
				.align(Alignment.TopEnd),
			resId = R.drawable.ic_prex_24_more_solid,
			tint = PrexTheme.fdsColor.contentDefaultLevel1,
		)
	}
}
