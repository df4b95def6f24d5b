/*
 * Implementers supply onReload, the error page's only action.
 */
package app.core

/**
 * 缺省页（网络错误页）的模型：点击后重新加载
 */
interface PageModel {
    fun onReload()
}
