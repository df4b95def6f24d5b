/*
 * Data of the permission report response; result stays null when absent.
 */
package com.daltalin.gm.bean

/**
 * 权限上报结果
 */
class YiDunVerifyBean {
    var result: Boolean? = null
}
