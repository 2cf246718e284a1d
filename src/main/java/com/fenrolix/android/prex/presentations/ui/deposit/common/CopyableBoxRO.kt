/*
 * Models the content of a copyable deposit box as a sealed set of variants sharing a title, value,
 * optional error and placeholder flag; the address variant adds validity and load-failure flags.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

sealed interface CopyableBoxRO {
    val title: String
    val value: String
    val errorMessage: String?
    val showPlaceHolder: Boolean
    /**
     * Derived from value alone, so a box with a title but an empty value still reports false.
     */
    val isNotEmpty: Boolean
        get() = value.isNotEmpty()

    data class Memo(
        override val title: String,
        override val value: String,
        override val errorMessage: String?,
        override val showPlaceHolder: Boolean,
    ) : CopyableBoxRO

    data class Tag(
        override val title: String,
        override val value: String,
        override val errorMessage: String?,
        override val showPlaceHolder: Boolean,
    ) : CopyableBoxRO

    data class Address(
        override val title: String,
        override val value: String,
        override val errorMessage: String?,
        override val showPlaceHolder: Boolean,
        val hasValidAddress: Boolean,
        val isFailedToLoadAddress: Boolean,
    ) : CopyableBoxRO

    /**
     * Shows the placeholder with blank text and no error; isNotEmpty is false because value is
     * empty.
     */
    data object Empty : CopyableBoxRO {
        override val title: String = ""
        override val value: String = ""
        override val errorMessage: String? = null
        override val showPlaceHolder: Boolean = true
    }
}
