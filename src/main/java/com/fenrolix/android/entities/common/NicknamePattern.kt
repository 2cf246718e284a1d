package com.fenrolix.android.entities.common

import java.util.regex.Pattern

/**
 * Characters a nickname may hold: letters, numbers and the special characters "-", "_" and ".".
 * Callers require a full match.
 */
val NICKNAME_PATTERN_REG: Pattern = Pattern.compile("[a-zA-Z0-9._-]+")
