/*
 * Describes one gate line by its id and its enter and outer nodes, with a gate id that can be
 * attached later. Two nested value types go with it. CustomVector2d is a mutable 2D point.
 * GatePassingInfo names a gate and gate line and holds the list of points for passing it, a
 * direction flag and a path index. None of the classes validates its input, so null nodes or lists
 * are stored as given.
 */
package com.qualefen.coreservice.client.actionbean;

import com.qualefen.coreservice.bean.GateLineNode;

import java.util.List;

public class GateLineUnit {

    /**
     * enterNode and outerNode are final and set only by the constructor, so a unit cannot be
     * repointed to other nodes after creation.
     */
    private final GateLineNode.Node enterNode;
    private final GateLineNode.Node outerNode;
    /**
     * gateId is not a constructor argument and stays null until setGateId is called.
     */
    private String gateId;
    private int gateLineId;

    /**
     * Takes the line id first, then the enter node and then the outer node; swapping the two node
     * arguments would silently reverse the line's direction as seen through the getters.
     */
    public GateLineUnit(int gateLineId, GateLineNode.Node enterNode, GateLineNode.Node outerNode) {
        this.enterNode = enterNode;
        this.outerNode = outerNode;
        this.gateLineId = gateLineId;
    }

    public GateLineNode.Node getEnterNode() {
        return enterNode;
    }

    public GateLineNode.Node getOuterNode() {
        return outerNode;
    }

    public String getGateId() {
        return gateId;
    }

    public void setGateId(String gateId) {
        this.gateId = gateId;
    }

    public int getGateLineId() {
        return gateLineId;
    }

    public void setGateLineId(int gateLineId) {
        this.gateLineId = gateLineId;
    }

    /**
     * getX and getY read the px and py fields, and toString prints them under those field names.
     */
    public static class CustomVector2d {

        private double px;
        private double py;

        /**
         * Leaves both coordinates at 0.0, giving the point (0, 0) until setX and setY are called.
         */
        public CustomVector2d(){

        }
        public CustomVector2d(double x , double y) {
            this.px = x;
            this.py = y;
        }

        public double getX() {
            return px;
        }

        public void setX(double px) {
            this.px = px;
        }

        public double getY() {
            return py;
        }

        public void setY(double py) {
            this.py = py;
        }


        @Override
        public String toString() {
            return "CustomVector2d{" +
                    "px=" + px +
                    ", py=" + py +
                    '}';
        }
    }

    /**
     * Four constructors cover different subsets of the fields. Whatever a constructor omits keeps
     * its default: pkGateLine 0, isForwardPassing false, pathIndex 0.
     */
    public static class GatePassingInfo {

        private String pkGate;

        private int pkGateLine;

        /**
         * Every constructor and setPassingPoints store the caller's list itself rather than a
         * copy. Later changes to that list therefore show through getPassingPoints.
         */
        private List<CustomVector2d> passingPoints;

        private boolean isForwardPassing;

        private int pathIndex;

        public GatePassingInfo(int pkGateLine , String pkGate, List<CustomVector2d> passingPoints) {
            this.pkGateLine = pkGateLine;
            this.pkGate = pkGate;
            this.passingPoints = passingPoints;
        }

        /**
         * Leaves pkGateLine at 0, the same as the constructor that only adds the direction flag
         * and path index.
         */
        public GatePassingInfo(String pkGate, List<CustomVector2d> passingPoints) {
            this.pkGate = pkGate;
            this.passingPoints = passingPoints;
        }

        public GatePassingInfo(String pkGate, List<CustomVector2d> passingPoints , boolean isForwardPassing , int pathIndex) {
            this.pkGate = pkGate;
            this.passingPoints = passingPoints;
            this.isForwardPassing = isForwardPassing;
            this.pathIndex = pathIndex;
        }

        public GatePassingInfo(int pkGateLine, String pkGate, List<CustomVector2d> passingPoints , boolean isForwardPassing , int pathIndex) {
            this.pkGateLine = pkGateLine;
            this.pkGate = pkGate;
            this.passingPoints = passingPoints;
            this.isForwardPassing = isForwardPassing;
            this.pathIndex = pathIndex;
        }

        public String getPkGate() {
            return pkGate;
        }

        public void setPkGate(String pkGate) {
            this.pkGate = pkGate;
        }

        public int getPkGateLine() {
            return pkGateLine;
        }

        public void setPkGateLine(int pkGateLine) {
            this.pkGateLine = pkGateLine;
        }

        public List<CustomVector2d> getPassingPoints() {
            return passingPoints;
        }

        public void setPassingPoints(List<CustomVector2d> passingPoints) {
            this.passingPoints = passingPoints;
        }

        public boolean isForwardPassing() {
            return isForwardPassing;
        }

        public void setForwardPassing(boolean forwardPassing) {
            isForwardPassing = forwardPassing;
        }

        public int getPathIndex() {
            return pathIndex;
        }

        public void setPathIndex(int pathIndex) {
            this.pathIndex = pathIndex;
        }
    }

}
