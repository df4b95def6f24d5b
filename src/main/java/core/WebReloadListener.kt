package core

import app.core.PageModel

/**
 * 缺省页点击重新加载
 */
interface WebReloadListener : PageModel
