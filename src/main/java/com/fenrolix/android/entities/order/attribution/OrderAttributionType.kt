package com.fenrolix.android.entities.order.attribution

/**
 * Where an order was started from. Plain variants are stored as their name.
 * CarouselAttributionType variants are stored as "name:index" and ProfileAttributionType variants
 * as "name:profileId", and fromName reads those same forms back. Every name must be distinct,
 * because lookups are keyed on it.
 */
sealed class OrderAttributionType : AttributionName {
    data object NONE : OrderAttributionType() {
        override val name: String = "NONE"
    }

    /**
     * 서치해서 나타난 결과를 선택한 경우
     */
    data object SEARCH : OrderAttributionType() {
        /**
         * This string is the lookup key in fromName. If it changes, strings stored with the old
         * value stop resolving here and fall back to NONE.
         */
        override val name: String = "SEARCH"
    }

    /**
     * Search > All 을 선택한 경우
     */
    data object SEARCH_ALL : OrderAttributionType() {
        override val name: String = "SEARCH_ALL"
    }

    /**
     * Search > Favorites 을 선택한 경우
     */
    data object SEARCH_FAVORITES : OrderAttributionType() {
        override val name: String = "SEARCH_FAVORITES"
    }

    /**
     * Search > Positions opened 을 선택한 경우
     */
    data object SEARCH_POSITIONS_OPENED : OrderAttributionType() {
        override val name: String = "SEARCH_POSITIONS_OPENED"
    }

    /**
     * Search > Perpetual 을 선택한 경우
     */
    data object SEARCH_PERPETUAL : OrderAttributionType() {
        override val name: String = "SEARCH_PERPETUAL"
    }

    /**
     * Search > Spot 을 선택한 경우
     */
    data object SEARCH_SPOT : OrderAttributionType() {
        override val name: String = "SEARCH_SPOT"
    }

    /**
     * Search > Recent History 을 선택한 경우
     */
    data object SEARCH_RECENT_HISTORY : OrderAttributionType() {
        override val name: String = "SEARCH_RECENT_HISTORY"
    }

    /**
     * Asset 탭의 즐겨 찾기 탭을 클릭한 경우
     */
    data object SELECTION_FAVORITES : OrderAttributionType() {
        override val name: String = "SELECTION_FAVORITES"
    }

    /**
     * Asset 탭의 All perp 탭을 클릭한 경우
     */
    data object SELECTION_ALL_PERPS : OrderAttributionType() {
        override val name: String = "SELECTION_ALL_PERPS"
    }

    /**
     * Asset 탭의 All token 탭을 클릭한 경우
     */
    data object SELECTION_ALL_TOKENS : OrderAttributionType() {
        override val name: String = "SELECTION_ALL_TOKENS"
    }

    /**
     * Asset 탭의 HOT trading pairs 탭을 클릭한 경우
     */
    data object SELECTION_HOT_TRADING_PAIRS : OrderAttributionType() {
        override val name: String = "SELECTION_HOT_TRADING_PAIRS"
    }

    /**
     * Asset 탭의 New listings 탭을 클릭한 경우
     */
    data object SELECTION_NEW_LISTINGS : OrderAttributionType() {
        override val name: String = "SELECTION_NEW_LISTINGS"
    }

    /**
     * Asset 탭의 Top movers 탭을 클릭한 경우
     */
    data object SELECTION_TOP_MOVERS : OrderAttributionType() {
        override val name: String = "SELECTION_TOP_MOVERS"
    }

    /**
     * Asset 탭의 Frequent trades 탭을 클릭한 경우
     */
    data object SELECTION_FREQUENT_TRADES : OrderAttributionType() {
        override val name: String = "SELECTION_FREQUENT_TRADES"
    }

    /**
     * Asset 탭의 High volume 탭을 클릭한 경우
     */
    data object SELECTION_HIGH_VOLUME : OrderAttributionType() {
        override val name: String = "SELECTION_HIGH_VOLUME"
    }

    /**
     * Asset 탭의 High funding rates 탭을 클릭한 경우
     */
    data object SELECTION_HIGH_FUNDING_RATES : OrderAttributionType() {
        override val name: String = "SELECTION_HIGH_FUNDING_RATES"
    }

    /**
     * 트레이드 탭에서 각 종류별 주문을 선택한 경우
     */
    data object TRADE_TAB : OrderAttributionType() {
        override val name: String = "TRADE_TAB"
    }

