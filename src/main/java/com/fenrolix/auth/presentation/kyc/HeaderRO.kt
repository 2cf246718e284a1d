package com.fenrolix.auth.presentation.kyc

data class HeaderRO(
    val title: String,
    val subtitle: String,
) {
    // Evaluated on access: during construction the instance can never be the shared empty one yet
    val isEmpty: Boolean
        get() = this === empty
    /**
     * Unlike isEmpty, this compares contents and is fixed at construction. It is true only when
     * both strings are non-empty.
     */
    val isVisible = title.isNotEmpty() && subtitle.isNotEmpty()

    companion object {
        val empty = HeaderRO(
            title = "",
            subtitle = "",
        )
    }
}
