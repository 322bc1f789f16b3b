package com.qualefen.coreservice.bean;

import com.qualefen.coreservice.client.actionbean.GateLineUnit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
"2GY-dianti":{                                     等待点名称
        "enterNode": {                                   进入大电梯区域坐标，机器人中心点，至少连续6次才会上报真实坐标值
            "x": 32.699161,
                "y": -19.18011
        },
        "outerNode": {                                    出大电梯区域坐标， 机器人中心点，至少连续6次才会上报真实坐标值
            "x": 32.982559,
                "y": -17.932465
        },
        "gateLines": [                                    门锁线与开关门关系列表
        {
            "lineId": 1,                                          线的ID
                "lineDirection": 0,                             01两向画线,02四向画线,03八向画点
                "leftX": 33.450001,                           左边线开始点
                "leftY": -20.035191,
                "leftNode": {                                       具体节点信息
                "x": 33.450001,
                "y": -19.960001,
                "status": 3                                     节点%0 = 该节点无门检测能力，#1 = 该节点有门检测能力 ，状态 0 = 门关闭，状态 3 = 门打开
            },
                "rightX": 33.450001,                          右边线结束点
                "rightY": -19.510708,
                "rightNode": {
                "x": 33.450001,
                "y": -19.540001,
                "status": 3
            },
            "lt1X": 0,
                    "lt1Y": 0,
                    "lt1Node": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "lt2X": 0,
                    "lt2Y": 0,
                    "lt2Node": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "ltX": 0,
                    "ltY": 0,
                    "ltNode": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "rt1X": 0,
                    "rt1Y": 0,
                    "rt1Node": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "rt2X": 0,
                "rt2Y": 0,
                "rt2Node": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "rtX": 0,
                "rtY": 0,
                "rtNode": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "ltbX": 0,
                    "ltbY": 0,
                    "ltbNode": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "rtbX": 0,
                    "rtbY": 0,
                    "rtbNode": {
                "x": 0,
                "y": 0,
                "status": 0
            }
        },
        {
            "lineId": 2,
                "lineDirection": 0,
                "leftX": 32.82466,
                "leftY": -18.35,
                "leftNode": {
                "x": 32.82466,
                "y": -18.275,
                "status": 0
            },
            "rightX": 32.557358,
                "rightY": -18.35,
                "rightNode": {
                "x": 32.557358,
                "y": -18.275,
                "status": 0
            },
            "lt1X": 0,
                    "lt1Y": 0,
                    "lt1Node": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "lt2X": 0,
                    "lt2Y": 0,
                    "lt2Node": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "ltX": 0,
                    "ltY": 0,
                    "ltNode": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "rt1X": 0,
                    "rt1Y": 0,
                    "rt1Node": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "rt2X": 0,
                "rt2Y": 0,
                "rt2Node": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "rtX": 0,
                "rtY": 0,
                "rtNode": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "ltbX": 0,
                    "ltbY": 0,
                    "ltbNode": {
                "x": 0,
                "y": 0,
                "status": 0
            },
            "rtbX": 0,
                    "rtbY": 0,
                    "rtbNode": {
                "x": 0,
                "y": 0,
                "status": 0
            }
        }
        ]
        }
 */
public class GateLineNode {
    /**
     * Keys are wait point names, as in the top-level key of the example above. The map stays null
     * until the first getLineNode or setLineNode, where checkMap creates it.
     */
    private Map<String , LineNode> gateLineNodeMap;

    /**
     * Holds only a coordinate pair. The status carried by the JSON nodes in the example has no
     * field here, so it is dropped if such JSON is mapped onto this class.
     */
    public static class Node{
        private double x;
        private double y;
        public Node(double x, double y){
            this.x = x;
            this.y = y;
        }
        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }

    /**
     * Gate layout for one wait point. enterNode, outerNode and gateLines are all null until set,
     * so readers must check each one.
     */
    public static class LineNode{
        private Node enterNode;                            // 进入大电梯区域坐标，机器人中心点，至少连续6次才会上报真实坐标值
        private Node outerNode;                            // 出大电梯区域坐标， 机器人中心点，至少连续6次才会上报真实坐标值
        private List<GateLineUnit> gateLines;                  // 门锁线与开关门关系列表

        public Node getEnterNode() {
            return enterNode;
        }

        public void setEnterNode(Node enterNode) {
            this.enterNode = enterNode;
        }

        public Node getOuterNode() {
            return outerNode;
        }

        public void setOuterNode(Node outerNode) {
            this.outerNode = outerNode;
        }

        public List<GateLineUnit> getGateLines() {
            return gateLines;
        }

        public void setGateLines(List<GateLineUnit> gateLines) {
            this.gateLines = gateLines;
        }
    }

    /**
     * Leaves the map unset; every accessor goes through checkMap first.
     */
    public GateLineNode(){

    }

    /**
     * Returns null both for an unknown name and for a name stored with a null LineNode; get alone
     * cannot tell these apart.
     */
    public LineNode getLineNode(String name){
        checkMap();
        return gateLineNodeMap.get(name);
    }

    /**
     * Setting the same name again replaces the earlier LineNode. HashMap also accepts a null name
     * and a null value.
     */
    public void setLineNode(String name, LineNode lineNode){
        checkMap();
        gateLineNodeMap.put(name, lineNode);
    }

    /**
     * Lazy creation keeps get and set working on a fresh instance, or on one whose map field was
     * left unset.
     */
    private void checkMap(){
        if(gateLineNodeMap == null){
            gateLineNodeMap = new HashMap<>();
        }
    }
}
