package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Typed analytics event — sealed so each event declares the parameters
 * it carries.
 */
sealed class AnalyticsEvent(
	override val name: String,
	override val type: AnalyticsEventType,
	override val params: Set<AnalyticsEventParam> = emptySet(),
): com.fenrolix.core.analytics.AnalyticsEvent {

	// region Feed Page

	data object FeedPageView :
		AnalyticsEvent(
			name = "feed_page_view",
			type = AnalyticsEventType.Screen,
		)

	/**
	 * Declares no parameters, so params takes the constructor's emptySet() default and is never
	 * null.
	 */
	data object FeedPageRefresh :
		AnalyticsEvent(
			name = "feed_page_refresh",
			type = AnalyticsEventType.Track,
		)

	/**
	 * The name string is what identifies the event to analytics consumers, not the object name.
	 * Changing the string makes it a different event to anything matching on the name.
	 */
	data object FeedTypeClick :
		AnalyticsEvent(
			name   = "feed_type_click",
			type   = AnalyticsEventType.Track,
			params = setOf(AnalyticsEventParam.FeedType),
		)

	data object FeedTradeNowClick :
		AnalyticsEvent(
			name = "feed_trade_now_click",
			type = AnalyticsEventType.Track,
		)

	/**
	 * Carries only profile and realized PnL values, with no Symbol, Leverage, Side or
	 * PositionStatus like the position clicks below.
	 */
	data object FeedTopPnlTraderClick :
		AnalyticsEvent(
			name   = "feed_top_pnl_trader_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.RealizedPnL,
				AnalyticsEventParam.RealizedPnLPercentage,
			),
		)

	/**
	 * These nine parameters are repeated exactly in the cancel and delete clicks below. A
	 * parameter added here is not added there, since each event declares its own set.
	 */
	data object FeedPageUserProfileClick :
		AnalyticsEvent(
			name   = "feed_page_user_profile_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.Symbol,
				AnalyticsEventParam.Leverage,
				AnalyticsEventParam.Side,
				AnalyticsEventParam.PositionStatus,
				AnalyticsEventParam.RealizedPnL,
				AnalyticsEventParam.RealizedPnLPercentage,
			),
		)

	data object FeedPositionCancelClick :
		AnalyticsEvent(
			name   = "feed_position_cancel_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.Symbol,
				AnalyticsEventParam.Leverage,
				AnalyticsEventParam.Side,
				AnalyticsEventParam.PositionStatus,
				AnalyticsEventParam.RealizedPnL,
				AnalyticsEventParam.RealizedPnLPercentage,
			),
		)

	data object FeedPositionDeleteClick :
		AnalyticsEvent(
			name   = "feed_position_delete_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.Symbol,
				AnalyticsEventParam.Leverage,
				AnalyticsEventParam.Side,
				AnalyticsEventParam.PositionStatus,
				AnalyticsEventParam.RealizedPnL,
				AnalyticsEventParam.RealizedPnLPercentage,
			),
		)

	data object FeedPositionEllipsisInfoClick :
		AnalyticsEvent(
			name   = "feed_position_ellipsis_info_click",
			type   = AnalyticsEventType.Track,
			params = setOf(AnalyticsEventParam.ButtonText),
		)

	// endregion

	// region Follow Page

	data object FollowPageView :
		AnalyticsEvent(
			name   = "follow_page_view",
			type   = AnalyticsEventType.Screen,
			params = setOf(AnalyticsEventParam.FollowType),
		)

	/**
	 * FollowType is also on FollowPageView, but each event declares its own set, so it has to be
	 * listed here too for the click to carry it.
	 */
	data object FollowPageUserFollowClick :
		AnalyticsEvent(
			name   = "follow_page_user_follow_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ButtonText,
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.FollowType,
			),
		)

	// endregion

	// region Following Notifications

	data object FollowingAlertClick :
		AnalyticsEvent(
			name   = "following_alert_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.ProfileRanking,
			),
		)

	/**
	 * A plain object, unlike its data-object siblings, so its toString is the default class name
	 * with an identity hash rather than the bare name. Equality is identity either way.
	 */
	object GetStartedClick :
		AnalyticsEvent(
			name = "get_started_click",
			type = AnalyticsEventType.Track,
		)

	data object FollowAndGetNotifiedClick :
		AnalyticsEvent(
			name   = "follow_and_get_notified_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.ProfileRanking,
			),
		)

	data object FollowingNotificationBottomSheetView :
		AnalyticsEvent(
			name = "following_notification_bottom_sheet_view",
			type = AnalyticsEventType.Screen,
		)

	/**
	 * Omits ProfileUsername, which the other following-notification events with profile parameters
	 * carry.
	 */
	data object FollowingNotificationApplyClick :
		AnalyticsEvent(
			name   = "following_notification_apply_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.NewPost,
				AnalyticsEventParam.Trading,
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
			),
		)

	// endregion

	// region Flash Airdrop Info Page

	data object FlashAirdropInfoPageView :
		AnalyticsEvent(
			name = "flash_airdrop_info_page_view",
			type = AnalyticsEventType.Screen,
		)

	data object FlashAirdropInfoPageJoinClick :
		AnalyticsEvent(
			name   = "flash_airdrop_info_page_join_click",
			type   = AnalyticsEventType.Track,
			params = setOf(AnalyticsEventParam.Symbol),
		)

	data object FlashAirdropInfoPageDepositClick :
		AnalyticsEvent(
			name   = "flash_airdrop_info_page_deposit_click",
			type   = AnalyticsEventType.Track,
			params = setOf(AnalyticsEventParam.Symbol),
		)

	// endregion

	// region Increase Bid

	data object IncreaseBidClick :
		AnalyticsEvent(
			name   = "increase_bid_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.HighestBid,
				AnalyticsEventParam.AvailableSparks,
				AnalyticsEventParam.CurrentBid,
			),
		)

	// endregion

	// region Increase Balance Limit Tooltip

	data object IncreaseBalanceLimitTooltipView :
		AnalyticsEvent(
			name   = "increase_balance_limit_tooltip_view",
			type   = AnalyticsEventType.Screen,
			params = setOf(
				AnalyticsEventParam.UsdtBalance,
				AnalyticsEventParam.BaseAPR,
				AnalyticsEventParam.ExtraAPR,
			),
		)

	// endregion

}
