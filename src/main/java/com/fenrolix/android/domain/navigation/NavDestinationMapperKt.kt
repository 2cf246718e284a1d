@file:JvmName("NavDestinationMapperKt")

package com.fenrolix.android.domain.navigation

// Paths of all page keys.
val NavDestinationPageKeys: List<String> = PageKey.entries.map { it.path }
