/*
 * Warning bottom sheet content, where the default-built shared instance serves as the empty
 * marker.
 */
package com.fenrolix.android.entities.asset

class CurrencyWarningBottomSheetVO(
	val type: CurrencyWarningType? = CurrencyWarningType.NONE,
	val currency: String? = "",
	val blockchainName: String? = "",
	val title: String? = "",
	val description: String? = ""
) {
	enum class CurrencyWarningType {
		CURRENCY_WARNING_TYPE_DEPOSIT,
		CURRENCY_WARNING_TYPE_WITHDRAWAL,
		CURRENCY_WARNING_TYPE_CONVERSION,
		NONE
	}

	/**
	 * A plain class without its own equals, so this checks identity: a separately built default
	 * instance is not empty.
	 */
	fun isEmpty(): Boolean = this == empty

	companion object {
		val empty = CurrencyWarningBottomSheetVO()
	}
}
