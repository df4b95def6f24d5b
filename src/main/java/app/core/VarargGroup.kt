package app.core

/** Items given together as varargs, with their flags. */
class VarargGroup(val items: Array<out GroupItem>, val flags: Int)
