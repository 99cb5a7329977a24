/*
 * Itinerary entry built in a single constructor call with no setters; start time, end time and
 * content are stored as given, including null.
 */
package com.zenvania.xingshanle.bean.helper;

/**
 * 一条行程：开始时间、结束时间与内容
 */
public class TripBean {
    private String startTime;
    private String endTime;
    private String content;

    public TripBean(String startTime, String endTime, String content) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }
}
