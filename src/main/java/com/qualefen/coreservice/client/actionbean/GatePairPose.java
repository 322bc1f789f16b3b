/*
 * Groups a gate identifier with a first and second pose through plain getters and setters. The
 * fields have package access, so classes in this package can also read and write them directly;
 * all three start as null.
 */
package com.qualefen.coreservice.client.actionbean;

public class GatePairPose {

    String gateIdentifier;

    Pose firstPose;

    Pose secondPose;

    public String getGateIdentifier() {
        return gateIdentifier;
    }

    public void setGateIdentifier(String gateIdentifier) {
        this.gateIdentifier = gateIdentifier;
    }

    public Pose getFirstPose() {
        return firstPose;
    }

    public void setFirstPose(Pose firstPose) {
        this.firstPose = firstPose;
    }

    public Pose getSecondPose() {
        return secondPose;
    }

    public void setSecondPose(Pose secondPose) {
        this.secondPose = secondPose;
    }
}
