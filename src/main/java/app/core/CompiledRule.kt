package app.core

/** Rule holding its [type] plus a value [hash] compiled from the rule source. */
class CompiledRule(val type: Int, source: String) {
    private val hash: Int = compile(type, source)

    companion object {
        private fun compile(type: Int, source: String): Int = 31 * type + source.hashCode()
    }
}
