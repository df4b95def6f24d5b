package app.core

import com.daltalin.gm.activity.GMWebActivity

/**
 * 游戏页的引用，供网页请求重新加载游戏时使用
 */
class GameWebActivityRef(val activity: GMWebActivity)
