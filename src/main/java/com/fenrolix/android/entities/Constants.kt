/*
 * Defines shared constants: preference and cache keys, navigation argument names, app-check marker
 * strings and API paths, currency codes, numeric limits, and support-site URLs. Most entries are
 * plain compile-time strings or numbers. The support URLs are getters over the mutable
 * ZENDESK_URL, so they are rebuilt on each access. The functions at the end fill their arguments
 * into key templates, which gives one stored entry per combination of inputs. Stored data is
 * matched by each string's value, not by the constant's name.
 */
package com.fenrolix.android.entities

/**
 * Exact-match marker strings; any code that compares against them must use these literals
 * unchanged.
 */
const val APP_CHECK_FAILED_KEYWORD = "!NO_TOKEN"

const val APP_CHECK_TIMEOUT_KEYWORD = "!TIMEOUT"

/**
 * Relative paths that start with "/" and carry no host, so a base URL must be added before use.
 */
const val APP_CHECK_SPECS_URL = "/api/v2/snapshot/specs"

const val APP_CHECK_USER_ME_URL = "/api/v1/user/me"
const val URL_PARAM_TOKEN = "#"

const val ASSET_BANNERS = "ASSET_BANNERS"

const val APP_MAINTENANCE_IN_PROGRESS = "APP_MAINTENANCE_IN_PROGRESS"

/**
 * Here the value repeats the name, but persisted data is found by the value. Renaming the constant
 * keeps stored entries; editing the string leaves them unread.
 */
const val AUTH_TOKEN_KEY = "AUTH_TOKEN_KEY"

const val MFA_SESSION_TOKEN_KEY = "MFA_SESSION_TOKEN_KEY"

const val DELETE_PASSKEY_CACHE_KEY = "DELETE_PASSKEY_CACHE_KEY"

const val PREFERENCE_KEY_SIGN_UP_WITH_REFERRAL = "PREFERENCE_KEY_SIGN_UP_WITH_REFERRAL"

const val USER_ID = "USER_ID"

/**
 * Lower-case value, unlike most neighbouring preference keys; lookups must use this exact casing.
 */
const val SIGN_UP_TIMESTAMP_KEY = "sign_up_timestamp"

const val DAILY_CHECK_IN_DURATION_MINUTES = "DAILY_CHECK_IN_DURATION_MINUTES"

const val CHALLENGE_LAUNCH_AIRDROP_SETTING = "CHALLENGE_LAUNCH_AIRDROP_SETTING"

const val ASSET_LAUNCH_AIRDROP_SETTING = "ASSET_LAUNCH_AIRDROP_SETTING"

const val SIGN_IN_IMG_URL = "SIGN_IN_IMG_URL"

const val SIGN_UP_IMG_URL = "SIGN_UP_IMG_URL"

/**
 * Lower-case header key names that are kept separate from the upper-case preference keys.
 */
const val HEADER_COUNTRY_KEY = "header_country"

const val HEADER_IP_KEY = "header_ip"

const val ENCRYPTED_EMAIL_KEY = "email"

const val ENCRYPTED_PWD_KEY = "pwd"

const val NAV_PARAM_KEY_SIGNUP_MAIL = "sign_mail"

const val CURRENCY_NAME_BTC = "BTC"

const val CURRENCY_NAME_AQXP = "AQXP"

const val CURRENCY_NAME_ETH = "ETH"

const val CURRENCY_NAME_USDT = "USDT"

const val CURRENCY_NAME_USD = "USD"

const val IS_ORDER_BOOK_FIRST_VISIT = "IS_ORDER_BOOK_FIRST_VISIT"

/**
 * Int, not Long.
 */
const val DIGIT_MILLISECOND = 13

const val IS_KYC_ACTIVATED = "IS_KYC_ACTIVATED"

const val PREFERENCE_KEY_SHOWN_KYC_COMPLETED = "PREFERENCE_KEY_SHOWN_KYC_COMPLETED"

const val PREFERENCE_KEY_SHOWN_DEPOSIT_COMPLETED = "PREFERENCE_KEY_SHOWN_DEPOSIT_COMPLETED"

