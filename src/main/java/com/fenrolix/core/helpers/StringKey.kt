/*
 * Identifiers for user-facing strings that are passed to ResourceHelper.getString, grouped as
 * titles, messages, toast messages and button labels. The entries hold no text or fields
 * themselves, so the text lives wherever getString resolves them. Code that stores or compares
 * these keys depends only on their names and declaration order.
 */
package com.fenrolix.core.helpers

enum class StringKey {
    // Titles
    AccountSuspendedTitle,
    DepositUnavailableTitle,
    Enable2FaTitle,
    SecurityRestrictionTitle,
    WithdrawalRestrictionTitle,
    WithdrawalUnavailableTitle,
    AddressBookIsFullTitle,
    DeleteAddressTitle,

    // Messages with string
    ClientNetworkErrorMultilineMsg,
    ClientNetworkErrorSinglelineMsg,

    // Messages
    BonusSuccessfullyConvertedMsg,
    DepositUnavailableMsg,
    DepositBlockedMsg,
    WithdrawalBlockedMsg,
    ConversionBlockedMsg,
    TFaRequiredMsg,
    FirstDepositWithdrawalLimitNotice,
    WithdrawalRestrictionMsg,
    RemainTimeMsg,
    WithdrawalUnavailableMsg,
    AddressBookFullMsg,
    AddressAddedMsg,
    AddressDeletedMsg,
    AddressUpdatedMsg,
    WhitelistEnabledMsg,
    WhitelistDisabledMsg,
    ImageSavedToDeviceMsg,
    UnableSaveImageMsg,

    // Toast messages
    AverageCostUpdatedMsg,
    RecurringBuySetMsg,
    RecurringBuyMergedMsg,
    RecurringBuyDeletedMsg,
    PendingOrderCanceledMsg,
    AllPositionsClosedMsg,
    FlipComboSuccessMsg,
    FlipComboResetMsg,
    FundsAddedMsg,
    FundsRemovedMsg,
    LeverageUpdatedMsg,
    LeverageUpdateFailedMsg,
    TriggerTimeOrderPlacedMsg,
    OrderSubmittedMsg,

    //Buttons
    ContactSupportButtonTxt,
    OkButtonTxt,
    ProceedButtonTxt,
    CloseButtonTxt,
    DismissButtonTxt,
    AllowButtonTxt,
    DenyButtonTxt;
}
