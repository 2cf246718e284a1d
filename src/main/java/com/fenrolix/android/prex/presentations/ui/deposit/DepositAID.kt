/*
 * Keeps fixed string keys in one internal object, so every caller in the module uses the same
 * spelling; the values are used exactly as written, and one function builds numbered keys of the
 * same form at runtime.
 */
package com.fenrolix.android.prex.presentations.ui.deposit

internal object DepositAID {
    const val xIcon = "x_icon"

    const val backIcon = "back_icon"

    const val depositCopiedMemo = "deposit_copied_memo"
    const val depositCopiedDestinationTag = "deposit_copied_destination_tag"
    const val depositAddressCopiedNo1 = "deposit_address_copied_no1"
    const val depositTargetName ="deposit_target_name"

    const val depositCopyAddress = "deposit_copy_address"

    const val btmsSelectNetworkNo1No1 = "btms_select_network_no1_no1"
    const val btmsSeelectNetworkTitle = "btmsSeelect_network_title"

    /**
     * The index goes straight into the key: no = 2 gives "btms_select_network_no2", and no = 1
     * gives "btms_select_network_no1", which is not the value of btmsSelectNetworkNo1No1.
     */
    fun btmsSelectNetworkAID(no: Int) = "btms_select_network_no${no}"

    const val depositNetwortValueNo1="deposit_networt_value_no1"
    const val depositNetwortValueNo2="deposit_networt_value_no2"

    const val depositNetworkNo1="depositNetwortNo1"

    const val networkCongestedTitle = "network_congested_title"
    const val networkCongestedDesc ="network_congested_desc"

    const val depositMemoValue = "deposit_memo_value"
    const val depositTagValue = "deposit_tag_value"
    const val depositAddress = "deposit_address"
    const val depositConfirmationValue = "deposit_confirmation_value"

    const val depositErrorMessageAddress = "deposit_error_message_address"
    const val depositErrorMessageMemo = "deposit_error_message_memo"
    const val depositErrorMessageTag = "deposit_error_message_tag"
}
