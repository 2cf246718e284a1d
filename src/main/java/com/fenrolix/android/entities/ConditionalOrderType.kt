/*
 * Four conditional order kinds in camel case; ConditionalOrderTypeDto has no Open entry.
 */
package com.fenrolix.android.entities

enum class ConditionalOrderType {
 Open, PositionTp, PositionSl,Invalid
}
