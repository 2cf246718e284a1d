/*
 * Lets feed item types expose their header data through one shared property.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

interface FeedItemHeaderProvider {
    val header: FeedItemHeader
}
