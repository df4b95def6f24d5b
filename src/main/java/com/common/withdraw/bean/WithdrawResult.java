package com.common.withdraw.bean;

/**
 * What the old withdraw endpoint answers; it is passed on to the page as JSON.
 */
public class WithdrawResult {
    public String money;
    public String msg;
}
