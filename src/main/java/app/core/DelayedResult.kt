package app.core

/**
 * A refresh round was begun with this id and must now be started.
 */
class DelayedResult(val generation: Long)
