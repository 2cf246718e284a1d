/*
 * Translates domain-level StringKey values into Android string resources, so code that only knows
 * ResourceHelper can fetch localized text without touching R or Context. A fixed table from key to
 * resource id is built once, when the instance is created. Both getString overloads look the key
 * up in that table, then ask the injected Context to resolve the id, and the second overload also
 * formats arguments into the text. A key with no entry in the table yields an empty string rather
 * than an error.
 */
package com.fenrolix.android.prex.di.implement.helpers

import android.content.Context
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.StringKey
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Holds the application Context rather than an Activity, so resolved text follows the
 * application's resources and configuration, and the helper does not keep any single screen alive.
 */
class ResourceHelperImpl(
    @ApplicationContext private val context: Context
) : ResourceHelper {
    /**
     * Read-only after construction. Only resource ids are stored, so the actual text is looked up
     * again on every getString call. Several keys may point at the same id.
     */
    private val stringKeyMap: Map<StringKey, Int> = buildMap {
        // Account status & messages
        put(StringKey.AccountSuspendedTitle, R.string.Assets_r250401_Account_suspended)
        put(StringKey.DepositUnavailableTitle, R.string.Deposit_r250401_Deposit_unavailable)
        put(StringKey.Enable2FaTitle, R.string.Withdraw_r250401_Secure_account_with_2fa_title)
        put(StringKey.SecurityRestrictionTitle, R.string.Withdraw_r250401_Withdrawal_hold_24h)
        put(StringKey.WithdrawalRestrictionTitle, R.string.Withdraw_r250401_Withdrawal_restriction)
        put(StringKey.WithdrawalUnavailableTitle, R.string.Withdraw_r250401_Withdrawal_unavailable)

        put(StringKey.AddressBookIsFullTitle, R.string.Withdraw_r250401_Your_address_book_is_full)
        put(StringKey.DeleteAddressTitle, R.string.Withdraw_r250401_Delete_this_address_question_mark)

        put(StringKey.ClientNetworkErrorMultilineMsg, R.string.Common_r250401_Unexpected_error_message_multiline)
        put(StringKey.ClientNetworkErrorSinglelineMsg, R.string.Common_r250401_Unexpected_error_message)

        put(StringKey.BonusSuccessfullyConvertedMsg, R.string.Assets_r250401_Bonus_successfully_converted_into_usdt)
        put(StringKey.DepositUnavailableMsg, R.string.Deposit_r250401_Deposit_unavailable_description)
        // The blocked-deposit, blocked-withdrawal and blocked-conversion messages all reuse the
        // suspended-account description, so editing that one resource changes all three.
        put(StringKey.DepositBlockedMsg, R.string.Assets_r250401_Account_suspended_description)
        put(StringKey.WithdrawalBlockedMsg, R.string.Assets_r250401_Account_suspended_description)
        put(StringKey.ConversionBlockedMsg, R.string.Assets_r250401_Account_suspended_description)
        put(StringKey.TFaRequiredMsg, R.string.Withdraw_r250401_Secure_account_with_2fa_description)
        put(StringKey.FirstDepositWithdrawalLimitNotice, R.string.asset_first_deposit_withdrawal_limit_notice)
        put(StringKey.WithdrawalRestrictionMsg, R.string.Withdraw_r250401_Withdrawal_restriction_description)
        put(StringKey.RemainTimeMsg, R.string.Withdraw_r250401_Time_remaining)
        put(StringKey.WithdrawalUnavailableMsg, R.string.Withdraw_r250401_Withdrawal_unavailable_description)

        put(StringKey.AddressBookFullMsg, R.string.Withdraw_r250401_Out_of_space_please_delete_an_old_address_to_add_a_new_one)

        put(StringKey.AddressAddedMsg, R.string.Withdraw_r250401_Address_has_been_added)
        put(StringKey.AddressDeletedMsg, R.string.Withdraw_r250401_Address_has_been_deleted)
        put(StringKey.AddressUpdatedMsg, R.string.Withdraw_r250401_Address_has_been_updated)
        put(StringKey.WhitelistEnabledMsg, R.string.Withdraw_r250401_Whitelist_setting_has_been_enabled)
        put(StringKey.WhitelistDisabledMsg, R.string.Withdraw_r250401_Whitelist_setting_has_been_disabled)

        put(StringKey.ImageSavedToDeviceMsg, R.string.Referral_r250401_Image_saved_to_device_toast)
        put(StringKey.UnableSaveImageMsg, R.string.Referral_r250401_Image_save_failed_toast)

        // Position & trading messages
        put(StringKey.AverageCostUpdatedMsg, R.string.Average_cost_r250401_Update_success_message)
        put(StringKey.RecurringBuySetMsg, R.string.Recurring_buy_r250401_Recurring_buy_set_toast)
        put(StringKey.RecurringBuyMergedMsg, R.string.Recurring_buy_r250401_Recurring_buy_merged_toast)
        put(StringKey.RecurringBuyDeletedMsg, R.string.Recurring_buy_r250401_Recurring_buy_delete_toast)
        put(StringKey.PendingOrderCanceledMsg, R.string.Assets_r250401_Order_canceled_message)
        put(StringKey.AllPositionsClosedMsg, R.string.Position_close_r250401_Close_all_toast)
        put(StringKey.FlipComboSuccessMsg, R.string.Position_flip_r250401_Combo_streak_success_toast)
        put(StringKey.FlipComboResetMsg, R.string.Position_flip_r250401_Combo_streak_reset_toast)
        put(StringKey.FundsAddedMsg, R.string.Position_add_funds_r250401_Funds_added_toast)
        put(StringKey.FundsRemovedMsg, R.string.Position_add_funds_r250401_Funds_removed_toast)
        put(StringKey.LeverageUpdatedMsg, R.string.Position_leverage_r250401_Leverage_updated_toast)
        put(StringKey.LeverageUpdateFailedMsg, R.string.Position_leverage_r250401_Leverage_update_failed_toast)
        put(StringKey.TriggerTimeOrderPlacedMsg, R.string.Trade_r250401_Trigger_time_order_placed_toast)
        put(StringKey.OrderSubmittedMsg, R.string.Trade_r250401_Order_submitted_toast)

        // Common button titles
        put(StringKey.ContactSupportButtonTxt, R.string.Assets_r250401_Contact_support)
        put(StringKey.OkButtonTxt, R.string.Reward_hub_r250213_Ok)
        put(StringKey.ProceedButtonTxt, 2131886443)
        put(StringKey.CloseButtonTxt, R.string.Reward_hub_r250213_Close)
        put(StringKey.DismissButtonTxt, R.string.Convert_r250401_Dismiss)

        put(StringKey.AllowButtonTxt, R.string.Withdraw_r250401_Allow)
        put(StringKey.DenyButtonTxt, R.string.Withdraw_r250401_Deny)
    }

    /**
     * Returns the resource text unformatted. A key missing from the table returns an empty string
     * instead of throwing, so a caller cannot tell a missing mapping from text that is genuinely
     * empty.
     */
    override fun getString(key: StringKey): String {
        val resId = stringKeyMap[key] ?: return ""
        return context.getString(resId)
    }

    /**
     * Uses the same lookup as the single-argument overload, but formats args into the resource
     * with String.format rules. The args must fit the placeholders: for a resource containing one
     * %1$s, passing ("3h") yields the text with 3h substituted, while passing no args throws a
     * MissingFormatArgumentException.
     */
    override fun getString(
        key: StringKey,
        vararg args: Any
    ): String {
        val resId = stringKeyMap[key] ?: return ""
        // The spread operator forwards each element as its own format argument. Without it, the
        // whole array would arrive as a single argument.
        return context.getString(resId, *args)
    }
}
