/*
 * Nested classes group plain data holders for a paged wallet history read. Get.OutputDto wraps
 * previous/next page flags around a list of OutputHistoryDto records.
 */
package com.fenrolix.android.entities

class WalletHistory {

    class Get {
        /**
         * @ai summary: output
         * */
        data class OutputDto(
            val hasPrev: Boolean,
            val hasNext: Boolean,
            val history: List<OutputHistoryDto>,
        )

        /**
         * Fee and amounts stay as raw Strings, so no numeric parsing or rounding happens here. The
         * four nullable fields may be absent on any record.
         */
        data class OutputHistoryDto(
            val id: String,
            val destAddress: String,
            val blockchainName: String,
            val currency: String,
            val transferState: TransferStateDto,
            val transferType: String,
            val fee: String,
            val netAmount: String,
            val totalAmount: String,
            val mediumType: String,
            val adminNote: String?,
            val createdAt: Long,
            val completedAt: Long?,
            val confirmations: Int?,
            val txid: String?
        )
    }
}
