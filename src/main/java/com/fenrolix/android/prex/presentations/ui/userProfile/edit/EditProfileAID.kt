/*
 * Constant string identifiers for nickname edit screen elements. As const values they are inlined
 * into callers at compile time, so changing one needs those callers recompiled.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit

internal object EditProfileAID {

	const val AccountSetNickTitle: String = "account_set_nick_title"

	const val AccountSetNickTextField: String = "account_set_nick_text_field"

	const val AccountSetNickTextFieldMessageValue: String = "account_set_nick_text_field_message_value"

	const val TextClearIcon: String = "text_clear_icon"

	const val AccountSetNickConfirm: String = "account_set_nick_confirm"

	const val AccountProfileClick: String = "account_profile_click"

	const val XIcon: String = "x_icon"
}
