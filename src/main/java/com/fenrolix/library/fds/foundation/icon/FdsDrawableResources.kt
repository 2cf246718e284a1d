/*
 * Builds one read-only catalogue of the library's drawable icons. Each entry pairs a generated
 * R.drawable id with a name string and an ImgType, and every entry shown here uses ImgType.VECTOR.
 * The entries are written in purpose-based sections, but the list is passed through sortedBy on
 * name, so callers get alphabetical order rather than section order, and a new entry's place in
 * the result depends only on its name. The list is built once, when the object is first accessed,
 * and is not rebuilt afterwards. Each name literal is typed separately from its resource id, so
 * nothing here ensures that the two stay in step.
 */
package com.fenrolix.library.fds.foundation.icon

import com.fenrolix.library.fds.R

/**
 * FDS 아이콘 리소스 정의
 *
 * icons 리스트는 이름순으로 정렬되어 제공된다.
 */
object FdsDrawableResources {

    /**
     * Holds one catalogue entry. As a data class, its equals, hashCode and toString use all three
     * fields, so two entries with the same name but different resIds are not equal. The name field
     * is the only sort key for icons. The sort uses String comparison by character code, so
     * "arrow_up_icon" comes before "arrows_up_down_icon" because '_' (95) is less than 's' (115).
     * This puts every arrow_ entry ahead of every arrows_ entry, even though the source
     * interleaves them. sortedBy is stable, so entries with equal names keep their written order.
     */
    data class IconResource(
        val resId: Int,
        val name: String,
        val type: ImgType,
    )