const val CLOSED_NOTICE_BANNER_KEY = "CLOSED_NOTICE_BANNER_KEY"

const val LOG_TAG = "[PrexApp]"

/**
 * A Double literal equal to 0.00000001.
 */
const val DOUBLE_MIN_PRECISION = 1e-8

/**
 * An Int equal to 60 × 60 × 1000. Products with Int factors stay within Int range only up to 596
 * hours (2,147,483,647 / 3,600,000 ≈ 596.5), so larger spans need Long arithmetic.
 */
const val HOUR_MILLISECOND = 3600000

const val NAV_SUBPATH_KEY_IS_GO_TO_POSITION_TAB = "isGoToPosition"

const val NAV_PARAM_KEY_SYMBOL = "symbol"

const val NAV_PARAM_KEY_ORDER_SIDE = "orderSide"

const val NAV_PARAM_KEY_POSITION_ID = "positionId"

const val NAV_PARAM_KEY_AVERAGE_COST = "averageCost"

const val NAV_PARAM_KEY_PRICE_TYPE = "priceType"

const val NAV_PARAM_GOOGLE_SSO_TOKEN = "google_sso_token"

const val NAV_PARAM_KEY_EXTERNAL_SERVICE_CODE = "externalServiceCode"

const val NAV_PARAM_KEY_CURRENCY = "currency"

const val NAV_PARAM_KEY_URL = "url"

const val NAV_PARAM_KEY_ANALYTICS_EVENT_LOCATION = "analytics_event_location"

const val NAV_PARAM_KEY_IS_FROM_PUSH = "isFromPush"

const val NAV_PARAM_KEY_ORDER_ATTRIBUTION_TYPE = "order_attribution_type"

/**
 * "orderId" here and "order_id" in NAV_PARAM_PENDING_ORDER_ID are distinct argument keys, so a
 * value put under one is not found under the other.
 */
const val NAV_PARAM_KEY_ORDER_ID = "orderId"

const val NAV_PARAM_KEY_WITHDRAWAL_CONTENTS = "withdrawal_contents"

const val NAV_PARAM_KEY_REDIRECTION_URL = "redirectionUrl"

/**
 * The value reads "char_", not "chart_"; readers and writers of this argument must share the
 * constant to match.
 */
const val NAV_PARAM_KEY_CHART_EXPAND_FROM_PAGE = "char_expand_from_page"

/**
 * Differs from NAV_PARAM_KEY_ORDER_ID in case style and separator, so the two never collide.
 */
const val NAV_PARAM_PENDING_ORDER_ID = "order_id"

const val NAV_PARAM_ALERT_TYPE = "alert_type"

const val NAV_PARAM_CLOSING_PRICE = "closing_price"

const val NAV_PARAM_CATEGORY = "category"

const val NAV_PARAM_KEY_TPSL_PAGE_CATEGORY = "TpSlPageCategory"

const val NAV_PARAM_KEY_TPSL_ORDER_ID = "tpsl_orderId"

const val NAV_PARAM_KEY_ADJUST_FUNDS_PAGE_CATEGORY = "AdjustFundsPageCategory"

/**
 * The value contains its own dot, as PERPETUAL_TEXT does, so suffix checks against these strings
 * include that dot.
 */
const val SYMBOL_NAME_USDT_USD_IDX = "USDTUSD.IDX"

const val NOT_ACCURATE_SLIPPAGE = 0.02

/**
 * Includes the leading dot, so joining it to a symbol needs no extra separator.
 */
const val PERPETUAL_TEXT = ".PERP"

const val PREFERENCE_KEY_CACHED_SYMBOL = "PREFERENCE_KEY_CACHED_SYMBOL"

const val PREFERENCE_KEY_CACHED_FAVORITES = "PREFERENCE_KEY_CACHED_FAVORITES"

const val PREFERENCE_KEY_CACHED_REGULATION = "PREFERENCE_KEY_CACHED_REGULATION"

