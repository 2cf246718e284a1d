/*
 * Twenty-three my-page menu entries as plain constants. Inserting a value shifts the ordinal of
 * every later one.
 */
package com.fenrolix.core.domain.my

enum class MyPageMenuType {
    CHANGE_PASSWORD,
    BIOMETRIC,
    IDENTITY_VERIFICATION,
    NOTICE,
    PROMOTIONS,
    GUIDE,
    CONTRACTS,
    FAQ,
    CONTACT_US,
    TERMS_OF_USE,
    PRIVACY_POLICY,
    OPEN_SOURCE,
    VERSION,
    TRADING_COMPETITION,
    HISTORY,
    INVITE_FRIENDS,
    CLOSE_ACCOUNT,
    ENABLE_DISABLE_CONFIRMATION,
    DISPLAYED_LEVERAGE,
    PASSKEY,
    POSITION_MODES,
    LANGUAGE,
    PIP_MODE,
}
