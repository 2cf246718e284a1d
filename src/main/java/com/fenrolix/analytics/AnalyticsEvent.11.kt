package com.fenrolix.analytics

import com.fenrolix.analytics.AnalyticsEventParam.*
import com.fenrolix.core.analytics.AnalyticsEventType
import com.fenrolix.core.analytics.AnalyticsEvent as CoreAnalyticsEvent

// Nested event objects, each with its event name, type and parameter set.
sealed class AnalyticsEvent(
    name: String,
    type: AnalyticsEventType,
    params: Set<AnalyticsEventParam>,
) : CoreAnalyticsEvent {

    /** 주문 폼에서 포지션 전환 버튼 클릭 */
    object OrderFormPositionsSwitchClick : AnalyticsEvent(
        name = "order_form_positions_switch_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, ButtonText, EventLocation, TradeType),
    )

    /** 주문 폼에서 트레이드 pause symbol 클릭 */
    object OrderFormPageTradePauseClick : AnalyticsEvent(
        name = "order_form_page_trade_pause_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol),
    )

    /** 주문 폼에서 즐겨찾기/즐겨찾기 제거 버튼 클릭 */
    object OrderFormPageFavoriteClick : AnalyticsEvent(
        name = "order_form_page_favorite_click",
        type = AnalyticsEventType.Track,
        params = setOf(IsOnOff, Symbol, TradeType),
    )

    /** 주문 폼 페이지 조회 */
    object OrderFormPageView : AnalyticsEvent(
        name = "order_form_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(Symbol, UnitPrice, BookMarkedTs, EventLocation),
    )

    /** 주문 폼 시트 전환 버튼 클릭 */
    data object OrderFormSheetSwitchClick : AnalyticsEvent(
        name = "order_form_sheet_switch_click",
        type = AnalyticsEventType.Track,
        params = setOf(TradeType, Symbol, ButtonText),
    )

    /** 주문 폼 시트 조회 */
    data object OrderFormSheetView : AnalyticsEvent(
        name = "order_form_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(Symbol, PositionMode, SheetMode, TabType, IsExpanded, FlagKey, Variant),
    )

    /** 주문 폼 사이드 선택 클릭 */
    data object OrderFormSideSelectClick : AnalyticsEvent(
        name = "order_form_side_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType, Side),
    )

    /** 주문 폼 심볼 클릭 */
    data object OrderFormSymbolClick : AnalyticsEvent(
        name = "order_form_symbol_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType),
    )

    /** 주문 폼 트레이드 타입 클릭 */
    data object OrderFormTradeTypeClick : AnalyticsEvent(
        name = "order_form_trade_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType),
    )

    /** 주문 폼 타입 선택 클릭 */
    object OrderFormTypeSelectClick : AnalyticsEvent(
        name = "order_form_type_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, OrderType, TradeType),
    )

    /** 주문 폼 유닛 전환 클릭 */
    data object OrderFormUnitSwitchClick : AnalyticsEvent(
        name = "order_form_unit_switch_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType, ButtonText),
    )

    /** 주문 펀딩 상세 클릭 */
    object OrderFundingDetailClick : AnalyticsEvent(
        name = "order_funding_detail_click",
        type = AnalyticsEventType.Track,
        params = setOf(TradeType),
    )

    /** 주문 페이지 바텀 스크롤 */
    object OrderPageBottomScrolled : AnalyticsEvent(
        name = "order_page_bottom_scrolled",
        type = AnalyticsEventType.Track,
        params = setOf(ScrollDirection, OrderSectionType, EventLocation, TradeType),
    )

    /** 주문 미리보기 화면 조회 */
    data object OrderPreviewView : AnalyticsEvent(
        name = "order_preview_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            TradeType,
            Symbol,
            Side,
            Leverage,
            OrderType,
            Amount,
            AmountUSDT,
            ReviewPrice,
        ),
    )

    /** 주문 상태 탭 클릭 */
    object OrderStatusTapClick : AnalyticsEvent(
        name = "order_status_tap_click",
        type = AnalyticsEventType.Track,
        params = setOf(OrderStatus),
    )

    /** 주문 폼 설정 클릭 */
    object OrderFormSettingClick : AnalyticsEvent(
        name = "order_form_settings_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, IsNew, EventClassification, TradeType),
    )

    /** 주문 폼 설정 선택 클릭 */
    data object OrderFormSettingSelectClick : AnalyticsEvent(
        name = "order_form_settings_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(ListOrder, MenuName, IsNew, EventLocation),
    )

    /** 주문 폼 Quantity 변경 클릭 */
    data object OrderFormQuantityChangeClick : AnalyticsEvent(
        name = "order_form_quantity_change_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType, OrderType, OrderUnit, OrderByToken),
    )

    /** 주문 폼 Place bid 클릭 */
    data object OrderFormPlaceBidClick : AnalyticsEvent(
        name = "order_form_place_bid_click",
        type = AnalyticsEventType.Track,
        params = setOf(AvailableSparks, NumSparks),
    )

    /** 주문 Reduce only 클릭 */
    data object OrderReduceOnlyClick : AnalyticsEvent(
        name = "order_reduce_only_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, OrderType, ToggleOn),
    )

    /** 주문 폼 가격 리셋 클릭 */
    data object OrderFormPriceResetClick : AnalyticsEvent(
        name = "order_form_price_reset_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, Leverage, OrderByToken, FromMarketPercentage, FlagKey, Variant),
    )

    /** 주문 폼 가격 클리어 클릭 */
    data object OrderFormPriceClearClick : AnalyticsEvent(
        name = "order_form_price_clear_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, Leverage, OrderByToken, FromMarketPercentage, FlagKey, Variant),
    )

    /** 주문 폼 가격 편집 클릭 */
    data object OrderFormPriceEditClick : AnalyticsEvent(
        name = "order_form_price_edit_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, Leverage, OrderByToken, FromMarketPercentage, FlagKey, Variant),
    )
}