const val PREFERENCE_KEY_ORDER_FORM_LATEST_VISIT_SYMBOL = "PREFERENCE_KEY_ORDER_FORM_LATEST_VISIT_SYMBOL"

const val PREFERENCE_KEY_VERSION_CHECK_DTO = "PREFERENCE_KEY_VERSION_CHECK_DTO"

const val PREFERENCE_KEY_CUSTOM_ENDPOINT_HISTORY = "PREFERENCE_KEY_CUSTOM_ENDPOINT_HISTORY"

const val PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN = "PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN"

const val PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS = "PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS"

const val PREFERENCE_KEY_SNAPSHOT_SPECS_CURRENCIES = "PREFERENCE_KEY_SNAPSHOT_SPECS_CURRENCIES"

const val PREFERENCE_KEY_SNAPSHOT_SPECS_INSTRUMENTS = "PREFERENCE_KEY_SNAPSHOT_SPECS_INSTRUMENTS"

const val PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED = "PREFERENCE_KEY_FIDO2_CREDENTIAL_ID_ENCRYPTED"

const val PREFERENCE_KEY_NOTIFICATION_CENTER_FIRST_PULL_TO_REFRESH_DONE = "PREFERENCE_KEY_NOTIFICATION_CENTER_FIRST_PULL_TO_REFRESH_DONE"

const val PREFERENCE_KEY_PASSKEY_REGISTER_ASKED = "PREFERENCE_KEY_PASSKEY_REGISTER_ASKED"

const val HEADER_APP_CHECK_TOKEN_GEN_TIME = "header_app_check_token_gen_time"

/**
 * The stored string says "EXPIRED" while the constant says "EXPIRES"; stored sessions are read by
 * the string.
 */
const val PREFERENCE_KEY_SESSION_EXPIRES_AT_TIME_IN_NANO = "PREFERENCE_KEY_SESSION_EXPIRED_AT_TIME_IN_NANO"

const val PREFERENCE_KEY_SESSION_MAYBE_REFRESH_AT_TIME_IN_NANO = "PREFERENCE_KEY_SESSION_MAYBE_REFRESH_AT_TIME_IN_NANO"

const val PREFERENCE_KEY_NOTICE_BANNER_VO_CACHE = "PREFERENCE_KEY_NOTICE_BANNER_VO_CACHE"

const val PREFERENCE_KEY_PAGE_RESOURCE_VO_CACHE = "PREFERENCE_KEY_PAGE_RESOURCE_VO_CACHE"

const val WEBVIEW_QUERY_PARAM_KEY = "webview"

const val DISPLAY_LEVERAGE_TYPE = "DISPLAY_LEVERAGE_TYPE"

const val SHOW_DISPLAY_LEVERAGE_NEW_BADGE = "SHOW_DISPLAY_LEVERAGE_NEW_BADGE"

const val CHART_LOG_VERSION = 1

const val CHART_REUSE_TAG = "Chart"

const val FULL_CHART_REUSE_TAG = "FullChart"

const val CHART_SPAN_TAG = "chart_data_loaded"

const val ENABLE_DEBUG_BANNER = "ENABLE_DEBUG_BANNER"

const val ENABLE_CHART_LOADING_TIME = "ENABLE_CHART_LOADING_TIME"

const val ENABLE_CHECK_CPU_USAGE = "ENABLE_CHECK_CPU_USAGE"

const val LOW_END_DEVICE_SOCKET_SAMPLING_MULTIPLIER = 5

const val ENABLE_LOCALIZATION = "ENABLE_LOCALIZATION"

const val ENABLE_WEB_SOCKET_STATUS_PANEL = "ENABLE_WEB_SOCKET_STATUS_PANEL"

const val ENDPOINT_NAME_SAVE_KEY = "ENDPOINT_NAME_SAVE_KEY"

const val ENDPOINT_CUSTOM_URL_SAVE_KEY = "ENDPOINT_CUSTOM_URL_SAVE_KEY"

const val HIDE_SMALL_BALANCE_SAVE_KEY = "HIDE_SMALL_BALANCE_SAVE_KEY"

