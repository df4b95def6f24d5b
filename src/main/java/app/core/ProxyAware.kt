package app.core

/**
 * A binding whose taps go through its proxy: ClickDispatcher type 1 delivers the clicked view's
 * number as a PositionClickListener, which lands in handleClick.
 */
interface ProxyAware : PositionClickListener {
    fun handleClick(clickView: Int)

    override fun onClick(position: Int) = handleClick(position)
}
