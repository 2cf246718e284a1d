/*
 * Defines a closed set of analytics parameter keys. Each nested singleton passes one fixed
 * snake_case string to the sealed parent's constructor, and the parent exposes that string as the
 * name property that the core AnalyticsEventParam interface requires. Because each key is reached
 * through its object, the string is written in one place, and a misspelt object name fails to
 * compile instead of quietly creating a new key. The class is sealed, so every subtype sits in
 * this file, and a when over AnalyticsEventParam can be exhaustive without an else branch. Members
 * are either plain objects or data objects, and that choice changes only what toString prints,
 * never the key returned by name.
 */
package com.fenrolix.analytics

/**
 * The single constructor parameter is declared override val, so it directly implements the
 * interface's name as a read-only value fixed when each object is created. Every entry passes a
 * literal, so no key is computed or changed at runtime. The supertype is written fully qualified
 * because it has the same simple name as this class, and importing it would clash. Adding a
 * subtype makes any exhaustive when over this class stop compiling until a branch is added.
 */
sealed class AnalyticsEventParam(override val name: String) :
    com.fenrolix.core.analytics.AnalyticsEventParam {
    /**
     * This is a plain object, so toString is the JVM default: the binary class name with a dollar
     * sign before the nested name, then @ and a hex identity hash, such as
     * com.fenrolix.analytics.AnalyticsEventParam$AdjustType followed by @ and hex digits. Only
     * name gives adjust_type, so logging or string-building code must read name rather than
     * interpolate the object.
     */
    object AdjustType : AnalyticsEventParam(name = "adjust_type")
    object AdjustDisabled : AnalyticsEventParam(name = "adjust_disabled")
    object EventType : AnalyticsEventParam(name = "event_type")
    object EventLocation : AnalyticsEventParam(name = "event_location")
    object ClickType : AnalyticsEventParam(name = "click_type")
    object ActionType : AnalyticsEventParam(name = "action_type")
    object MenuName : AnalyticsEventParam(name = "menu_name")
    /**
     * This is a data object, so the compiler generates a toString that returns the bare object
     * name. Printing TabInfo gives TabInfo, while name gives tab_info. Equality works as it does
     * for a plain singleton, because each object is only ever equal to itself in normal use.
     * Switching an entry between object and data object therefore affects only its printed form.
     */
    data object TabInfo : AnalyticsEventParam(name = "tab_info")
    data object PositionMode : AnalyticsEventParam(name = "position_mode")
    data object ButtonName : AnalyticsEventParam(name = "button_name")
    object RecommendedSymbols : AnalyticsEventParam(name = "recommended_symbols")
    object PreventLiquidation : AnalyticsEventParam(name = "prevent_liquidation")
    data object NumSparks : AnalyticsEventParam(name = "num_sparks")
    data object SparkFlag : AnalyticsEventParam(name = "spark_flag")
    data object AvailableSparks : AnalyticsEventParam(name = "available_sparks")
    object CloseAmount : AnalyticsEventParam(name = "close_amount")
    data object Ranking : AnalyticsEventParam(name = "ranking")
    data object TaskNumber : AnalyticsEventParam(name = "task_number")
    data object Task : AnalyticsEventParam(name = "task")
    data object DeviceId : AnalyticsEventParam(name = "device_id")
    data object PrexInstallationId : AnalyticsEventParam(name = "prex_installation_id")
    data object AppsflyerId : AnalyticsEventParam(name = "appsflyer_id")
    object Pnl : AnalyticsEventParam(name = "pnl")
    object Roi : AnalyticsEventParam(name = "roi")
    object PositionHold : AnalyticsEventParam(name = "position_hold")
    data object TopPnl : AnalyticsEventParam(name = "top_pnl")
    object BookMarkedTs : AnalyticsEventParam(name = "book_marked_ts")
    data object CurrentRanking : AnalyticsEventParam(name = "current_ranking")
    /**
     * The key is username written as one word, not user_name, so it cannot be rebuilt from the
     * object name by inserting underscores between words. Any code matching on the string has to
     * expect exactly username.
     */
    data object UserName : AnalyticsEventParam(name = "username")
    object FaqTitle : AnalyticsEventParam(name = "faq_title")
    /**
     * The key puts the number first, 15_days_volume, while the object name puts it after the
     * words. This is another entry where the string cannot be inferred from the Kotlin name and
     * must be taken from name exactly as written.
     */
    data object VolumeRecent15days : AnalyticsEventParam(name = "15_days_volume")
    data object HighestBid : AnalyticsEventParam(name = "highest_bid")
    data object CloseAccountPopupType : AnalyticsEventParam(name = "close_account_popup_type")
    data object DisplayedLeverageType : AnalyticsEventParam(name = "displayed_leverage_type")
    data object DiscountRate : AnalyticsEventParam(name = "discount_rate")
    data object MarginUsdt : AnalyticsEventParam(name = "margin_usdt")
    data object CollectAmount : AnalyticsEventParam(name = "collect_amount")
    data object ProfileRanking : AnalyticsEventParam(name = "profile_ranking")
    object AirdropStatus : AnalyticsEventParam(name = "airdrop_status")
    object AlertWhen : AnalyticsEventParam(name = "alert_when")
    object AlertBy : AnalyticsEventParam(name = "alert_by")
    data object OnboardingPageNum : AnalyticsEventParam(name = "onboarding_page_num")
    object Quantity : AnalyticsEventParam(name = "quantity")
    object MyQuantity : AnalyticsEventParam(name = "my_quantity")
    object TotalQuantity : AnalyticsEventParam(name = "total_quantity")
    data object VolumeUSDT : AnalyticsEventParam(name = "volume_usdt")
    data object MoreTaskNumber : AnalyticsEventParam(name = "more_task_number")
    /**
     * As a nested object, this is reached as AnalyticsEventParam.Date, so it does not collide with
     * other types called Date at use sites. The exception is a star import of this class's
     * members, after which a bare Date would resolve to whichever import the file favours.
     */
    object Date : AnalyticsEventParam(name = "date")
    data object Duration : AnalyticsEventParam(name = "duration")
    data object Frequency : AnalyticsEventParam(name = "frequency")
    data object Period : AnalyticsEventParam(name = "period")
    data object ProfileId : AnalyticsEventParam(name = "profile_id")
    data object ProfileUsername : AnalyticsEventParam(name = "profile_username")
    object KycEventType : AnalyticsEventParam(name = "kyc_event_type")
    object KycPayload : AnalyticsEventParam(name = "kyc_payload")
    object KycReviewType : AnalyticsEventParam(name = "kyc_review_type")
    object KycLevel : AnalyticsEventParam(name = "kyc_level")
    object KycCompleted : AnalyticsEventParam(name = "kyc_completed")
    data object FeedId : AnalyticsEventParam(name = "feed_id")
    data object FeedType : AnalyticsEventParam(name = "feed_type")
    object PositionOpenType : AnalyticsEventParam(name = "position_open_type")
    object OrderSectionType : AnalyticsEventParam(name = "order_section_type")
    data object OrderUnit : AnalyticsEventParam(name = "order_unit")
    object Network : AnalyticsEventParam(name = "network")
    object FilterType : AnalyticsEventParam(name = "filter_type")
    object ErrorType : AnalyticsEventParam(name = "error_type")
    object Currency : AnalyticsEventParam(name = "currency")
    object CurrentVersion : AnalyticsEventParam(name = "current_version")
    object ChampionVolume : AnalyticsEventParam(name = "champion_volume")
    object TradingDays : AnalyticsEventParam(name = "trading_days")
    object VipUser : AnalyticsEventParam(name = "vip_user")
    data object Status : AnalyticsEventParam(name = "status")
    data object WeeklyTrader : AnalyticsEventParam(name = "weekly_trader")
    object Purpose : AnalyticsEventParam(name = "purpose")
    object MsgType : AnalyticsEventParam(name = "msg_type")
    data object Interval : AnalyticsEventParam(name = "interval")
    object TotalTradingVolume : AnalyticsEventParam(name = "total_trading_volume")
    object CurrentLeverage : AnalyticsEventParam(name = "current_leverage")
    object CloseType : AnalyticsEventParam(name = "close_type")
    data object Highlights : AnalyticsEventParam(name = "highlights")
    object PriceChangePercentage : AnalyticsEventParam(name = "price_change_percentage")
    data object ViewMyRank : AnalyticsEventParam(name = "view_my_rank")
    object MaxBannerNum : AnalyticsEventParam(name = "max_banner_num")
    object APR : AnalyticsEventParam(name = "apr")
    object AprText : AnalyticsEventParam(name = "apr_text")
    object AprPeriodText : AnalyticsEventParam(name = "apr_period_text")
    object BaseAPR : AnalyticsEventParam(name = "base_apr")
    object ExtraAPR : AnalyticsEventParam(name = "extra_apr")
    object Amount : AnalyticsEventParam(name = "amount")
    data object IsChecked : AnalyticsEventParam(name = "is_checked")
    object IsNew : AnalyticsEventParam(name = "is_new")
    object Leverage : AnalyticsEventParam(name = "leverage")
    data object AvailableFunds : AnalyticsEventParam(name = "available_funds")
    object FundsInvested : AnalyticsEventParam(name = "funds_invested")
    object EstimatedEarnings : AnalyticsEventParam(name = "estimated_earnings")
    object Comments : AnalyticsEventParam(name = "comments")
    object AuthType : AnalyticsEventParam(name = "auth_type")
    object Symbol : AnalyticsEventParam(name = "symbol")
    object ManageType : AnalyticsEventParam(name = "manage_type")
    data object Telegram : AnalyticsEventParam(name = "telegram")
    data object X : AnalyticsEventParam(name = "x")
    data object Trading : AnalyticsEventParam(name = "trading")
    object ScrollDirection : AnalyticsEventParam(name = "scroll_direction")
    data object Social : AnalyticsEventParam(name = "social")
    data object Method : AnalyticsEventParam(name = "method")
    object PositionAdjusted : AnalyticsEventParam(name = "position_adjusted")
    data object AdjustLeverage : AnalyticsEventParam(name = "adjust_leverage")
    data object NumAddress : AnalyticsEventParam(name = "num_address")
    /**
     * The object is called ChallengeRank, but its key is challenge_ranking. Anything comparing
     * against the string must use challenge_ranking, not challenge_rank.
     */
    data object ChallengeRank : AnalyticsEventParam(name = "challenge_ranking")
    data object LeagueType : AnalyticsEventParam(name = "league_type")
    object SearchWord : AnalyticsEventParam(name = "search_word")
    data object ExistingLiquidationPrice : AnalyticsEventParam(name = "existing_liquidation_price")
    object ImageName : AnalyticsEventParam(name = "image_name")
    data object ToggleType : AnalyticsEventParam(name = "toggle_type")
    data object ToggleOn : AnalyticsEventParam(name = "toggle_on")
    object NotiId : AnalyticsEventParam(name = "noti_id")
    object IsRead : AnalyticsEventParam(name = "is_read")
    data object MessageText : AnalyticsEventParam(name = "message_text")
    object Title : AnalyticsEventParam(name = "title")
    object ButtonText : AnalyticsEventParam(name = "button_text")
    object ButtonUrl : AnalyticsEventParam(name = "button_url")
    object ChallengeName : AnalyticsEventParam(name = "challenge_name")
    data object TriggerType : AnalyticsEventParam(name = "trigger_type")
    object IsSameDirection : AnalyticsEventParam(name = "is_same_direction")
    data object TriggerTime : AnalyticsEventParam(name = "trigger_time")
    object NewPositionSizeUsdt : AnalyticsEventParam(name = "new_position_size_usdt")
    object OrderReceivedTs : AnalyticsEventParam(name = "order_received_ts")
    object TagMemo : AnalyticsEventParam(name = "tag_memo")
    object UserId : AnalyticsEventParam(name = "user_id")
    object LeverageLastMethod : AnalyticsEventParam(name = "leverage_last_method")
    object LeverageOption : AnalyticsEventParam(name = "leverage_option")
    object AlertPrice : AnalyticsEventParam(name = "alert_price")
    data object PushEnabled : AnalyticsEventParam(name = "push_enabled")
    data object AverageCost : AnalyticsEventParam(name = "average_cost")
    data object EarnPool : AnalyticsEventParam(name = "earn_pool")
    data object EarnHistoryTab : AnalyticsEventParam(name = "earn_history_tab")
    object CumulativeEarnings : AnalyticsEventParam(name = "cumulative_earnings")
    object AprList : AnalyticsEventParam(name = "apr_list")
    object ExtraAprList : AnalyticsEventParam(name = "extra_apr_list")
    object AprName : AnalyticsEventParam(name = "apr_name")
    object TotalBalance : AnalyticsEventParam(name = "total_balance")
    object DailyEarning : AnalyticsEventParam(name = "daily_earning")
    object UsdtBalance : AnalyticsEventParam(name = "usdt_balance")
    object EntryPrice : AnalyticsEventParam(name = "entry_price")
    object Side : AnalyticsEventParam(name = "side")
    object Position : AnalyticsEventParam(name = "position")
    object PositionSize : AnalyticsEventParam(name = "position_size")
    object LiquidationPrice : AnalyticsEventParam(name = "liquidation_price")
    data object NewsTitle : AnalyticsEventParam(name = "news_title")
    data object FollowType : AnalyticsEventParam(name = "follow_type")
    data object SearchType : AnalyticsEventParam(name = "search_type")
    object CurrentPrice : AnalyticsEventParam(name = "current_price")
    object PositionId : AnalyticsEventParam(name = "position_id")
    object ChallengeType : AnalyticsEventParam(name = "challenge_type")
    data object TimeInterval : AnalyticsEventParam(name = "time_interval")
    data object ShareFeed : AnalyticsEventParam(name = "share_feed")
    data object LinkText : AnalyticsEventParam(name = "link_text")
    object ToCurrency : AnalyticsEventParam(name = "to_currency")
    object ToAmount : AnalyticsEventParam(name = "to_amount")
    object FromCurrency : AnalyticsEventParam(name = "from_currency")
    object FromAmount : AnalyticsEventParam(name = "from_amount")
    object CategoryType : AnalyticsEventParam(name = "category_type")
    object CarouselType : AnalyticsEventParam(name = "carousel_type")
    object CampaignName : AnalyticsEventParam(name = "campaign_name")
    object BannerText : AnalyticsEventParam(name = "banner_text")
    object BannerType : AnalyticsEventParam(name = "banner_type")
    data object ClickedText : AnalyticsEventParam(name = "clicked_text")
    object ChallengeStatus : AnalyticsEventParam(name = "challenge_status")
    object RatingCategory : AnalyticsEventParam(name = "rating_category")
    object ReviewPrice : AnalyticsEventParam(name = "review_price")
    object ErrorMessage : AnalyticsEventParam(name = "error_message")
    data object Variant : AnalyticsEventParam(name = "variant")
    object ConvertibleBalance : AnalyticsEventParam(name = "convertible_balance")
    object EnoughBalance : AnalyticsEventParam(name = "enough_balance")
    object ConvertOptionType : AnalyticsEventParam(name = "convert_option_type")
    data object Whitelisted : AnalyticsEventParam(name = "whitelisted")
    object VipTenureDays : AnalyticsEventParam(name = "vip_tenure_days")
    object VipVolumeRequired : AnalyticsEventParam(name = "vip_volume_required")
    object InterviewParticipation : AnalyticsEventParam(name = "interview_participation")
    object StepDirection : AnalyticsEventParam(name = "step_direction")
    /**
     * Body carries the generic key body. PushBody further down carries the same string, so the two
     * objects differ as Kotlin values but are indistinguishable once reduced to their keys.
     */
    object Body : AnalyticsEventParam(name = "body")
    object PageType : AnalyticsEventParam(name = "page_type")
    data object Action : AnalyticsEventParam(name = "action")
    object BannerName : AnalyticsEventParam(name = "banner_name")
    data object ClickedRanking : AnalyticsEventParam(name = "clicked_ranking")
    object CurrentOrientation : AnalyticsEventParam(name = "current_orientation")
    data object ClickedMarketTrend : AnalyticsEventParam(name = "clicked_market_trend")
    data object ElementType : AnalyticsEventParam(name = "element_type")
    object PreviewShow : AnalyticsEventParam(name = "preview_show")
    object MonthlyEarning : AnalyticsEventParam(name = "monthly_earning")
    object MultipliedBy : AnalyticsEventParam(name = "multiplied_by")
    object Month : AnalyticsEventParam(name = "month")
    object Year : AnalyticsEventParam(name = "year")
    object APRVip : AnalyticsEventParam(name = "apr_vip")
    object IsButton : AnalyticsEventParam(name = "is_button")
    object IsArrow : AnalyticsEventParam(name = "is_arrow")
    data object EventName : AnalyticsEventParam(name = "event_name")
    object Percentage : AnalyticsEventParam(name = "percentage")
    object PositionStatus : AnalyticsEventParam(name = "position_status")
    object PositionIds : AnalyticsEventParam(name = "position_ids")
    object OrderType : AnalyticsEventParam(name = "order_type")
    object ChallengeStartDate : AnalyticsEventParam(name = "challenge_start_date")
    object ChallengeEndDate : AnalyticsEventParam(name = "challenge_end_date")

    object GracePeriodFlag : AnalyticsEventParam(name = "grace_period_flag")
    data object PartialRatio : AnalyticsEventParam(name = "partial_ratio")
    object ClosingPrice : AnalyticsEventParam(name = "closing_price")
    /**
     * PushTitle carries the key title, the same string as Title above. The two objects are not
     * equal and take separate branches in a when, yet both produce title. Any structure keyed by
     * name sees them as one. For example, entries().associateBy { it.name } over these subtypes
     * would keep only the later of the two for title.
     */
    object PushTitle : AnalyticsEventParam(name = "title")
    /**
     * PushBody repeats the key body used by Body. In an associateBy keyed on name, Kotlin keeps
     * the last element with a given key, so one of the two objects would be dropped from such a
     * map. Anything that needs both must be keyed by the object, not by the string.
     */
    object PushBody : AnalyticsEventParam(name = "body")
    object FromRoute : AnalyticsEventParam(name = "from_route")
    data object LatestTrade : AnalyticsEventParam(name = "latest_trade")
    /**
     * NumTotalPositions is a data object, but NumPendingPositions and NumOpenPositions further
     * down are plain objects. Logging these related counts prints a bare name for some and a
     * class-plus-hash string for others, while name is a plain key for all of them.
     */
    data object NumTotalPositions : AnalyticsEventParam(name = "num_total_positions")
    data object NumPartialClosePositions :
        AnalyticsEventParam(name = "num_partial_close_positions")

    data object NumFailedPositions : AnalyticsEventParam(name = "num_failed_positions")
    object RealizedPnL : AnalyticsEventParam(name = "realized_pnl")
    object UnRealizedPnL : AnalyticsEventParam(name = "unrealized_pnl")
    object UserPosition : AnalyticsEventParam(name = "user_position")
    /**
     * The key is passed positionally instead of as name =. With only one constructor parameter,
     * both forms bind to name, so the key here is current_interval. The same holds for every other
     * entry that omits the argument label.
     */
    data object CurrentInterval : AnalyticsEventParam("current_interval")
    data object MarkPrice : AnalyticsEventParam(name = "mark_price")
    object Fee : AnalyticsEventParam(name = "fee")
    data object LastSetInterval : AnalyticsEventParam("last_set_interval")
    object UnitPrice : AnalyticsEventParam(name = "unit_price")
    data object CurrentBid : AnalyticsEventParam(name = "current_bid")

    /**
     * The key is tpsl_price, with tp and sl joined and no underscore between them, even though the
     * object name capitalises them separately as TpSl. TpSlType below follows the same pattern
     * with tpsl_type.
     */
    object TpSlPrice : AnalyticsEventParam(name = "tpsl_price")

    object TpSlType : AnalyticsEventParam(name = "tpsl_type")

    object RewardAmount : AnalyticsEventParam(name = "reward_amount")

    object NumStars : AnalyticsEventParam(name = "num_stars")

    /**
     * toString is pinned to the literal TradeType, so a log line built from the object shows
     * TradeType while the key read from name is trade_type. The literal is a separate string from
     * the declaration, so renaming the object does not change what toString returns unless this
     * literal is edited too.
     */
    data object TradeType : AnalyticsEventParam(name = "trade_type") {
        override fun toString(): String {
            return "TradeType"
        }
    }

    object SymbolList : AnalyticsEventParam("symbol_list")

    object ChartDisplayMode : AnalyticsEventParam("chart_display_mode")

    object PositionChange : AnalyticsEventParam("position_change")
    object CurrentChip : AnalyticsEventParam("current_chip")
    object KeyboardShow : AnalyticsEventParam("keyboard_show")
    /**
     * Here toString returns the fixed text DownCoinCount and name returns down_coin_count.
     * Anything that needs the key for an event must use name, because string interpolation of the
     * object calls toString and would yield DownCoinCount.
     */
    data object DownCoinCount : AnalyticsEventParam(name = "down_coin_count") {
        override fun toString(): String {
            return "DownCoinCount"
        }
    }

    /**
     * UpCoinCount mirrors DownCoinCount: interpolating the object gives UpCoinCount, and name
     * gives up_coin_count. The two counterparts use the same data-object-with-override form, so
     * their printed output has a matching style.
     */
    data object UpCoinCount : AnalyticsEventParam(name = "up_coin_count") {
        override fun toString(): String {
            return "UpCoinCount"
        }
    }

    object ChartType : AnalyticsEventParam("chart_type")
    object PercentageType : AnalyticsEventParam("percentage_type")
    object PercentageDiff : AnalyticsEventParam("percentage_diff")
    object RealizedPnLPercentage : AnalyticsEventParam("realized_pnl_percentage")
    object PositionChangeOption : AnalyticsEventParam("position_change_option")
    /**
     * toString returns EventTs, but the key is event_ts. A message formatted with "$EventTs"
     * therefore contains EventTs, while a parameter map built from EventTs.name gets event_ts.
     */
    data object EventTs : AnalyticsEventParam(name = "event_ts") {
        override fun toString(): String {
            return "EventTs"
        }
    }

    object OrderStatus : AnalyticsEventParam("order_status")

    object PauseType : AnalyticsEventParam("pause_type")
    data object ExistingEntryPrice : AnalyticsEventParam("existing_entry_price")
    object IsRequireConfirm : AnalyticsEventParam("is_require_confirm")
    object IsError : AnalyticsEventParam("is_error")

    /**
     * VipStatus prints as VipStatus and keys as vip_status. VipUser, VipTenureDays and
     * VipVolumeRequired are plain objects, so among these related entries only this one prints a
     * readable bare name.
     */
    data object VipStatus : AnalyticsEventParam(name = "vip_status") {
        override fun toString(): String {
            return "VipStatus"
        }
    }

    /**
     * The object name is singular, but the key is plural: leverage_used_methods. Its neighbour
     * LeverageLastMethod keys as leverage_last_method, so the two related keys do not share a
     * common stem.
     */
    object LeverageUsedMethod : AnalyticsEventParam(name = "leverage_used_methods")

    object TimeType : AnalyticsEventParam(name = "time_type")

    /**
     * SortDir and SortBy below both pin toString to their own names and use the keys sort_dir and
     * sort_by. Interpolating either object into text shows the readable object name, not the key.
     */
    data object SortDir : AnalyticsEventParam(name = "sort_dir") {
        override fun toString(): String {
            return "SortDir"
        }
    }

    data object SortBy : AnalyticsEventParam(name = "sort_by") {
        override fun toString(): String {
            return "SortBy"
        }
    }

    object EntryPath : AnalyticsEventParam(name = "entry_path")

    object TriggerPrice : AnalyticsEventParam(name = "trigger_price")

    object StatsTab : AnalyticsEventParam("stats_tab")

    object ChartShow : AnalyticsEventParam(name = "chart_show")

    object IsExpanded : AnalyticsEventParam(name = "is_expanded")

    data object EstTime : AnalyticsEventParam(name = "est_time") {
        override fun toString(): String {
            return "EstTime"
        }
    }

    data object EstType : AnalyticsEventParam(name = "est_type") {
        override fun toString(): String {
            return "EstType"
        }
    }

    object SuspendedAction : AnalyticsEventParam(name = "suspended_action")

    data object SetOn : AnalyticsEventParam(name = "set_on") {
        override fun toString(): String {
            return "SetOn"
        }
    }

    object IsOnOff : AnalyticsEventParam("is_on_off")

    data object TooltipText : AnalyticsEventParam(name = "tooltip_text") {
        override fun toString(): String {
            return "TooltipText"
        }
    }

    /**
     * The key repeats the object name word for word in snake_case. This shows the usual mapping,
     * which the entries such as UserName, ChallengeRank and VolumeRecent15days do not follow.
     */
    object PercentageDiffFromMarketPrice : AnalyticsEventParam("percentage_diff_from_market_price")

    object SelectionType : AnalyticsEventParam("selection_type")

    object NotiSettingsMenu : AnalyticsEventParam(name = "noti_settings_menu")

    /**
     * This is a plain object, like NumOpenPositions, while NumTotalPositions and
     * NumFailedPositions are data objects. Formatting these counts by interpolating the objects
     * therefore mixes formats, and only name gives a uniform key.
     */
    object NumPendingPositions : AnalyticsEventParam("num_pending_positions")

    data object IsReduceOnly : AnalyticsEventParam("is_reduce_only") {
        override fun toString(): String {
            return "IsReduceOnly"
        }
    }

    object MenuParent : AnalyticsEventParam("menu_parent")

    data object NumRecurred : AnalyticsEventParam("num_recurred") {
        override fun toString(): String {
            return "NumRecurred"
        }
    }

    data object NumRecurring : AnalyticsEventParam("num_recurring") {
        override fun toString(): String {
            return "NumRecurring"
        }
    }

    data object RecurAt : AnalyticsEventParam("recur_at") {
        override fun toString(): String {
            return "RecurAt"
        }
    }

    data object ReportType : AnalyticsEventParam("report_type") {
        override fun toString(): String {
            return "ReportType"
        }
    }

    object TabType : AnalyticsEventParam("tab_type")

    /**
     * EstimatedPositionAmount and EstimatedLiquidationPrice override toString, but the nearby
     * EstimatedEntryPrice, EstimatedFundsInvested, EstimatedPnL and EstimatedPnLPercentage are
     * plain objects. Within this estimated family, printing some objects gives their names and
     * others give class-plus-hash strings. Their keys all follow the same estimated_ prefix.
     */
    data object EstimatedPositionAmount : AnalyticsEventParam(name = "estimated_position_amount") {
        override fun toString(): String {
            return "EstimatedPositionAmount"
        }
    }

    object EstimatedEntryPrice : AnalyticsEventParam("estimated_entry_price")
    data object EstimatedLiquidationPrice : AnalyticsEventParam(name = "estimated_liquidation_price") {
        override fun toString(): String {
            return "EstimatedLiquidationPrice"
        }
    }

    object LiquidationPriceAdjusted : AnalyticsEventParam("liquidation_price_adjusted")
    object EstimatedFundsInvested : AnalyticsEventParam("estimated_funds_invested")
    object EstimatedPnL : AnalyticsEventParam("estimated_pnl")
    object EstimatedPnLPercentage : AnalyticsEventParam("estimated_pnl_percentage")
    data object ExistingPositionAmount : AnalyticsEventParam(name = "existing_position_amount") {
        override fun toString(): String {
            return "ExistingPositionAmount"
        }
    }

    object LoadingTime : AnalyticsEventParam("loading_time")

    data object FromMarketPercentage : AnalyticsEventParam(name = "from_market_percentage") {
        override fun toString(): String {
            return "FromMarketPercentage"
        }
    }

    data object FromEntryPercentage : AnalyticsEventParam(name = "from_entry_percentage") {
        override fun toString(): String {
            return "FromEntryPercentage"
        }
    }

    data object BoostCost : AnalyticsEventParam(name = "boost_cost") {
        override fun toString(): String {
            return "BoostCost"
        }
    }

    data object RemainingTime : AnalyticsEventParam(name = "remaining_time") {
        override fun toString(): String {
            return "RemainingTime"
        }
    }

    data object PositionOpenDuration : AnalyticsEventParam(name = "position_open_duration") {
        override fun toString(): String {
            return "PositionOpenDuration"
        }
    }

    data object FlashAirdrop : AnalyticsEventParam(name = "flash_airdrop") {
        override fun toString(): String {
            return "FlashAirdrop"
        }
    }

    data object FlagKey : AnalyticsEventParam(name = "flag_key") {
        override fun toString(): String {
            return "FlagKey"
        }
    }

    /**
     * Passed positionally, the key is amount_usdt, and FeeUSDT below gives fee_usdt. The uppercase
     * USDT suffix in the object names becomes lowercase in the keys, whereas VolumeUSDT earlier
     * uses the named form with volume_usdt.
     */
    object AmountUSDT : AnalyticsEventParam("amount_usdt")

    object FeeUSDT : AnalyticsEventParam("fee_usdt")

    data object TriggerPriceRatio : AnalyticsEventParam(name = "trigger_price_ratio") {
        override fun toString(): String {
            return "TriggerPriceRatio"
        }
    }

    /**
     * ClickedButton prints as ClickedButton and keys as clicked_button. ButtonName, ButtonText,
     * ButtonUrl and ButtonType hold separate keys, so each of these button-related parameters
     * stays distinct by its string as well as by its object.
     */
    data object ClickedButton : AnalyticsEventParam(name = "clicked_button") {
        override fun toString(): String {
            return "ClickedButton"
        }
    }

    object UnRealizedPnLPercentage : AnalyticsEventParam(name = "unrealized_pnl_percentage")

    object SymbolCategory : AnalyticsEventParam(name = "symbol_category")

    data object AddAmount : AnalyticsEventParam(name = "add_amount") {
        override fun toString(): String {
            return "AddAmount"
        }
    }

    /**
     * From here to the end, entries are listed alphabetically by object name, and none of them
     * override toString. The data objects in this run print their bare names through the generated
     * toString, and the plain objects print the JVM default class-plus-hash form.
     */
    object ButtonType : AnalyticsEventParam(name = "button_type")
    object CampaignEndDate : AnalyticsEventParam(name = "campaign_end_date")
    object CampaignStartDate : AnalyticsEventParam(name = "campaign_start_date")
    object ChannelName : AnalyticsEventParam(name = "channel_name")
    object ClosePositionId : AnalyticsEventParam(name = "close_position_id")
    data object EventClassification : AnalyticsEventParam(name = "event_classification")
    object FileName : AnalyticsEventParam(name = "file_name")
    object HistoryType : AnalyticsEventParam(name = "history_type")
    data object Identifier : AnalyticsEventParam(name = "identifier")
    data object IsOpen : AnalyticsEventParam(name = "is_open")
    object IsRecommended : AnalyticsEventParam(name = "is_recommended")
    object ListOrder : AnalyticsEventParam(name = "list_order")
    data object ListType : AnalyticsEventParam(name = "list_type")
    object NetworkStatus : AnalyticsEventParam(name = "network_status")
    data object NewPost : AnalyticsEventParam(name = "new_post")
    object NotiPage : AnalyticsEventParam(name = "noti_page")
    object NotiTime : AnalyticsEventParam(name = "noti_time")
    data object NudgeBodyText : AnalyticsEventParam(name = "nudge_body_text")
    data object NudgeClickText : AnalyticsEventParam(name = "nudge_click_text")
    object NumChips : AnalyticsEventParam(name = "num_chips")
    object NumCombo : AnalyticsEventParam(name = "num_combo")
    data object NumHistory : AnalyticsEventParam(name = "num_history")
    /**
     * The key num_of_challenges keeps the word of, unlike sibling count keys such as num_chips and
     * num_open_positions. Code expecting a num_ prefix followed directly by a noun would not match
     * this key.
     */
    object NumOfChallenges : AnalyticsEventParam(name = "num_of_challenges")
    object NumOpenPositions : AnalyticsEventParam(name = "num_open_positions")
    data object NumSocialFeed : AnalyticsEventParam(name = "num_social_feed")
    data object OrderByToken : AnalyticsEventParam(name = "order_by_token")
    data object PostMessage : AnalyticsEventParam(name = "post_message")
    data object PrivateInfo : AnalyticsEventParam(name = "private_info")
    data object ProfitBoostMode : AnalyticsEventParam(name = "profit_boost_mode")
    object ReferType : AnalyticsEventParam(name = "refer_type")
    object ReferralCode : AnalyticsEventParam(name = "referral_code")
    object ReferralType : AnalyticsEventParam(name = "referral_type")
    object ReferralUser : AnalyticsEventParam(name = "referral_user")
    data object RemainingBoost : AnalyticsEventParam(name = "remaining_boost")
    object SectionType : AnalyticsEventParam(name = "section_type")
    data object SheetMode : AnalyticsEventParam(name = "sheet_mode")
    object SourceScreen : AnalyticsEventParam(name = "source_screen")
    data object StripBannerClickText : AnalyticsEventParam(name = "strip_banner_click_text")
    data object StripBannerText : AnalyticsEventParam(name = "strip_banner_text")
    object UpcomingSymbol : AnalyticsEventParam(name = "upcoming_symbol")
    object UpcomingSymbolList : AnalyticsEventParam(name = "upcoming_symbol_list")
    object UpcomingText : AnalyticsEventParam(name = "upcoming_text")
    object UpdateType : AnalyticsEventParam(name = "update_type")
    object UpdateVersion : AnalyticsEventParam(name = "update_version")
    /**
     * UploadType is a data object with the key upload_type and is the last subtype of the sealed
     * class. A new subtype must be declared inside these braces, or anywhere in the same package
     * and module, to belong to the closed set that exhaustive when expressions check.
     */
    data object UploadType : AnalyticsEventParam(name = "upload_type")
}