const val UNKNOWN_VALUE = "Unknown"

const val APP_NAME_PUBLIC: String = "ExampleExchange"

// Support site base URL; can be replaced at runtime.
var ZENDESK_URL: String = com.fenrolix.apiHostUrl("https://support.exchange.example")

/**
 * Same literal that ZENDESK_URL is built from before apiHostUrl is applied; it is const, so
 * reassigning ZENDESK_URL leaves it as is.
 */
const val ZENDESK_URL_ORIGINAL: String = "https://support.exchange.example"

val SUBMIT_REQUEST: String
    get() = "$ZENDESK_URL/hc/en-us/requests/new"

/**
 * Builds the same path as SUBMIT_REQUEST, so the two always yield equal strings.
 */
val CONTACT_US_URL: String
    get() = "$ZENDESK_URL/hc/en-us/requests/new"

/**
 * Built from its own literal, not from ZENDESK_URL, so reassigning ZENDESK_URL does not change it.
 * apiHostUrl runs again on each read.
 */
val REWARD_HUB_ZENDESK_URL: String
    get() = com.fenrolix.apiHostUrl("https://support.exchange.example/hc/en-us/sections/7351900517519-Promotions")

const val PLATFORM_ANDROID_VALUE = "ANDROID"

const val REWARD_HUB_PAGE_URL = "REWARD_HUB_URL"

/**
 * Value contains "BOTTOM", which the constant name lacks; storage goes by the value.
 */
const val SHOWN_NUDGE_NAME_KEY = "SHOWN_BOTTOM_NUDGE_NAME_KEY"

const val INSTANT_FLIP_DO_NOT_SHOW_PREVIEW_SETTING = "INSTANT_FLIP_DO_NOT_SHOW_PREVIEW_SETTING"

/**
 * Name says "DO_NOT_SHOW" but the stored string says "IS_SHOW"; the stored flag is keyed by the
 * string.
 */
const val ALL_POSITION_CLOSE_DO_NOT_SHOW_CONFIRM_NUDGE = "IS_SHOW_ALL_POSITION_CLOSE_CONFIRM_NUDGE"

/**
 * Long values in seconds: 1800 = 30 × 60. This differs from HOUR_MILLISECOND, which counts
 * milliseconds.
 */
const val INTERVAL_BY_THIRTY_MINUTES = 1800L

const val INTERVAL_BY_ONE_MINUTES = 60L

const val MARKET_PRICE_VALUE = "Market"

const val ORDER_ID_KEY = "Order Id"

const val FILL_ID_KEY = "Fill Id"

const val ENABLE_AUTO_STOP_LOSS = "ENABLE_AUTO_STOP_LOSS"

const val PREFERENCE_KEY_TRADING_PAUSE_SHEET = "PREFERENCE_KEY_TRADING_PAUSE_SHEET"

const val PREFERENCE_KEY_TRADE_ONBOARDING_TOOLTIP = "PREFERENCE_KEY_TRADE_ONBOARDING_TOOLTIP"

const val PREFERENCE_KEY_ASSET_POSITIONS_TAB_STRING =
    "PREFERENCE_KEY_ASSET_POSITIONS_TAB_STRING"

const val PREFERENCE_KEY_ASSET_PORTFOLIO_TAB_STRING =
    "PREFERENCE_KEY_ASSET_PORTFOLIO_TAB_STRING"

const val PREFERENCE_KEY_ASSET_ASSETS_TAB_STRING =
    "PREFERENCE_KEY_ASSET_ASSETS_TAB_STRING"

const val PREFERENCE_KEY_ASSET_SPOT_POSITIONS_TAB_STRING =
    "PREFERENCE_KEY_ASSET_SPOT_POSITIONS_TAB_STRING"

const val PREFERENCE_KEY_EARN_STAKE_TAB_STRING =
    "PREFERENCE_KEY_EARN_STAKE_TAB_STRING"

const val PREFERENCE_KEY_LEADERBOARD_MONTHLY_TAB_IS_SHOWN =
    "PREFERENCE_KEY_LEADERBOARD_MONTHLY_TAB_IS_SHOWN"

