package com.fenrolix.android.domain.domain.message

/**
 * Lambdas compare by reference; onDateSelected must handle a null date.
 */
data class ShowDatePickerDialogAction(
    val initialSelectedDateMillis: Long,
    val isDateSelectable: (Long) -> Boolean,
    val onDateSelected: (Long?) -> Unit,
) : MessageAction()
