package app.core

/**
 * 提现流程持有者的标记
 */
interface WithdrawListener
