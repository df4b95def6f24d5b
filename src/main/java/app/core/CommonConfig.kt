/*
 * Holds one process-wide, untyped, mutable controller reference, null until something assigns it.
 */
package app.core

object CommonConfig {
    var mController: Any? = null
}
