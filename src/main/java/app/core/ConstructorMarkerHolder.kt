/*
 * Empty class with only a private constructor, so nothing outside can instantiate it.
 */
package app.core

class ConstructorMarkerHolder private constructor()
