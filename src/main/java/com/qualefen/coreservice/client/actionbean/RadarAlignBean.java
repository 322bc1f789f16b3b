/*
 * Carries the settings of one alignment action as plain properties: a destination string, a
 * start-align timeout, a retry delay, a navigation timeout and a retry flag. Each setter stores
 * its value unchanged with no range check, so zero or negative timeouts pass through as given.
 */
package com.qualefen.coreservice.client.actionbean;

public class RadarAlignBean extends BaseBean {
    private String destination;
    private long startAlignTimeout = 60 * 1000;
    private long retryDelayTime = 1000;
    private long navigationTimeout = 30 * 1000;
    private boolean isNeedRetry = true;

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public long getStartAlignTimeout() {
        return startAlignTimeout;
    }

    public void setStartAlignTimeout(long timeout) {
        this.startAlignTimeout = timeout;
    }

    public long getRetryDelayTime() {
        return retryDelayTime;
    }

    public void setRetryDelayTime(long time) {
        this.retryDelayTime = time;
    }

    public long getNavigationTimeout() {
        return navigationTimeout;
    }

    public void setNavigationTimeout(long timeout) {
        this.navigationTimeout = timeout;
    }

    public boolean getIsNeedRetry() {
        return isNeedRetry;
    }

    public void setIsNeedRetry(boolean isNeedRetry) {
        this.isNeedRetry = isNeedRetry;
    }

    @Override
    public String toString() {
        // The output labels startAlignTimeout under the key radarAlignTimeout, so logs show that
        // name rather than the field's.
        return "RadarAlignBean{" + "destination=" + destination + ", radarAlignTimeout=" + startAlignTimeout + ", retryDelayTime=" + retryDelayTime + ", navigationTimeout=" + navigationTimeout + ", isNeedRetry=" + isNeedRetry + "}";
    }
}
