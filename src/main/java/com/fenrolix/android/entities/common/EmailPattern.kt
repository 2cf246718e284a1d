package com.fenrolix.android.entities.common

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Address check for the email inputs; callers require a full match.
 */
val EMAIL_PATTERN_REG: Pattern = Patterns.EMAIL_ADDRESS
