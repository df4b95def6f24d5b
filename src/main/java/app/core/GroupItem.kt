package app.core

/** An item of a VarargGroup. */
interface GroupItem
