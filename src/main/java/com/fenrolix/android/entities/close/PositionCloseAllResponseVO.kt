package com.fenrolix.android.entities.close

data class PositionCloseAllResponseVO(
    val positions: List<PositionCloseAllResponseItemVO>
)

/**
 * Returns null when every position succeeded or the list is empty. Otherwise all three counts are
 * kept, including successes, so the dialog text can mention them.
 */
fun PositionCloseAllResponseVO.checkError(): PositionCloseAllErrorVO? {
    var error: PositionCloseAllErrorVO? = null
    var succeededCount = 0
    var partialClosedCount = 0
    var failedCount = 0

    this.positions.forEach {
        // The when is exhaustive over Status, so a new status will not compile until it is put in
        // one of these buckets.
        when (it.status) {
            // 성공
            PositionCloseAllResponseItemVO.Status.Success -> succeededCount++
            // 부분 성공
            PositionCloseAllResponseItemVO.Status.PartiallyFilled -> partialClosedCount++
            // 기타 상황
            PositionCloseAllResponseItemVO.Status.InsufficientLiquidity,
            PositionCloseAllResponseItemVO.Status.InvalidOrderStatus,
            PositionCloseAllResponseItemVO.Status.Unknown -> failedCount++
        }
    }

    // PartiallyFiled or Error(InsufficientLiquidity, InvalidOrderStatus, Unknown)
    if ((partialClosedCount > 0 || failedCount > 0)) {
        error = PositionCloseAllErrorVO(
            succeededCount = succeededCount,
            partialClosedCount = partialClosedCount,
            failedCount = failedCount,
        )
    }

    return error
}

/**
 * Example: 2 partial, 1 failed and 3 succeeded gives "2 partially closed, 1 failed to close, and 3
 * successful".
 */
val PositionCloseAllErrorVO.errorDialogTitle: String
    get() {
        // 실패
        // - 실패 I. 전부 실패
        if (this.partialClosedCount == 0 && this.failedCount > 0) {
            // 일부 성공 I. 1개 아상 실패, 전부 실패
            if (this.succeededCount > 0) {
                return "${this.failedCount} out of ${this.total} positions failed to close"
            } else {
                return "Failed to close positions"
            }
        }
        // Partially Filled
        // - 부분 성공 I. 부분 성공만 있는 경우
        else if (this.partialClosedCount > 0 && this.failedCount == 0 && this.succeededCount == 0) {
            return "All positions partially closed"
        }

        // 복합적인 상황
        val builder = StringBuilder()
        if (this.partialClosedCount > 0) {
            builder.append("${this.partialClosedCount} partially closed")
        }

        if (this.failedCount > 0) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append("${this.failedCount} failed to close")
        }

        if (this.succeededCount > 0) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            // "and " is added only after a failed count. Partial plus success reads "2 partially
            // closed, 3 successful".
            if (this.failedCount > 0) {
                builder.append("and ")
            }
            builder.append("${this.succeededCount} successful")
        }

        return builder.toString()
    }

/**
 * The final else covers the failed-only cases, because checkError only builds this object when the
 * partial or failed count is above zero.
 */
val PositionCloseAllErrorVO.errorDialogMessage: String
    get() {
        // 공통 Message I.
        // - 일부 성공 II. 1개 이상 부분 성공
        if (this.succeededCount > 0 && this.failedCount == 0  && this.partialClosedCount > 0) {
            return "Some of the positions partially closed due to current market conditions.\n" +
                    "Please retry to close."
        }
        // 공통 Message II.
        // - 부분 성공 II. 1개 이상 부분 성공, 1개 이상 실패, 0개 이상 성공
        // - 실패 II. 1개 이상 부분 성공, 1개 이상 실패
        else if (this.succeededCount == 0 && this.failedCount > 0 && this.partialClosedCount > 0) {
            return "Some of the positions partially closed or failed due to current market conditions.\n" +
                    "Please retry to close."
        } else if (this.succeededCount > 0 && this.failedCount > 0 && this.partialClosedCount > 0) {
            return "Some of the positions partially closed or failed due to current market conditions.\n" +
                    "Please retry to close."
        }
        // 공통 Message III.
        // - 부분 성공 I. 부분 성공만 있는 경우
        else if (this.succeededCount == 0 && this.failedCount == 0 && this.partialClosedCount > 0) {
            return "All positions partially closed due to current market conditions.\n" +
                    "Please retry to close."
        } else {
            return "An error occurred while closing positions. Please try again."
        }
    }
