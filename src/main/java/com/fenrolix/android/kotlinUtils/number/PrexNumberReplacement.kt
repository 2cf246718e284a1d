/*
 * Each rule maps a PrexNumber to a replacement string when it passes the rule's test (negative,
 * zero, or either) and to null otherwise; none always gives null.
 */
package com.fenrolix.android.kotlinUtils.number

private const val HYPHEN = "-"

val none: (PrexNumber) -> String? = { null }

val replaceNegativeToHyphen: (PrexNumber) -> String? = { number: PrexNumber ->
    if (number.isNegative()) HYPHEN else null
}

val replaceZeroToHyphen: (PrexNumber) -> String? = { number: PrexNumber ->
    if (number.isZero()) HYPHEN else null
}

val replaceNegativeOrZeroToHyphen: (PrexNumber) -> String? = { number: PrexNumber ->
    if (number.isNegative() || number.isZero()) HYPHEN else null
}

val replaceZeroToEmpty: (PrexNumber) -> String? = { number: PrexNumber ->
    if (number.isZero()) "" else null
}

/**
 * Builds the rule at call time, so any placeholder text can stand in for the hyphen.
 */
fun replaceNegativeOrZeroToPlaceholder(placeholder: String): (PrexNumber) -> String? = { number: PrexNumber ->
    if (number.isNegative() || number.isZero()) placeholder else null
}