const val PREFERENCE_KEY_PREX_INSTALLATION_ID_KEY =
    "PREFERENCE_KEY_PREX_INSTALLATION_ID_KEY"

const val MULTIPLICATION_UNIT = "x"

const val DOLLAR_CHANGE_UNIT = 1.0

const val PREFERENCE_KEY_CHALLENGE_NAVIGATION_TYPE =
    "PREFERENCE_KEY_CHALLENGE_NAVIGATION_TYPE"

const val PREFERENCE_KEY_EARN_NAVIGATION_TYPE =
    "PREFERENCE_KEY_EARN_NAVIGATION_TYPE"

const val WITHDRAW_INFO_CACHE = "WITHDRAW_INFO_CACHE"

const val WITHDRAW_INFO_CACHE_SAVE_TIMESTAMP = "WITHDRAW_INFO_CACHE_SAVE_TIMESTAMP"

const val PREFERENCE_KEY_NEED_MIGRATE_SYMBOL_CHAMPION = "PREFERENCE_KEY_NEED_MIGRATE_SYMBOL_CHAMPION"

/**
 * The two keys differ only by the "_STG" suffix, so each keeps its own stored value.
 */
const val PREFERENCE_KEY_ENABLE_WVB_R230522_KEY = "PREFERENCE_KEY_ENABLE_WVB_R230522_KEY"

const val PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG = "PREFERENCE_KEY_ENABLE_WVB_R230522_KEY_STG"

const val PREFERENCE_KEY_LAST_STARTUP_START_TIME = "PREFERENCE_KEY_LAST_STARTUP_START_TIME"

const val APP_START_LATENCY_KEY = "app_start_latency_key"

const val SHOW_ALL_POSITION_SAVE_KEY = "SHOW_ALL_POSITION_SAVE_KEY"

const val SHOW_ALL_OPEN_ORDERS_SAVE_KEY = "SHOW_ALL_OPEN_ORDERS_SAVE_KEY"

const val MAX_TRIGGER_ORDER_PRICE_DIGIT_COUNT = 9

const val MAX_OPEN_AND_PENDING_ORDER_COUNT = 10

const val PREFERENCE_KEY_ORDER_CHART_OPENED = "PREFERENCE_KEY_ORDER_CHART_OPENED"

/**
 * Stored string says "NEVER_SHOW" while the name says "SHOW"; the saved preference follows the
 * string.
 */
const val PREFERENCE_KEY_SHOW_GRADIENT_TOOLTIP = "PREFERENCE_KEY_NEVER_SHOW_GRADIENT_TOOLTIP"

const val LAST_REWARD_HUB_ICON_CLICKED_TIME = "LAST_REWARD_HUB_ICON_CLICKED_TIME"

const val NEVER_MISSED_VIP_BENEFITS_BOTTOM_SHEET = "NEVER_MISSED_VIP_BENEFITS_BOTTOM_SHEET"

const val ALMOST_VIP_NUDGE_LAST_DISPLAYED_TIME = "ALMOST_VIP_NUDGE_LAST_DISPLAYED_TIME"

const val ATTRIBUTE_KEY_REMOTE_CONFIG = "remote_config"

const val PREFERENCE_KEY_REFERRER_PAGE_OPENED = "PREFERENCE_KEY_REFERRER_PAGE_OPENED"

const val PREFERENCE_KEY_REFERRER_FIRST_TRADE_COMPLETED = "PREFERENCE_KEY_REFERRER_FIRST_TRADE_COMPLETED"

const val ORDER_FORM_SETTINGS_SPOT_ORDER_TYPE = "ORDER_FORM_SETTINGS_SPOT_ORDER_TYPE"

const val ORDER_FORM_SETTINGS_SPOT_COMMON = "ORDER_FORM_SETTINGS_SPOT_COMMON"

const val ORDER_FORM_SETTINGS_PSWAP_ORDER_TYPE = "ORDER_FORM_SETTINGS_PSWAP_ORDER_TYPE"

