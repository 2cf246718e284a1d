/*
 * Builds and draws a warning banner on the position list for a funding-time trading pause. The
 * PositionListVO extension turns the swap's blocking status into a TradingPausedBannerRO.
 * TradingPausedBanner draws that model only when it is visible and sends the learn-more tap to the
 * list action for its index. Content lays out an icon, the texts and a link. Texts adds a
 * countdown only when both the remaining-time text and an end time are set.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.instrument.FundingTimeBlockingLikely
import com.fenrolix.android.entities.instrument.FundingTimeBlockingScheduled
import com.fenrolix.android.entities.positionItem.PositionListVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionUserAction
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

import kotlin.time.Duration.Companion.seconds

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * A likely pause gives a coming-soon message with no countdown. A scheduled pause gives either the
 * scheduled message or the paused message with a countdown. Any other status gives the empty
 * model.
 */
fun PositionListVO.tradingPausedBannerRO(): TradingPausedBannerRO {
	val fundingTimeBlocking = pSwapVO.fundingTimeBlocking
	return when (val status = fundingTimeBlocking.status) {
		is FundingTimeBlockingLikely -> {
			TradingPausedBannerRO(
				visible = tradingPausedBannerVisible,
				isTradingPaused = false,
				statusText = ResourceProvider.getString(R.string.common_trading_pause_unavailable_to_close_position_due_to_trading_pause_coming_soon),
				remainTimeText = null,
				endTradingPauseTime = null
			)
		}

		is FundingTimeBlockingScheduled -> {
			val currentTime = currentDateTime()
			// Example: with from at 10:00 and until at 10:30, a time of 10:31 gives the empty
			// model. A time of 09:50 gives the scheduled text with no timer. A time of 10:15 gives
			// the paused text and a countdown that ends at 10:30.
			if (currentTime > status.until) {
				// This return leaves the whole function at once, so the when branch never builds a
				// model for a pause that has already ended.
				return TradingPausedBannerRO.empty

			}
			// The range includes both from and until. The flag is true only inside the window, and
			// it sets isTradingPaused and every paused-only field below.
			val isPositionCloseAllowed = currentTime in (status.from..status.until)
			TradingPausedBannerRO(
				visible = tradingPausedBannerVisible,
				isTradingPaused = isPositionCloseAllowed,
				statusText = ResourceProvider.getString(
					if (isPositionCloseAllowed) R.string.common_order_restricted_due_to_trading_pause_tag else R.string.common_trading_pause_scheduled_to_close_position
				),
				remainTimeText = if (isPositionCloseAllowed) ResourceProvider.getString(
					R.string.common_closing_progress_with_countdown_coming_soon
				) else null,
				endTradingPauseTime = if (isPositionCloseAllowed) {
					status.until
				} else null
			)
		}

		else -> TradingPausedBannerRO.empty
	}
}

@Composable
fun TradingPausedBanner(
	modifier: Modifier = Modifier,
	index: Int,
	tradingPausedBannerRO: TradingPausedBannerRO,
	userAction: PositionCardCollectionUserAction,
) {
	// The index picks which list action gets the learn-more tap. It is looked up on every
	// recomposition, even when the banner is hidden.
	val listUserAction = userAction.listUserAction(index)
	if (tradingPausedBannerRO.visible) {
		Content(
			modifier = modifier,
			tradingPausedBannerRO = tradingPausedBannerRO,
			onClickLearnMore = {
				listUserAction.onClickTradingPausedBannerLearnMore()
			}
		)
	}
}

@Composable
fun Content(
	modifier: Modifier = Modifier,
	tradingPausedBannerRO: TradingPausedBannerRO,
	onClickLearnMore: () -> Unit,
) {
	PrexCard(
		modifier = modifier,
		backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
		shape = RoundedCornerShape(size = 8.dp),
		contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
		content = {
			Row(
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				PrexIcon(
					modifier = Modifier
						.size(24.dp)
						.taid("positions_trading_pause_icon"),
					resId = R.drawable.ico_24_warning
				)
				Spacer(modifier = Modifier.width(12.dp))
				// A weight of 1f gives the texts all the width left over, so the learn-more link
				// stays at the end of the row.
				Texts(
					modifier = Modifier.weight(1f),
					statusText = tradingPausedBannerRO.statusText,
					remainTimeText = tradingPausedBannerRO.remainTimeText,
					endTradingPauseTime = tradingPausedBannerRO.endTradingPauseTime
				)
				Spacer(modifier = Modifier.width(4.dp))
				TextLink3(
					modifier = Modifier
						.taid("positions_trading_pause_learn_more")
						.singleClickable { onClickLearnMore() },
					color = PrexTheme.fdsColor.contentDefaultLevel5,
					text = stringResource(R.string.common_learn_more)
				)
			}
		}
	)
}

@Composable
private fun Texts(
	modifier: Modifier = Modifier,
	statusText: String,
	remainTimeText: String?,
	endTradingPauseTime: Instant?,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		PrexText(
			modifier = Modifier.taid("positions_trading_pause_title"),
			text = statusText,
			style = PrexTheme.typeScale.textStrongL,
			color = PrexTheme.fdsColor.contentStateWarning,
			maxLines = 3
		)
		// Only the in-window scheduled case sets both values, so the other states show just the
		// title.
		if (remainTimeText != null && endTradingPauseTime != null) {
			// Keyed on the end time, the remaining duration is worked out once. Later
			// recompositions reuse it instead of restarting the timer, and only a new end time
			// recomputes it.
			val remainTime = remember(endTradingPauseTime) {
				endTradingPauseTime - Clock.System.now()
			}
			PrexCountdownTimer(
				totalDuration = remainTime,
				tick = 1.seconds
			) {
				// The timer block's seconds value plus one fills the format placeholder in the
				// text. For example, a seconds value of 59 shows 60, and 0 shows 1.
				PrexText(
					text = remainTimeText.format(((seconds + 1)).toString()),
					style = PrexTheme.typeScale.textRegularXS,
					color = PrexTheme.fdsColor.contentStateWarning
				)
			}
		}
	}
}

@Preview
@Composable
private fun Preview() {
	// The preview draws only the theme wrapper, with no banner content.
	PrexTheme {

	}
}
