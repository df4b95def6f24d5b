package app.core

/** Options of a given type; DeviceUtils3.createDefaultOptions makes type 0. */
class DefaultOptions(val type: Int)
