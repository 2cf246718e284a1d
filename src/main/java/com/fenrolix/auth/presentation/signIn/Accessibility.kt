/*
 * Fixed string identifiers for sign-in screen elements; being const val, each value is a
 * compile-time constant inlined where it is used.
 */
package com.fenrolix.auth.presentation.signIn

/**
 * Internal, so these identifiers are visible only inside this module.
 */
internal object Accessibility {
    const val MenuIcon = "menu_icon"
    const val BackIcon = "back_icon"
    const val GiftIcon = "gift_icon"

    const val SignInBannerNo1 = "sign_in_banner_no1"
    const val SignInMainTitle = "sign_in_main_title"

    // TAB
    const val TabGetStarted = "tab_get_started"
    const val TabSignIn = "tab_sign_in"
    const val TabForgotYourPassword = "tab_forgot_your_password"

    const val SignInTextFieldNo1 = "sign_in_text_field_no1"
    const val SignInTextFieldNo2 = "sign_in_text_field_no2"
    /**
     * Built as the second text field's identifier plus a suffix, tying the icon to that field.
     */
    const val SignInTextFieldNo2HideIcon = "sign_in_text_field_no2_hide_icon"
}
