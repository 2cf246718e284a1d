/*
 * Turns a RecurringPeriod into text for the recurring-buy screens and into values for analytics.
 * Each helper branches on the Daily, Weekly or Monthly subtype: weekly periods pick a string by a
 * day-of-week number from 1 to 7, and monthly periods pick one by a day-of-month number from 1 to
 * 31. getFrequencyDescription gives the frequency phrase that toRecurringDescription joins after a
 * formatted amount, while getPeriod hands weekly and monthly periods to the two toText overloads
 * for a shorter day label. Unknown subtypes and out-of-range days give an empty string in the
 * display helpers and null in the analytics helpers. Every string is fetched through
 * ResourceProvider at call time, and nothing is cached here.
 */
package com.fenrolix.android.prex.presentations.ui.recurring

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.dayOfMonthText
import com.fenrolix.android.entities.recurring.dayOfWeekText
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.core.base.ResourceProvider

/**
 * Picks one resource string per case: the single Daily string, one of seven weekly strings keyed
 * by dayOfWeek, or one of 31 monthly strings keyed by dayOfMonth. For example, Weekly with
 * dayOfWeek 3 reads the weekly_on_wednesday string. Other subtypes and days outside those ranges
 * return an empty string instead of throwing, so callers must accept blank text.
 */
fun RecurringPeriod.getFrequencyDescription(): String {
    return when (this) {
        is RecurringPeriod.Daily -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Daily)
        is RecurringPeriod.Weekly -> {
            // dayOfWeek: 1 = Monday ... 7 = Sunday
            when(this.dayOfWeek) {
                1 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_weekly_on_monday)
                2 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_weekly_on_tuesday)
                3 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_weekly_on_wednesday)
                4 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_weekly_on_thursday)
                5 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_weekly_on_friday)
                6 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_weekly_on_saturday)
                7 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_weekly_on_sunday)
                else -> ""
            }
        }
        is RecurringPeriod.Monthly -> {
            // Days 29 to 31 have their own strings, and nothing here checks whether that day
            // exists in every month, so a stored 31 is shown as it is.
            when(this.dayOfMonth) {
                1 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_1)
                2 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_2)
                3 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_3)
                4 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_4)
                5 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_5)
                6 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_6)
                7 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_7)
                8 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_8)
                9 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_9)
                10 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_10)
                11 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_11)
                12 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_12)
                13 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_13)
                14 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_14)
                15 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_15)
                16 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_16)
                17 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_17)
                18 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_18)
                19 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_19)
                20 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_20)
                21 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_21)
                22 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_22)
                23 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_23)
                24 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_24)
                25 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_25)
                26 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_26)
                27 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_27)
                28 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_28)
                29 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_29)
                30 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_30)
                31 -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Frequency_monthly_on_date_31)
                else -> ""
            }
        }
        else -> ""
    }
}

/**
 * Uses the same Daily string as getFrequencyDescription, but Weekly and Monthly get the shorter
 * Common day-name and date strings through the toText overloads below, not the recurring-buy
 * frequency phrases.
 */
fun RecurringPeriod.getPeriod(): String {
    return when (this) {
        is RecurringPeriod.Daily -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Daily)
        is RecurringPeriod.Weekly -> {
            // Here this is smart-cast to Weekly, so the call resolves to
            // RecurringPeriod.Weekly.toText and not back into getPeriod.
            toText()
        }
        is RecurringPeriod.Monthly -> {
            toText()
        }
        else -> ""
    }
}

/**
 * Uses the same numbering as getFrequencyDescription, 1 = Monday through 7 = Sunday, and both must
 * keep it so the two labels for one period agree. Any other value, such as 0 or 8, returns an
 * empty string.
 */
fun RecurringPeriod.Weekly.toText(): String {
    return when(this.dayOfWeek) {
        1 -> ResourceProvider.getString(R.string.Common_r250401_Monday)
        2 -> ResourceProvider.getString(R.string.Common_r250401_Tuesday)
        3 -> ResourceProvider.getString(R.string.Common_r250401_Wednesday)
        4 -> ResourceProvider.getString(R.string.Common_r250401_Thursday)
        5 -> ResourceProvider.getString(R.string.Common_r250401_Friday)
        6 -> ResourceProvider.getString(R.string.Common_r250401_Saturday)
        7 -> ResourceProvider.getString(R.string.Common_r250401_Sunday)
        else -> ""
    }
}

