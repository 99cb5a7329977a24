/*
 * Pairs a fee pid with its title; both stay null until assigned.
 */
package com.zenvania.xingshanle.bean.helper;

/**
 * fee_ids 中的一项费用选择
 */
public class FeeId {
    private String pid;
    private String title;

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }
}
