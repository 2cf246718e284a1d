package com.fenrolix.android.domain.domain.message

/**
 * Lambdas compare by reference; onDateSelected gets only a picked (non-null) date, as the state holds it.
 */
data class ShowDatePickerDialogAction(
    val initialSelectedDateMillis: Long,
    val isDateSelectable: (Long) -> Boolean,
    val onDateSelected: (Long) -> Unit,
) : MessageAction()
