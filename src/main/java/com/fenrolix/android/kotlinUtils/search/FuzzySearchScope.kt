/*
 * Scores how well one string matches another, treating it as an in-order subsequence and counting
 * matched, skipped and leftover characters. Score orders, scales and adds these counts, so a
 * scoreOf lambda can weight and combine several ratings.
 */
package com.fenrolix.android.kotlinUtils.search

object FuzzySearchScope {
    fun String.rate(
        other: String
    ): Score {
        var a = 0
        var b = 0
        var match = 0
        var mismatch = 0
        var gap = 0
        while (
            a < this.length &&
            b < other.length
        ) {
            // Each character of other either matches the receiver's next unmatched character or
            // counts as a mismatch and a gap. For example, "ac".rate("abc") gives match 2,
            // mismatch 1, gap 1.
            if (this[a] == other[b]) {
                match++
                a++
            } else {
                mismatch++
                gap++
            }
            b++
        }
        // Unmatched receiver characters and the unread tail of other both add to mismatch but not
        // to gap.
        mismatch += this.length - a
        mismatch += other.length - b
        return Score(
            match = match,
            mismatch = mismatch,
            gap = gap
        )
    }

    data class Score(
        val match: Int,
        val mismatch: Int,
        val gap: Int
    ) : Comparable<Score> {
        /**
         * More matches rank higher. With equal matches, fewer mismatches rank higher, then fewer
         * gaps.
         */
        override fun compareTo(other: Score): Int {
            return if (this.match < other.match) -1
            else if (this.match > other.match) 1
            else if (this.mismatch > other.mismatch) -1
            else if (this.mismatch < other.mismatch) 1
            else if (this.gap > other.gap) -1
            else if (this.gap < other.gap) 1
            else 0
        }

        operator fun times(right: Int): Score {
            return Score(
                match = this.match * right,
                mismatch = this.mismatch * right,
                gap = this.gap * right
            )
        }

        operator fun plus(right: Score): Score {
            return Score(
                match = this.match + right.match,
                mismatch = this.mismatch + right.mismatch,
                gap = this.gap + right.gap
            )
        }
    }
}
