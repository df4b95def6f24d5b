/*
 * Filled by the withdraw-record request; all fields but total are nullable, and total starts at 0.
 */
package com.daltalin.gm.bean

/**
 * 提现记录一页：list 为记录，total 为总条数
 */
class WithdrawRecordBean {
    var total: Int = 0
    var list: List<Record>? = null

    class Record {
        var title: String? = null
        var money: String? = null
        var time: String? = null
        var status: String? = null
    }
}