    // 목적별 섹션으로 정리
    val icons = listOf(
        // =====================================================
        // 네비게이션 & 방향 (Navigation & Directions)
        // =====================================================
        IconResource(R.drawable.arrow_bend_double_icon, "arrow_bend_double_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_down_icon, "arrow_down_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_down_left_icon, "arrow_down_left_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_down_right_icon, "arrow_down_right_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_left_icon, "arrow_left_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_path_icon, "arrow_path_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_right_icon, "arrow_right_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_trending_down_icon, "arrow_trending_down_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_trending_up_icon, "arrow_trending_up_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_up_icon, "arrow_up_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrows_up_down_icon, "arrows_up_down_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_up_left_icon, "arrow_up_left_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrow_up_right_icon, "arrow_up_right_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrows_pointing_in_icon, "arrows_pointing_in_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrows_pointing_out_icon, "arrows_pointing_out_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrows_right_left_icon, "arrows_right_left_icon", ImgType.VECTOR),
        IconResource(R.drawable.arrows_swap_icon, "arrows_swap_icon", ImgType.VECTOR),

        // Chevron & Caret (Navigation 계열)
        IconResource(R.drawable.chevron_double_down_icon, "chevron_double_down_icon", ImgType.VECTOR),
        IconResource(R.drawable.chevron_double_left_icon, "chevron_double_left_icon", ImgType.VECTOR),
        IconResource(R.drawable.chevron_double_right_icon, "chevron_double_right_icon", ImgType.VECTOR),
        IconResource(R.drawable.chevron_double_up_icon, "chevron_double_up_icon", ImgType.VECTOR),
        IconResource(R.drawable.chevron_down_icon, "chevron_down_icon", ImgType.VECTOR),
        IconResource(R.drawable.chevron_left_icon, "chevron_left_icon", ImgType.VECTOR),
        IconResource(R.drawable.chevron_right_icon, "chevron_right_icon", ImgType.VECTOR),
        IconResource(R.drawable.chevron_up_icon, "chevron_up_icon", ImgType.VECTOR),
        IconResource(R.drawable.caret_down_icon, "caret_down_icon", ImgType.VECTOR),
        IconResource(R.drawable.caret_up_icon, "caret_up_icon", ImgType.VECTOR),
        IconResource(R.drawable.caret_up_down_icon, "caret_up_down_icon", ImgType.VECTOR),

        // =====================================================
        // 액션 & 행동 (Actions)
        // =====================================================

        // 기본 액션
        IconResource(R.drawable.check_icon, "check_icon", ImgType.VECTOR),
        IconResource(R.drawable.x_mark_icon, "x_mark_icon", ImgType.VECTOR),
        IconResource(R.drawable.plus_icon, "plus_icon", ImgType.VECTOR),
        IconResource(R.drawable.minus_icon, "minus_icon", ImgType.VECTOR),
        IconResource(R.drawable.x_circle_icon, "x_circle_icon", ImgType.VECTOR),
        IconResource(R.drawable.plus_circle_icon, "plus_circle_icon", ImgType.VECTOR),
        IconResource(R.drawable.minus_circle_icon, "minus_circle_icon", ImgType.VECTOR),
        IconResource(R.drawable.slash_icon, "slash_icon", ImgType.VECTOR),

        // 편집 액션
        IconResource(R.drawable.edit_icon, "edit_icon", ImgType.VECTOR),
        IconResource(R.drawable.copy_icon, "copy_icon", ImgType.VECTOR),
        IconResource(R.drawable.trash_icon, "trash_icon", ImgType.VECTOR),

        // 공유 & 내보내기
        IconResource(R.drawable.share_icon, "share_icon", ImgType.VECTOR),
        IconResource(R.drawable.share_2_icon, "share_2_icon", ImgType.VECTOR),

        // 검색 & 보기
        IconResource(R.drawable.search_icon, "search_icon", ImgType.VECTOR),
        IconResource(R.drawable.eye_icon, "eye_icon", ImgType.VECTOR),
        IconResource(R.drawable.eye_slash_icon, "eye_slash_icon", ImgType.VECTOR),

        // 잠금 & 보안
        IconResource(R.drawable.lock_closed_icon, "lock_closed_icon", ImgType.VECTOR),
        IconResource(R.drawable.lock_open_icon, "lock_open_icon", ImgType.VECTOR),

        // 미디어
        IconResource(R.drawable.photo_icon, "photo_icon", ImgType.VECTOR),
        IconResource(R.drawable.camera_icon, "camera_icon", ImgType.VECTOR),
        IconResource(R.drawable.hand_pointer_icon, "hand_pointer_icon", ImgType.VECTOR),
        IconResource(R.drawable.ellipsis_horizontal_icon, "ellipsis_horizontal_icon", ImgType.VECTOR),
        IconResource(R.drawable.ellipsis_vertical_icon, "ellipsis_vertical_icon", ImgType.VECTOR),

        // =====================================================
        // 상태 & 피드백 (Status & Feedback)
        // =====================================================

        // 체크 상태
        IconResource(R.drawable.check_circle_icon, "check_circle_icon", ImgType.VECTOR),

        // 경고 상태
        IconResource(R.drawable.alert_icon, "alert_icon", ImgType.VECTOR),
        IconResource(R.drawable.alert_check_icon, "alert_check_icon", ImgType.VECTOR),
        IconResource(R.drawable.alert_slash_icon, "alert_slash_icon", ImgType.VECTOR),
        IconResource(R.drawable.caution_circle_icon, "caution_circle_icon", ImgType.VECTOR),
        IconResource(R.drawable.question_circle_icon, "question_circle_icon", ImgType.VECTOR),

        // 정보 & 가이드
        IconResource(R.drawable.information_circle_icon, "information_circle_icon", ImgType.VECTOR),
        IconResource(R.drawable.announcement_icon, "announcement_icon", ImgType.VECTOR),

        // 시계 & 대기
        IconResource(R.drawable.clock_icon, "clock_icon", ImgType.VECTOR),

        IconResource(R.drawable.star_outline_icon, "star_outline_icon", ImgType.VECTOR),
        IconResource(R.drawable.star_fill_icon, "star_fill_icon", ImgType.VECTOR),

        // 컬러 상태 아이콘
        IconResource(R.drawable.caution_color_icon, "caution_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.clock_error_color_icon, "clock_error_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.clock_success_color_icon, "clock_success_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.document_caution_color_icon, "document_caution_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.document_error_color_icon, "document_error_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.document_success_color_icon, "document_success_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.user_caution_color_icon, "user_caution_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.user_check_color_icon, "user_check_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.user_error_color_icon, "user_error_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.new_color_icon, "new_color_icon", ImgType.VECTOR),

        // 진행 상태
        IconResource(R.drawable.in_progress_icon, "in_progress_icon", ImgType.VECTOR),

        // =====================================================
        // 소셜 미디어 (Social Media)
        // =====================================================
        IconResource(R.drawable.facebook_icon, "facebook_icon", ImgType.VECTOR),
        IconResource(R.drawable.instagram_icon, "instagram_icon", ImgType.VECTOR),
        IconResource(R.drawable.telegram_icon, "telegram_icon", ImgType.VECTOR),
        IconResource(R.drawable.twitter_icon, "twitter_icon", ImgType.VECTOR),
        IconResource(R.drawable.youtube_icon, "youtube_icon", ImgType.VECTOR),

        // =====================================================
        // 거래 & 트레이딩 (Trading)
        // =====================================================
        IconResource(R.drawable.asset_icon, "asset_icon", ImgType.VECTOR),
        IconResource(R.drawable.trading_icon, "trading_icon", ImgType.VECTOR),
        IconResource(R.drawable.recurring_icon, "recurring_icon", ImgType.VECTOR),
        IconResource(R.drawable.money_bag_icon, "money_bag_icon", ImgType.VECTOR),
        IconResource(R.drawable.gift_icon, "gift_icon", ImgType.VECTOR),
        IconResource(R.drawable.rocket_icon, "rocket_icon", ImgType.VECTOR),
        IconResource(R.drawable.card_icon, "card_icon", ImgType.VECTOR),
        IconResource(R.drawable.trophy_icon, "trophy_icon", ImgType.VECTOR),

        // =====================================================
        // 차트 & 분석 (Charts & Analytics)
        // =====================================================
        IconResource(R.drawable.chart_bar_icon, "chart_bar_icon", ImgType.VECTOR),
        IconResource(R.drawable.chart_box_icon, "chart_box_icon", ImgType.VECTOR),
        IconResource(R.drawable.candlestick_icon, "candlestick_icon", ImgType.VECTOR),
        IconResource(R.drawable.trend_icon, "trend_icon", ImgType.VECTOR),
        IconResource(R.drawable.database_icon, "database_icon", ImgType.VECTOR),
        IconResource(R.drawable.code_bracket_icon, "code_bracket_icon", ImgType.VECTOR),

        // =====================================================
        // 사용자 & 계정 (User & Account)
        // =====================================================
        IconResource(R.drawable.user_icon, "user_icon", ImgType.VECTOR),
        IconResource(R.drawable.user_circle_icon, "user_circle_icon", ImgType.VECTOR),
        IconResource(R.drawable.users_icon, "users_icon", ImgType.VECTOR),
        IconResource(R.drawable.user_vipstatus_basic_account_color_icon, "user_vipstatus_basic_account_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.user_vipstatus_basic_logo_color_icon, "user_vipstatus_basic_logo_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.user_vipstatus_vip_account_color_icon, "user_vipstatus_vip_account_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.user_vipstatus_vip_logo_color_icon, "user_vipstatus_vip_logo_color_icon", ImgType.VECTOR),

        // =====================================================
        // 기타 UI 요소 (Misc UI)
        // =====================================================

        // 메뉴 & 그리드
        IconResource(R.drawable.menu_icon, "menu_icon", ImgType.VECTOR),
        IconResource(R.drawable.view_grid_icon, "view_grid_icon", ImgType.VECTOR),
        IconResource(R.drawable.home_icon, "home_icon", ImgType.VECTOR),
        IconResource(R.drawable.setting_icon, "setting_icon", ImgType.VECTOR),

        // 주소록 & 연락처
        IconResource(R.drawable.address_book_icon, "address_book_icon", ImgType.VECTOR),
        IconResource(R.drawable.mail_icon, "mail_icon", ImgType.VECTOR),

        // 문서 & 파일
        IconResource(R.drawable.document_history_icon, "document_history_icon", ImgType.VECTOR),
        IconResource(R.drawable.document_search_icon, "document_search_icon", ImgType.VECTOR),
        IconResource(R.drawable.document_text_icon, "document_text_icon", ImgType.VECTOR),

        // 캘린더
        IconResource(R.drawable.calendar_icon, "calendar_icon", ImgType.VECTOR),
        IconResource(R.drawable.calendar_days_icon, "calendar_days_icon", ImgType.VECTOR),

        // 필터
        IconResource(R.drawable.filter_icon, "filter_icon", ImgType.VECTOR),

        // =====================================================
        // 기타 아이콘
        // =====================================================
        IconResource(R.drawable.chat_bubble_icon, "chat_bubble_icon", ImgType.VECTOR),
        IconResource(R.drawable.shield_star_icon, "shield_star_icon", ImgType.VECTOR),
        IconResource(R.drawable.shield_check_icon, "shield_check_icon", ImgType.VECTOR),
        IconResource(R.drawable.sparkles_icon, "sparkles_icon", ImgType.VECTOR),
        IconResource(R.drawable.bolt_icon, "bolt_icon", ImgType.VECTOR),
        IconResource(R.drawable.device_mobile_icon, "device_mobile_icon", ImgType.VECTOR),
        IconResource(R.drawable.airdrop_icon, "airdrop_icon", ImgType.VECTOR),
        IconResource(R.drawable.circle_stack_icon, "circle_stack_icon", ImgType.VECTOR),
        IconResource(R.drawable.devices_icon, "devices_icon", ImgType.VECTOR),
        IconResource(R.drawable.withdrawal_icon, "withdrawal_icon", ImgType.VECTOR),
        IconResource(R.drawable.identification_icon, "identification_icon", ImgType.VECTOR),
        IconResource(R.drawable.medal_icon, "medal_icon", ImgType.VECTOR),
        IconResource(R.drawable.crown_icon, "crown_icon", ImgType.VECTOR),
        IconResource(R.drawable.heart_icon, "heart_icon", ImgType.VECTOR),
        IconResource(R.drawable.prevent_liquidation_icon, "prevent_liquidation_icon", ImgType.VECTOR),
        IconResource(R.drawable.price_alert_icon, "price_alert_icon", ImgType.VECTOR),
        IconResource(R.drawable.global_icon, "global_icon", ImgType.VECTOR),
        IconResource(R.drawable.crown_1st_color_icon, "crown_1st_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.crown_2nd_color_icon, "crown_2nd_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.crown_3rd_color_icon, "crown_3rd_color_icon", ImgType.VECTOR),
        IconResource(R.drawable.heart_broken_icon, "heart_broken_icon", ImgType.VECTOR),
        IconResource(R.drawable.pip_icon, "pip_icon", ImgType.VECTOR),
        IconResource(R.drawable.pip_exit_icon, "pip_exit_icon", ImgType.VECTOR),
        IconResource(R.drawable.global_trend_icon, "global_trend_icon", ImgType.VECTOR),
        IconResource(R.drawable.newspaper_icon, "newspaper_icon", ImgType.VECTOR),
        IconResource(R.drawable.translate_icon, "translate_icon", ImgType.VECTOR),
        IconResource(R.drawable.swap_circle_icon, "swap_circle_icon", ImgType.VECTOR),
        IconResource(R.drawable.device_desktop_icon, "device_desktop_icon", ImgType.VECTOR),
        IconResource(R.drawable.scan_icon, "scan_icon", ImgType.VECTOR),
        IconResource(R.drawable.fingerprint_icon, "fingerprint_icon", ImgType.VECTOR),
        IconResource(R.drawable.passkey_icon, "passkey_icon", ImgType.VECTOR),
    ).sortedBy { it.name } // 이름순 정렬
}
