/*
 * Names two ad hoc event kinds: an urgent A/B test reload, and Unknown.
 */
package com.fenrolix.android.entities.adhoc

enum class AdhocPublicVO {
    ReloadABTestUrgently,
    Unknown
}
