/*
 * Handles the trigger date and time fields on the shared PerpOrderModel. It opens a date picker
 * and writes the chosen date or time into inputDateTime. Date and time are applied separately,
 * through applyDate and applyTime.
 */
package com.fenrolix.order.presentation.open.perp.trigger.time

import com.fenrolix.android.domain.domain.message.ShowDatePickerDialogAction
import com.fenrolix.android.kotlinUtils.datetime.toLocalDate
import com.fenrolix.order.entities.open.common.applyDate
import com.fenrolix.order.entities.open.common.applyTime
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.dateTimeConfigVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

internal class TimeInputFieldUserActionImpl(private val model: PerpOrderModel) :
    TimeInputFieldUserAction {

    override fun onDateSelected() {
        val selectedDate: LocalDate = model.vo.dateTimeConfigVO.triggerDate
        // The current triggerDate goes to the picker as midnight UTC millis, which matches the UTC
        // read-back in the callback and in SelectableDatePredicates.
        val initialSelectedDateMillis =
            selectedDate.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
        val dayAfter = model.vo.dateTimeConfigVO.dayAfter
        val selectableDates: (Long) -> Boolean = SelectableDatePredicates.dayAfter(
            days = dayAfter
        )

        // The picker result arrives later. The callback reads model.vo again at that point, so the
        // date is applied to the state current then, not to one captured here.
        model.dispatch(
            ShowDatePickerDialogAction(
                initialSelectedDateMillis,
                selectableDates
            ) { utcTimeMillis: Long ->
                val newDate: LocalDate =
                    Instant.fromEpochMilliseconds(utcTimeMillis).toLocalDate(TimeZone.UTC)
                val newVO = model.vo.inputDateTime.applyDate(newDate)
                model.updateVO {
                    copy(inputDateTime = newVO)
                }
            }
        )
    }

    override fun onTimeChanged(time: LocalTime) {
        // Only the time part changes here, and the date comes in through applyDate from the
        // picker.
        val newVO = model.vo.inputDateTime.applyTime(time)
        model.updateVO {
            copy(inputDateTime = newVO)
        }
    }
}
