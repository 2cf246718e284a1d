package com.fenrolix.core.helpers.tti

/**
 * Extra facts recorded with a page's TTI log, e.g. the page the user came from.
 */
enum class TTIMetaData {
    PREV_PAGE,
}
