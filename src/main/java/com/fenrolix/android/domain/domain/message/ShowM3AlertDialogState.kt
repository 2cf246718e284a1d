/*
 * Describes one alert dialog as a MessageState: its texts, dismissal options and optional
 * callbacks.
 */
package com.fenrolix.android.domain.domain.message

/**
 * Defaults let back press dismiss the dialog but not outside clicks; a null callback means no
 * handler.
 */
data class ShowM3AlertDialogState(
    val title: String,
    val message: String,
    val confirmButtonText: String,
    val dismissOnClickOutside: Boolean = false,
    val dismissOnBackPress: Boolean = true,

    val dismissButtonText: String? = null, // Dismiss 버튼을 표시하려면 텍스트 입력

    val onDismissRequest: (() -> Unit)? = null,
    val onConfirmButtonClick: (() -> Unit)? = null,
    val onDismissButtonClick: (() -> Unit)? = null, // Dismiss 버튼 클릭 콜백
) : MessageState()