const val ORDER_FORM_SETTINGS_PSWAP_COMMON = "ORDER_FORM_SETTINGS_PSWAP_COMMON"

const val ORDER_FORM_SETTINGS_PSWAP_LEVERAGE = "ORDER_FORM_SETTINGS_PSWAP_LEVERAGE"

const val PREFERENCE_KEY_SOCIAL_REFERRAL_CODE_FOR_SIGNUP_EMAIL = "PREFERENCE_KEY_SOCIAL_REFERRAL_CODE_FOR_SIGNUP_EMAIL"

const val PREFERENCE_KEY_SOCIAL_REFERRAL_CODE_FOR_SIGNUP_GOOGLE = "PREFERENCE_KEY_SOCIAL_REFERRAL_CODE_FOR_SIGNUP_GOOGLE"

const val PREFERENCE_KEY_SOCIAL_REFERRAL_CODE = "PREFERENCE_KEY_SOCIAL_REFERRAL_CODE"

const val PREFERENCE_KEY_SOCIAL_REFERRAL_CAMPAIGN_NAME = "PREFERENCE_KEY_SOCIAL_REFERRAL_CAMPAIGN_NAME"

const val NEVER_SHOW_ADDITIONAL_TRANSACTION_IDENTIFIER_ALERT = "NEVER_SHOW_ADDITIONAL_TRANSACTION_IDENTIFIER_ALERT"

const val DEPOSIT_ADDRESS_KEY = "Deposit Address"

const val DEPOSIT_DESTINATION_TAG_KEY = "Destination Tag"

const val DEPOSIT_DESTINATION_MEMO_KEY = "Destination Memo"

const val NEVER_SHOW_VIP_TRADING_REBATE_BANNER_KEYS = "NEVER_SHOW_VIP_TRADING_REBATE_BANNER_KEYS"

const val SHOW_EARN_PLUS_BANNER = "show_earn_plus_banner"

/**
 * Separate "deposit_" and "withdrawal_" prefixes keep one entry per direction per currency, e.g.
 * "BTC" gives "deposit_BTC_blockchain_name_key".
 */
fun depositCurrencyBlockchainNameKey(currencyName: String) =
    "deposit_${currencyName}_blockchain_name_key"

fun withdrawalCurrencyBlockchainNameKey(currencyName: String) =
    "withdrawal_${currencyName}_blockchain_name_key"

/**
 * One key per user id, e.g. 42 gives "device_specific_user_data_42_key".
 */
fun deviceSpecificUserDataKey(userId: Long) = "device_specific_user_data_${userId}_key"

/**
 * Type comes before user id, e.g. ("a", 5) gives "show_user_point_tool_tip_a_5".
 */
fun showUserPointToolTipKey(type: String, userId: Long) = "show_user_point_tool_tip_${type}_${userId}"

fun selectedEarnTabKey(type: String) = "selected_earn_tab_${type}"

/**
 * Joins the three inputs with underscores, e.g. (7, "BTCUSD.PERP", 3) gives
 * "flash_position_airdrop_achieved_check_7_BTCUSD.PERP_3".
 */
fun flashPositionAirdropAchievedCheckKey(userId: Long, symbol: String, followId: Long) = "flash_position_airdrop_achieved_check_${userId}_${symbol}_${followId}"

/**
 * Prefix "shown_launch_lottery" differs from the function name. The three shown-key builders use
 * different prefixes, so equal type, status and id never share an entry.
 */
fun shownLaunchAirdropIdKey(type: String, status: String, airdropId: Long) = "shown_launch_lottery_${type}_${status}_${airdropId}"

fun shownTradingCompetitionIdKey(type: String, status: String, airdropId: Long) = "shown_trading_competition_${type}_${status}_${airdropId}"

fun shownSparksAuctionIdKey(type: String, status: String, airdropId: Long) = "shown_sparks_auction_${type}_${status}_${airdropId}"

/**
 * Scoped per position, API environment and user.
 */
fun launchAirdropPositionIdKey(positionId: String, environment: String, userId: Long) = "launch_airdrop_position_${positionId}_${environment}_${userId}"