    /**
     * 자산 > 포지션 탭에서 USDⓈ-M Futures 영역에서 trade 버튼을 클릭한 경우
     */
    data object ASSET_PERP_TRADE : OrderAttributionType() {
        override val name: String = "ASSET_PERP_TRADE"
    }

    /**
     * 자산 > 포지션 탭에서 각 심볼의 `디테일 -> Trade` 버튼을 클릭한 경우
     */
    data object ASSET_PERP_POSITION_SYMBOL : OrderAttributionType() {
        override val name: String = "ASSET_PERP_POSITION_SYMBOL"
    }

    /**
     * 자산 > 현물 탭에서 각 토큰의 `디테일 -> Trade` 버튼을 클릭한 경우
     */
    data object ASSET_SPOT_TRADE : OrderAttributionType() {
        override val name: String = "ASSET_SPOT_TRADE"
    }

    /**
     * 트레이드 탭의 각 페어 최상단 카로셀(Carousel) 을 각 카테고리별로 스크롤하며 블럭을 선택한 경우 (index는 0부터 시작)
     * * For Spot
     * | INDEX | 카로셀 타입               | 영역                                                                 |
     * |-------|--------------------------|----------------------------------------------------------------------|
     * |   0   | CAROUSEL_TRENDING_LIST   | 트레이드 탭 -> Spot -> All Tokens : 인기 상위 10개 리스트 (Trending Top 10)                 |
     * |   1~  | CAROUSEL_TOP_MOVERS      | 트레이드 탭 -> Spot -> All Tokens -> Top movers : 24시간 기준 변동률 리스트               |
     * |   2~  | CAROUSEL_NEW_LISTINGS    | 트레이드 탭 -> Spot -> All Tokens -> New listings :신규 상장 토큰 리스트                  |
     * |   3~  | CAROUSEL_CATEGORY_TOP_MOVERS | 카테고리별 블럭 영역 -> 해당 카테고리의 Top movers 탭 : 해당 카테고리 내 변동률 상위 5개 리스트 (TOP 5)               |
     * |   4~  | CAROUSEL_CATEGORY_ALL_SYMBOLS| 카테고리별 블럭 영역 -> 해당 카테고리의 All symbols 탭 : 해당 카테고리 모든 심볼 리스트           |
     *
     * * For Futures
     * | INDEX | 카로셀 타입                   | 영역                                                                                   |
     * |-------|-------------------------------|----------------------------------------------------------------------------------------|
     * |   0   | CAROUSEL_HOT_TRADING_PAIRS    | 트레이드 탭 -> Futures -> All Perp -> Hot trading pairs : 거래량, 오픈 인터레스트 등 기준 상위 리스트 |
     * |   1~  | CAROUSEL_NEW_LISTINGS         | 트레이드 탭 -> Futures -> All Perp -> New listings : 신규 상장 심볼 리스트                              |
     * |   2~  | CAROUSEL_FREQUENT_TRADES      | 트레이드 탭 -> Futures -> All Perp -> Frequent trades : 주기적 거래 심볼 추천                                                   |
     * |   3~  | CAROUSEL_HIGH_VOLUME          | 트레이드 탭 -> Futures -> All Perp -> High volume : 24시간 기준 거래량 상위 리스트                    |
     * |   4~  | CAROUSEL_FUNDING_RATES        | 트레이드 탭 -> Futures -> All Perp -> Funding rates : funding rates 올인 - high to low 상위 리스트    |
     * |   5~  | CAROUSEL_CATEGORY_TOP_MOVERS  | 카테고리별 블럭 영역 -> 해당 카테고리의 Top movers 탭 : 해당 카테고리 내 변동률 상위 5개 리스트  |
     * |   6~  | CAROUSEL_CATEGORY_ALL_SYMBOLS | 카테고리별 블럭 영역 -> 해당 카테고리의 All symbols 탭 : 해당 카테고리 모든 심볼 리스트     |
     *
     */
    data class CAROUSEL_TRENDING_LIST(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_TRENDING_LIST"

        /**
         * This is the form fromName parses: "CAROUSEL_TRENDING_LIST:2" comes back as
         * CAROUSEL_TRENDING_LIST(2). The default data class text,
         * "CAROUSEL_TRENDING_LIST(index=2)", has no ':' and would come back with index -1.
         */
        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_TOP_MOVERS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_TOP_MOVERS"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_NEW_LISTINGS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_NEW_LISTINGS"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_HOT_TRADING_PAIRS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_HOT_TRADING_PAIRS"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_FREQUENT_TRADES(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_FREQUENT_TRADES"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_HIGH_VOLUME(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_HIGH_VOLUME"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_FUNDING_RATES(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_FUNDING_RATES"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_HIGH_FUNDING_RATES(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_HIGH_FUNDING_RATES"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_CATEGORY_TOP_MOVERS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_CATEGORY_TOP_MOVERS"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_CATEGORY_ALL_SYMBOLS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_CATEGORY_ALL_SYMBOLS"

        override fun toString(): String = "$name:$index"
    }

    /**
     * 트레이드 탭의 Earn Traders 를 클릭한 경우
     */
    data object EARN_TRADERS : OrderAttributionType() {
        override val name: String = "EARN_TRADERS"
    }

    /**
     * 트레이드 탭의 카로셀(Carousel) - 즐겨찾기 섹션에서 심볼을 선택한 경우
     */
    data class CAROUSEL_FAVORITES(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_FAVORITES"

        override fun toString(): String = "$name:$index"
    }

    /**
     * 트레이드 탭의 카로셀(Carousel) - 가격 급등 섹션에서 심볼을 선택한 경우
     */
    data class CAROUSEL_RECENT_TOP_GAINERS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_RECENT_TOP_GAINERS"

        override fun toString(): String = "$name:$index"
    }

    /**
     * 트레이드 탭의 카로셀(Carousel) - Economic Events 섹션에서 이벤트를 선택한 경우
     */
    data class CAROUSEL_ECONOMIC_EVENTS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_ECONOMIC_EVENTS"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_NEWS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_NEWS"

        override fun toString(): String = "$name:$index"
    }

