/*
 * Declares a marker type that cannot be instantiated, because its constructor is private and its
 * body is empty.
 */
package app.core

class DefaultArgsMarker private constructor() {

}
