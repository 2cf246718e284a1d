/*
 * Three-way sign category for PnL amounts and percentages, after rounding.
 */
package com.fenrolix.core.ext

enum class PnlStatus { PLUS, MINUS, ZERO }
