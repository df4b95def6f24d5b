package app.core

/**
 * No refresh round to start: one is already running.
 */
object IdleResult
