package com.fenrolix.android.prex;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 2131099682;

    public static final int purple_200 = 2131100425;

    public static final int purple_500 = 2131100426;

    public static final int purple_700 = 2131100427;

    public static final int splash_background = 2131100548;

    public static final int teal_200 = 2131100555;

    public static final int teal_700 = 2131100556;

    public static final int white = 2131100561;

    private color() {
    }
  }

  public static final class dimen {
    public static final int action_bar_height = 2131165265;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int app_launcher_icon_background = 2131230895;

    public static final int app_launcher_icon_foreground = 2131230896;

    public static final int app_launcher_icon_foreground_monochrome = 2131230897;

    public static final int arrow_narrow_right = 2131230903;

    public static final int code_bracket_square = 2131230960;

    public static final int ic_account_passkey = 2131231024;

    public static final int ic_additional_info = 2131231025;

    public static final int ic_appbar_bell_dot = 2131231028;

    public static final int ic_appbar_menu = 2131231030;

    public static final int ic_arrow_16 = 2131231031;

    public static final int ic_arrow_right_left = 2131231035;

    public static final int ic_btn_close = 2131231044;

    public static final int ic_btn_close_chart = 2131231045;

    public static final int ic_chart_loading = 2131231053;

    public static final int ic_check_chevron_gold_gradient = 2131231056;

    public static final int ic_chevron_down_more_actions = 2131231062;

    public static final int ic_clear_input_text = 2131231080;

    public static final int ic_clock_24 = 2131231082;

    public static final int ic_close_custom_amount = 2131231086;

    public static final int ic_close_white = 2131231087;

    public static final int ic_coming_soon = 2131231088;

    public static final int ic_confirm_settings = 2131231089;

    public static final int ic_copy_24 = 2131231092;

    public static final int ic_delete_16 = 2131231095;

    public static final int ic_dropdown_16 = 2131231097;

    public static final int ic_expand_screen = 2131231104;

    public static final int ic_filled_document_text = 2131231108;

    public static final int ic_filled_document_text_disable = 2131231110;

    public static final int ic_flipster_symbol_fulfill = 2131231115;

    public static final int ic_flipster_symbol_gray_18 = 2131231116;

    public static final int ic_flipster_symbol_white_18 = 2131231117;

    public static final int ic_icon_arrow_down_26 = 2131231120;

    public static final int ic_icon_arrow_up_26 = 2131231121;

    public static final int ic_icon_chevron_down = 2131231122;

    public static final int ic_icon_chevron_right = 2131231123;

    public static final int ic_icon_ic_about = 2131231125;

    public static final int ic_icon_ic_arrow = 2131231126;

    public static final int ic_icon_ic_back = 2131231127;

    public static final int ic_icon_ic_btn_cancel = 2131231128;

    public static final int ic_icon_ic_btn_history_done = 2131231129;

    public static final int ic_icon_ic_close__2_ = 2131231130;

    public static final int ic_icon_ic_dropdown_arrow = 2131231131;

    public static final int ic_icon_ic_empty = 2131231132;

    public static final int ic_icon_ic_info_white = 2131231133;

    public static final int ic_icon_ic_notice = 2131231134;

    public static final int ic_icon_my_ic_close_account = 2131231135;

    public static final int ic_icon_my_ic_contact = 2131231136;

    public static final int ic_icon_my_ic_contract = 2131231137;

    public static final int ic_icon_my_ic_faq = 2131231138;

    public static final int ic_icon_my_ic_guide = 2131231139;

    public static final int ic_icon_my_ic_notice = 2131231140;

    public static final int ic_icon_my_ic_pencil = 2131231141;

    public static final int ic_icon_my_ic_policy = 2131231142;

    public static final int ic_icon_my_ic_pw = 2131231143;

    public static final int ic_icon_my_ic_terms = 2131231144;

    public static final int ic_icon_refresh = 2131231145;

    public static final int ic_icon_refresh_26 = 2131231146;

    public static final int ic_icon_success = 2131231147;

    public static final int ic_icon_verify = 2131231148;

    public static final int ic_immediate_full_close = 2131231149;

    public static final int ic_input_edit = 2131231152;

    public static final int ic_invite_friends = 2131231153;

    public static final int ic_leaderboard_share = 2131231161;

    public static final int ic_minus_circle = 2131231166;

    public static final int ic_my_biometrics = 2131231174;

    public static final int ic_my_identification = 2131231175;

    public static final int ic_notification = 2131231180;

    public static final int ic_notification_center_empty = 2131231181;

    public static final int ic_notification_center_read = 2131231182;

    public static final int ic_notification_center_settings_bell_disabled = 2131231183;

    public static final int ic_notification_center_settings_disabled_arrow = 2131231184;

    public static final int ic_notification_center_unread = 2131231185;

    public static final int ic_open_position = 2131231186;

    public static final int ic_order_change = 2131231187;

    public static final int ic_order_chart = 2131231188;

    public static final int ic_order_chart_closed = 2131231189;

    public static final int ic_order_chart_opened = 2131231190;

    public static final int ic_order_favorite_off = 2131231191;

    public static final int ic_order_favorite_on = 2131231192;

    public static final int ic_order_result_pending = 2131231193;

    public static final int ic_passkey_device = 2131231198;

    public static final int ic_passkey_fingerprint = 2131231199;

    public static final int ic_passkey_list_delete = 2131231200;

    public static final int ic_passkey_list_head = 2131231201;

    public static final int ic_plus_circle = 2131231206;

    public static final int ic_png_bottom_img_tpsl = 2131231208;

    public static final int ic_png_fire = 2131231209;

    public static final int ic_png_flip_combo_snackbar = 2131231210;

    public static final int ic_png_flipster_symbol_gold_18 = 2131231211;

    public static final int ic_png_reward_hub = 2131231213;

    public static final int ic_position_close = 2131231216;

    public static final int ic_position_history = 2131231217;

    public static final int ic_positions_symbol_arrow = 2131231220;

    public static final int ic_prevent_liquidation = 2131231221;

    public static final int ic_promotions = 2131231226;

    public static final int ic_rocket = 2131231238;

    public static final int ic_settings = 2131231242;

    public static final int ic_settings_trading_competition = 2131231243;

    public static final int ic_share_leaderboard_bg = 2131231245;

    public static final int ic_snackbar_fail = 2131231249;

    public static final int ic_snackbar_success = 2131231250;

    public static final int ic_snackbar_warning = 2131231251;

    public static final int ic_symbol_none = 2131231253;

    public static final int ic_tether = 2131231254;

    public static final int ic_timer_16 = 2131231257;

    public static final int ic_trash_delete = 2131231260;

    public static final int ic_upload = 2131231263;

    public static final int ic_version = 2131231265;

    public static final int ic_weekly_leaderboard_trophy = 2131231268;

    public static final int icon_calendar = 2131231272;

    public static final int icon_withdrawal_network_selected = 2131231273;

    public static final int img_png_frame = 2131231278;

    public static final int img_png_referral_ticket = 2131231287;

    public static final int img_profit_boost_png = 2131231290;

    public static final int lock_closed_icon = 2131231299;

    public static final int lock_closed_subtract = 2131231300;

    public static final int logotype_icon = 2131231305;

    public static final int logotype_text = 2131231306;

    public static final int me = 2131231329;

    public static final int png_img_vip_crown = 2131231396;

    public static final int social_referral = 2131231767;

    public static final int transparent_image = 2131231778;

    private drawable() {
    }
  }

  public static final class id {
    public static final int webview_bridge_factory = 2131362523;

    public static final int webview_bridge_manager = 2131362524;

    private id() {
    }
  }

  public static final class mipmap {
    public static final int app_launcher_icon = 2131689472;

    public static final int app_launcher_icon_rounded = 2131689473;

    private mipmap() {
    }
  }

  public static final class raw {
    public static final int cert_lets_encrypt_r11 = 2131820544;

    public static final int instant_flip_loading_animation = 2131820547;

    public static final int third_party_license_metadata = 2131820553;

    public static final int third_party_licenses = 2131820554;

    private raw() {
    }
  }

  public static final class string {
    public static final int asset_statements = 2131887116;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131887165;

    public static final int default_notification_channel_description = 2131887194;

    public static final int default_notification_channel_name = 2131887195;

    public static final int default_web_client_id = 2131887197;

    public static final int gcm_defaultSenderId = 2131887267;

    public static final int google_api_key = 2131887271;

    public static final int google_app_id = 2131887272;

    public static final int google_crash_reporting_api_key = 2131887273;

    public static final int google_storage_bucket = 2131887274;

    public static final int project_id = 2131887488;

    public static final int title_challenge = 2131887513;

    public static final int title_trade = 2131887514;

    public static final int title_wallet = 2131887515;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_PrexAndroid = 2131952287;

    public static final int Theme_PrexAndroid_OpenSourceLicense = 2131952288;

    public static final int Theme_PrexAndroid_Splash = 2131952289;

    private style() {
    }
  }

  public static final class xml {
    public static final int data_extraction_rules = 2132148225;

    public static final int file_paths = 2132148226;

    public static final int network_security_config = 2132148228;

    public static final int remote_config_defaults = 2132148230;

    private xml() {
    }
  }
}
