/*
 * Message state for a date picker, holding its starting date, a per-date selectability test and a
 * selection callback.
 */
package com.fenrolix.android.domain.domain.message

data class ShowDatePickerDialogState(
    val initialSelectedDateMillis: Long,
    val isDateSelectable: (Long) -> Boolean,
    val onDateSelected: (Long) -> Unit,
) : MessageState()
