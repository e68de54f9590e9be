/*
 * Holds one bottom bar tab's title, icon resource ids, index and mutable selection flag.
 */
package com.pellenex.freelivetv.movies.models

data class BottomBarTabItem(
    val title: String = "",
    val selectedIcon: Int = 0,
    val unSelectedIcon: Int = 0,
    var isSelected: Boolean = false,
    val position: Int = 0
)
