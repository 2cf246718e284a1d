/*
 * M3 alert dialog action where the title, message and confirm text are required and every other
 * field has a default.
 */
package com.fenrolix.android.domain.domain.message

/**
 * By default there is no dismiss button and no callbacks, and the dialog closes on back press but
 * not on an outside tap.
 */
data class ShowM3AlertDialogAction(
    val title: String,
    val message: String,
    val confirmButtonText: String,
    val dismissOnClickOutside: Boolean = false,
    val dismissOnBackPress: Boolean = true,
    val dismissButtonText: String? = null,
    val onDismissRequest: (() -> Unit)? = null,
    val onConfirmButtonClick: (() -> Unit)? = null,
    val onDismissButtonClick: (() -> Unit)? = null
) : MessageAction()
