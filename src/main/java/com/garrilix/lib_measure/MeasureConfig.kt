package com.garrilix.lib_measure

/** Settings of the measuring tool; inputValue is the number typed in its input box. */
class MeasureConfig {
    @JvmField
    var inputValue: Int = 0
}
