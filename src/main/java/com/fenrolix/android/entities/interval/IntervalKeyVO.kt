/*
 * Identifies one bar stream by symbol, price series and interval; toString joins them with colons
 * and parse splits them back.
 */
package com.fenrolix.android.entities.interval

data class IntervalKeyVO(
    val symbol: String,
    val intervalDataType: IntervalDataType,
    val interval: Interval
) {
    override fun toString(): String {
        return "$symbol:$intervalDataType:$interval"
    }

    companion object {
        fun parse(value: String): IntervalKeyVO {
            // With limit 3, extra colons stay in the last token, so "X:MID:1:5" yields the
            // interval text "1:5", which Interval.fromValue rejects.
            val tokens = value.split(':', limit = 3)
            if(tokens.size != 3)
                throw IllegalArgumentException("Invalid interval key format.")

            return IntervalKeyVO(
                symbol = tokens[0],
                intervalDataType = IntervalDataType.fromValue(tokens[1]),
                interval = Interval.fromValue(tokens[2])
            )
        }
    }
}
