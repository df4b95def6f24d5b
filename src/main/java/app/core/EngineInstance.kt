package app.core

/**
 * The shared network engine instance handed out by EngineProvider.
 */
class EngineInstance
