/*
 * Holds the request id, language and assist-estimate flag that the action beans extending it
 * inherit together with these accessors.
 */
package com.qualefen.coreservice.client.actionbean;

public class BaseBean {

    /**
     * Reads as 0 until setReqId is called.
     */
    private int reqId;
    private String language;
    /**
     * Starts as true, so the flag stays on unless a caller clears it with
     * setNeedAssistEstimate(false).
     */
    private boolean needAssistEstimate = true;

    public int getReqId() {
        return reqId;
    }

    public void setReqId(int reqId) {
        this.reqId = reqId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 是否根据机器人状态判断需要辅助定位
     */
    public boolean isNeedAssistEstimate() {
        return needAssistEstimate;
    }

    public void setNeedAssistEstimate(boolean needAssistEstimate) {
        this.needAssistEstimate = needAssistEstimate;
    }
}
