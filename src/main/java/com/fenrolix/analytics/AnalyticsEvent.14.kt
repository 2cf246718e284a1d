package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

// Tracked analytics events; each object carries its event name, event type and the parameters it reports.
sealed class AnalyticsEvent(
  name: String,
  type: AnalyticsEventType,
  params: Set<AnalyticsEventParam>? = null,
) : com.fenrolix.core.analytics.AnalyticsEvent {
  /**
   * Each data object is a singleton with equality and toString based on its type, so events can be
   * compared directly with ==.
   */
  data object ProfilePagePerformanceClick :
    AnalyticsEvent(
      "profile_page_performance_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ProfileRanking,
      ),
    )

  data object ProfilePagePeriodsClick :
    AnalyticsEvent(
      "profile_page_periods_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ProfileRanking,
      ),
    )

  /**
   * This event reports Ranking, not ProfileRanking, as do the switch-to-public and trade-now
   * clicks. The performance, trade and follow clicks report ProfileRanking.
   */
  data object ProfilePageSettingClick :
    AnalyticsEvent(
      "profile_page_setting_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.Ranking,
      ),
    )

  data object ProfilePageSwitchToPublicClick :
    AnalyticsEvent(
      "profile_page_switch_to_public_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.Ranking,
        AnalyticsEventParam.TabInfo,
      ),
    )

  /**
   * The reported event name is profile_page_trade_history_click, which does not follow the
   * object's name. Renaming the object leaves the sent name unchanged.
   */
  data object ProfilePageTradeClick :
    AnalyticsEvent(
      "profile_page_trade_history_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ProfileRanking,
      ),
    )

  data object ProfilePageTradeNowClick :
    AnalyticsEvent(
      "profile_page_trade_now_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.Ranking,
        AnalyticsEventParam.TabInfo,
      ),
    )

  data object ProfilePageUserFollowClick :
    AnalyticsEvent(
      "profile_page_user_follow_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.ButtonText,
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ProfileRanking,
      ),
    )

  /**
   * Screen type, like the other page views. Click and check events use Track.
   */
  data object ProfilePageView :
    AnalyticsEvent(
      "profile_page_view",
      type = AnalyticsEventType.Screen,
      setOf(
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.EventLocation,
      ),
    )

  /**
   * No parameter set is passed, so params stays at its default of null. QrScanPageView passes an
   * empty set instead, so the two cases are not interchangeable.
   */
  data object ProfileTradeHistoryPageRefresh :
    AnalyticsEvent(
      "profile_trade_history_page_refresh",
      type = AnalyticsEventType.Track,
    )

  data object ProfitBoostAddPositionConfirmClick :
    AnalyticsEvent(
      "profit_boost_add_position_confirm_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.PositionId,
        AnalyticsEventParam.EventLocation,
      ),
    )

  data object ProfitBoostAvailabilityCheck :
    AnalyticsEvent(
      "profit_boost_availability_check",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.Symbol,
      ),
    )

  /**
   * setOf keeps insertion order and drops duplicates, so listing a parameter twice reports it
   * once.
   */
  data object ProfitBoostClick :
    AnalyticsEvent(
      "profit_boost_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.EventLocation,
        AnalyticsEventParam.PositionId,
        AnalyticsEventParam.Symbol,
        AnalyticsEventParam.Amount,
        AnalyticsEventParam.Leverage,
        AnalyticsEventParam.CurrentPrice,
        AnalyticsEventParam.Side,
        AnalyticsEventParam.EntryPrice,
        AnalyticsEventParam.MarkPrice,
        AnalyticsEventParam.UnRealizedPnL,
        AnalyticsEventParam.UnRealizedPnLPercentage,
      ),
    )

  data object ProfitBoostConfirmClick :
    AnalyticsEvent(
      "profit_boost_confirm_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.EventLocation,
        AnalyticsEventParam.PositionId,
        AnalyticsEventParam.BoostCost,
        AnalyticsEventParam.DiscountRate,
        AnalyticsEventParam.Duration,
        AnalyticsEventParam.RemainingBoost,
      ),
    )

  data object ProfitBoostFlipPositionConfirmClick :
    AnalyticsEvent(
      "profit_boost_flip_position_confirm_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.PositionId,
        AnalyticsEventParam.EventLocation,
      ),
    )

  data object ProfitBoostPageView :
    AnalyticsEvent(
      "profit_boost_page_view",
      type = AnalyticsEventType.Screen,
      setOf(
        AnalyticsEventParam.Symbol,
      ),
    )

  /**
   * Tracked with no parameter set, so params is null.
   */
  data object PublicNowDoneClick :
    AnalyticsEvent(
      "public_now_done_click",
      type = AnalyticsEventType.Track,
    )

  /**
   * An explicit empty set, not the null default used by ProfileTradeHistoryPageRefresh and
   * PublicNowDoneClick.
   */
  data object QrScanPageView :
    AnalyticsEvent(
      "qr_scan_page_view",
      type = AnalyticsEventType.Screen,
      emptySet(),
    )

  data object RankingPageMyRankClick :
    AnalyticsEvent(
      "ranking_page_my_rank_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.RealizedPnL,
        AnalyticsEventParam.ChallengeRank,
      ),
    )

  data object RankingPageRankerClick :
    AnalyticsEvent(
      "ranking_page_ranker_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ClickedRanking,
      ),
    )

  data object RankingPageView :
    AnalyticsEvent(
      "ranking_page_view",
      type = AnalyticsEventType.Screen,
      setOf(
        AnalyticsEventParam.LeagueType,
        AnalyticsEventParam.CurrentRanking,
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.EventLocation,
      ),
    )

}
