package com.garrilix.common.bean;

/** The server's answer to a real-name submission. */
public class RealNameAuthResultBean {
    public Boolean is_adult;
    public PreventAddictionTipBean tip;

    public Boolean is_adult() {
        return is_adult;
    }
}