    /**
     * YOUR_OPEN_POSITIONS Carousel > Trade 탭을 클릭한 경우
     */
    data class CAROUSEL_YOUR_OPEN_POSITIONS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_YOUR_OPEN_POSITIONS"

        override fun toString(): String = "$name:$index"
    }

    data class CAROUSEL_YOUR_HOLDINGS(override val index: Int) : OrderAttributionType(), CarouselAttributionType {
        override val name: String = "CAROUSEL_YOUR_HOLDINGS"

        override fun toString(): String = "$name:$index"
    }

    /**
     * Market 탭 News > Open Order 버튼을 클릭한 경우
     */
    data object MARKET_NEWS : OrderAttributionType() {
        override val name: String = "MARKET_NEWS"
    }

    /**
     * Market 탭 News > Open Order Modal > Trade 버튼을 클릭한 경우
     */
    data object MARKET_NEWS_ORDER_FORM : OrderAttributionType() {
        override val name: String = "MARKET_NEWS_ORDER_FORM"
    }

    /**
     * Market 탭 Events > Open Order 버튼을 클릭한 경우
     */
    data object ECONOMIC_EVENTS : OrderAttributionType() {
        override val name: String = "ECONOMIC_EVENTS"
    }

    /**
     * Market 탭 Events > Open Order Modal > Trade 버튼을 클릭한 경우
     */
    data object ECONOMIC_EVENTS_ORDER_FORM : OrderAttributionType() {
        override val name: String = "ECONOMIC_EVENTS_ORDER_FORM"
    }

    data object PROFIT_BOOST_PAGE : OrderAttributionType() {
        override val name: String = "PROFIT_BOOST_PAGE"
    }

    data object INSIGHTS_SOCIAL_FEED_POSITION : OrderAttributionType() {
        override val name: String = "INSIGHTS_SOCIAL_FEED_POSITION"
    }

    /**
     * Market 탭 Traders Top > More > trade 버튼을 클릭한 경우
     */
    data class MARKET_TOP_TRADERS_OPEN_POSITIONS(override val profileId: String) : OrderAttributionType(), ProfileAttributionType {
        /**
         * Reading the companion constant keeps name identical to the prefix fromName matches with
         * startsWith.
         */
        override val name: String
            get() = ATTRIBUTION_NAME

        /**
         * fromName splits only at the first ':'. "MARKET_TOP_TRADERS_OPEN_POSITIONS:a:b" comes
         * back with profileId "a:b".
         */
        override fun toString(): String = "$name:$profileId"

        companion object {
            const val ATTRIBUTION_NAME = "MARKET_TOP_TRADERS_OPEN_POSITIONS"
        }
    }

    /**
     * More Traders 화면에서 trade 버튼을 클릭한 경우
     */
    data class FEED_TOP_TRADERS_OPEN_POSITIONS(override val profileId: String) : OrderAttributionType(), ProfileAttributionType {
        override val name: String
            get() = ATTRIBUTION_NAME

        override fun toString(): String = "$name:$profileId"

        companion object {
            /**
             * "FEED_TOP_TRADERS_OPEN_POSITIONS_TRADE_BTN" also starts with this prefix. It
             * resolves to its own object only because fromName tries the exact-name map before any
             * prefix check.
             */
            const val ATTRIBUTION_NAME = "FEED_TOP_TRADERS_OPEN_POSITIONS"
        }
    }

    /**
     * Open Position 화면에서 trade 버튼을 클릭한 경우
     */
    data object FEED_TOP_TRADERS_OPEN_POSITIONS_TRADE_BTN : OrderAttributionType() {
        override val name: String = "FEED_TOP_TRADERS_OPEN_POSITIONS_TRADE_BTN"
    }

    /**
     * Profile 화면 Overview Tab - Trading Activity(Futures 카드)의 trade 버튼을 클릭한 경우
     *
     * */
    data class PROFILE_TRADING_ACTIVITY(override val profileId: String) : OrderAttributionType(), ProfileAttributionType {
        /**
         * Must stay equal to ATTRIBUTION_NAME, since that constant is what fromName matches to
         * rebuild this type.
         */
        override val name: String = ATTRIBUTION_NAME

        override fun toString(): String = "$name:$profileId"

        companion object {
            const val ATTRIBUTION_NAME = "PROFILE_TRADING_ACTIVITY"
        }
    }

    /**
     * Profile 화면 Overview Tab - Spot Balance 카드의 trade 버튼을 클릭한 경우
     *
     * */
    data class PROFILE_PERFORMANCE(override val profileId: String) : OrderAttributionType(), ProfileAttributionType {
        override val name: String = ATTRIBUTION_NAME

        override fun toString(): String = "$name:$profileId"

        companion object {
            const val ATTRIBUTION_NAME = "PROFILE_PERFORMANCE"
        }
    }

    /**
     * Notification Center 에서 trade 버튼을 클릭한 경우
     */
    data object NOTIFICATION_CENTER : OrderAttributionType() {
        override val name: String = "NOTIFICATION_CENTER"
    }

    /**
     * Feed 화면에서 Trades tab empty view 의 trade btn 을 클릭한 경우
     */
    data object FEED_EMPTY_TRADES_TAB : OrderAttributionType() {
        override val name: String = "FEED_EMPTY_TRADES_TAB"
    }

    /**
     * String -> OrderAttributionType 으로 변환이 필요한 경우 꼭 fromName 을 이용해야 합니다.
     */
    companion object {

        /**
         * Holds only the variants with no index or profileId, keyed by name. If two entries shared
         * a name, associateBy would keep the later one. lazy builds the map on the first fromName
         * call that reaches it. A plain variant left out of this list never comes back from
         * fromName.
         */
        private val nameBaseAttributionType: Map<String, OrderAttributionType> by lazy {
            listOf(
                NONE,
                SEARCH,
                SEARCH_ALL,
                SEARCH_FAVORITES,
                SEARCH_POSITIONS_OPENED,
                SEARCH_PERPETUAL,
                SEARCH_SPOT,
                SEARCH_RECENT_HISTORY,
                SELECTION_FAVORITES,
                SELECTION_ALL_PERPS,
                SELECTION_ALL_TOKENS,
                SELECTION_HOT_TRADING_PAIRS,
                SELECTION_NEW_LISTINGS,
                SELECTION_TOP_MOVERS,
                SELECTION_FREQUENT_TRADES,
                SELECTION_HIGH_VOLUME,
                SELECTION_HIGH_FUNDING_RATES,
                TRADE_TAB,
                ASSET_PERP_TRADE,
                ASSET_PERP_POSITION_SYMBOL,
                ASSET_SPOT_TRADE,
                EARN_TRADERS,
                ECONOMIC_EVENTS,
                ECONOMIC_EVENTS_ORDER_FORM,
                MARKET_NEWS,
                MARKET_NEWS_ORDER_FORM,
                NOTIFICATION_CENTER,
                FEED_EMPTY_TRADES_TAB,
                INSIGHTS_SOCIAL_FEED_POSITION,
                FEED_TOP_TRADERS_OPEN_POSITIONS_TRADE_BTN,
                PROFIT_BOOST_PAGE,
            ).associateBy { it.name }
        }

        /**
         * Parsing order: null gives NONE. Then an exact name of a plain variant gives that object.
         * Then a carousel prefix gives that carousel with the parsed index, and a profile prefix
         * gives that profile with the text after ':'. Anything else, including "", gives NONE. No
         * input makes this throw.
         */
        fun fromName(name: String?): OrderAttributionType {
            if (name == null) return NONE

            // nameBaseAttributionType은 index가 없는 타입만 포함하므로 index가 필요 없는 타입이 우선적으로 체크
            nameBaseAttributionType[name]?.let { return it }

            // Indexed Carousel types
            mapOf(
                "CAROUSEL_FAVORITES" to ::CAROUSEL_FAVORITES,
                "CAROUSEL_HOT_TRADING_PAIRS" to ::CAROUSEL_HOT_TRADING_PAIRS,
                "CAROUSEL_RECENT_TOP_GAINERS" to ::CAROUSEL_RECENT_TOP_GAINERS,
                "CAROUSEL_ECONOMIC_EVENTS" to ::CAROUSEL_ECONOMIC_EVENTS,
                "CAROUSEL_NEWS" to ::CAROUSEL_NEWS,
                "CAROUSEL_CATEGORY_TOP_MOVERS" to ::CAROUSEL_CATEGORY_TOP_MOVERS,
                "CAROUSEL_CATEGORY_ALL_SYMBOLS" to ::CAROUSEL_CATEGORY_ALL_SYMBOLS,
                "CAROUSEL_HIGH_VOLUME" to ::CAROUSEL_HIGH_VOLUME,
                "CAROUSEL_FUNDING_RATES" to ::CAROUSEL_FUNDING_RATES,
                "CAROUSEL_TRENDING_LIST" to ::CAROUSEL_TRENDING_LIST,
                "CAROUSEL_NEW_LISTINGS" to ::CAROUSEL_NEW_LISTINGS,
                "CAROUSEL_TOP_MOVERS" to ::CAROUSEL_TOP_MOVERS,
                "CAROUSEL_FREQUENT_TRADES" to ::CAROUSEL_FREQUENT_TRADES,
                "CAROUSEL_HIGH_FUNDING_RATES" to ::CAROUSEL_HIGH_FUNDING_RATES,
                "CAROUSEL_YOUR_OPEN_POSITIONS" to ::CAROUSEL_YOUR_OPEN_POSITIONS,
                "CAROUSEL_YOUR_HOLDINGS" to ::CAROUSEL_YOUR_HOLDINGS,
            ).forEach { (prefix, createType) ->
                if (name.startsWith(prefix)) {
                    // The index is the text after the first ':'. "CAROUSEL_NEWS:3" gives 3, while
                    // "CAROUSEL_NEWS" or "CAROUSEL_NEWS:x" gives -1. Matching uses startsWith, and
                    // the first prefix in listed order wins. No prefix here starts another one
                    // today. If one is added that does, the longer one must come first.
                    val index = name.substringAfter(":", "").toIntOrNull() ?: -1
                    return createType(index)
                }
            }

            // Profile types
            when {
                // None of these four names starts another, so their order does not matter today. A
                // new profile name that extends one of them must be checked before it.
                name.startsWith(MARKET_TOP_TRADERS_OPEN_POSITIONS.ATTRIBUTION_NAME) -> {
                    return MARKET_TOP_TRADERS_OPEN_POSITIONS(
                        name.substringAfter(":")
                    )
                }
                name.startsWith(PROFILE_TRADING_ACTIVITY.ATTRIBUTION_NAME) -> {
                    return PROFILE_TRADING_ACTIVITY(
                        name.substringAfter(":")
                    )
                }
                name.startsWith(PROFILE_PERFORMANCE.ATTRIBUTION_NAME) -> {
                    return PROFILE_PERFORMANCE(
                        name.substringAfter(":")
                    )
                }
                name.startsWith(FEED_TOP_TRADERS_OPEN_POSITIONS.ATTRIBUTION_NAME) -> {
                    return FEED_TOP_TRADERS_OPEN_POSITIONS(
                        name.substringAfter(":")
                    )
                }
            }

            // Unknown names fall back to NONE rather than failing. A typo in a stored name is
            // therefore silently treated as no attribution.
            return NONE
        }
    }
}
