/*
 * Lists fifteen UI component kinds; their ordinals and entries follow this declaration order.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

enum class SystemComponents {
    Colors,
    TypeScale,
    Icon,
    Button,
    TextButton,
    CheckBox,
    RadioButton,
    Toggle,
    Spinner,
    TopAppBar,
    Badge,
    StatusBadge,
    Tabs,
    SegmentedControl,
    IconButton,
    ;
}