/**
 * Maps dayOfMonth 1..31 to the matching Common date string, so 15 reads Date_15. Zero, negative
 * values and values above 31 give an empty string. Keep this range in step with the monthly branch
 * of getFrequencyDescription.
 */
fun RecurringPeriod.Monthly.toText(): String {
    return when(this.dayOfMonth) {
        1 -> ResourceProvider.getString(R.string.Common_r250401_Date_1)
        2 -> ResourceProvider.getString(R.string.Common_r250401_Date_2)
        3 -> ResourceProvider.getString(R.string.Common_r250401_Date_3)
        4 -> ResourceProvider.getString(R.string.Common_r250401_Date_4)
        5 -> ResourceProvider.getString(R.string.Common_r250401_Date_5)
        6 -> ResourceProvider.getString(R.string.Common_r250401_Date_6)
        7 -> ResourceProvider.getString(R.string.Common_r250401_Date_7)
        8 -> ResourceProvider.getString(R.string.Common_r250401_Date_8)
        9 -> ResourceProvider.getString(R.string.Common_r250401_Date_9)
        10 -> ResourceProvider.getString(R.string.Common_r250401_Date_10)
        11 -> ResourceProvider.getString(R.string.Common_r250401_Date_11)
        12 -> ResourceProvider.getString(R.string.Common_r250401_Date_12)
        13 -> ResourceProvider.getString(R.string.Common_r250401_Date_13)
        14 -> ResourceProvider.getString(R.string.Common_r250401_Date_14)
        15 -> ResourceProvider.getString(R.string.Common_r250401_Date_15)
        16 -> ResourceProvider.getString(R.string.Common_r250401_Date_16)
        17 -> ResourceProvider.getString(R.string.Common_r250401_Date_17)
        18 -> ResourceProvider.getString(R.string.Common_r250401_Date_18)
        19 -> ResourceProvider.getString(R.string.Common_r250401_Date_19)
        20 -> ResourceProvider.getString(R.string.Common_r250401_Date_20)
        21 -> ResourceProvider.getString(R.string.Common_r250401_Date_21)
        22 -> ResourceProvider.getString(R.string.Common_r250401_Date_22)
        23 -> ResourceProvider.getString(R.string.Common_r250401_Date_23)
        24 -> ResourceProvider.getString(R.string.Common_r250401_Date_24)
        25 -> ResourceProvider.getString(R.string.Common_r250401_Date_25)
        26 -> ResourceProvider.getString(R.string.Common_r250401_Date_26)
        27 -> ResourceProvider.getString(R.string.Common_r250401_Date_27)
        28 -> ResourceProvider.getString(R.string.Common_r250401_Date_28)
        29 -> ResourceProvider.getString(R.string.Common_r250401_Date_29)
        30 -> ResourceProvider.getString(R.string.Common_r250401_Date_30)
        31 -> ResourceProvider.getString(R.string.Common_r250401_Date_31)
        else -> ""
    }
}

/**
 * Joins the formatted amount and the frequency phrase with a middle dot, so amount text A and
 * phrase F give "A · F". The amount comes from toUsdtAmountString with the USDT unit as suffix and
 * roundingMode false. When the frequency part is empty, because of an unknown subtype or an
 * out-of-range day, the result still ends with the separator.
 */
fun RecurringPeriod.toRecurringDescription(amount: PrexNumber): String {
    val usdtAmount = amount.toUsdtAmountString(roundingMode = false, suffix = PrexNumberUnit.USDT)
    val frequency = getFrequencyDescription()
    return "$usdtAmount · $frequency"
}

/**
 * Returns name() for the three known subtypes and null for any other. This helper uses null for
 * the unknown case, where the display helpers above use an empty string.
 */
fun RecurringPeriod.toAnalyticsFrequency(): String? {
    return when(this) {
        is RecurringPeriod.Daily, is RecurringPeriod.Weekly, is RecurringPeriod.Monthly -> name()
        else -> null
    }
}

/**
 * Daily has no day to report, so it returns null, the same as an unknown subtype. Weekly and
 * Monthly pass dayOfWeekText and dayOfMonthText through unchanged, without the lowercasing that
 * RecurringAID applies to the same values.
 */
fun RecurringPeriod.toAnalyticsRecurAt(): String? {
    return when(this) {
        is RecurringPeriod.Daily -> null
        is RecurringPeriod.Weekly -> dayOfWeekText
        is RecurringPeriod.Monthly -> dayOfMonthText
        else -> null
    }
}
