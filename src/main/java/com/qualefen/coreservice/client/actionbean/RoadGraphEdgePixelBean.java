/*
 * Describes one road graph edge between a start and an end node, with a driving rule, speed limit,
 * width, cost and scene-type values. Callers fill it through the six-value constructor or the
 * setters, then attach the two nodes with setStartNode and setEndNode. deepCopy needs both nodes
 * and their positions to be set. Scene type is exposed both as the raw int and as a flag.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 连接顶点的路线bean（像素坐标）
 */
public class RoadGraphEdgePixelBean {
    // 边的id
    private int id;
    // 左右侧行驶规范
    private int rule;
    // 边的起始顶点
    private RoadGraphNodeBean startNode;
    // 边的结束顶点
    private RoadGraphNodeBean endNode;
    // 线速度限制
    private double linear_speed_limit = 0;
    // 路径宽度
    private double line_width = 1.4;
    // 逆行代价
    private double retrograde_cost = 5;
    // 泊车代价
    private double parking_cost = 0;
    // 场景类型，非0时 isSceneType() 为 true
    private int scene_type = 0;

    /**
     * Leaves id and rule at 0, both nodes null, and the field defaults in place: line_width 1.4,
     * retrograde_cost 5, the rest 0.
     */
    public RoadGraphEdgePixelBean() {
    }

    /**
     * Neither node nor scene_type is set here, so the nodes stay null and scene_type stays 0 until
     * their setters run.
     */
    public RoadGraphEdgePixelBean(int id, int rule, double linear_speed_limit, double line_width, double retrograde_cost, double parking_cost) {
        this.id = id;
        this.rule = rule;
        this.linear_speed_limit = linear_speed_limit;
        this.line_width = line_width;
        this.retrograde_cost = retrograde_cost;
        this.parking_cost = parking_cost;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public double getLinear_speed_limit() {
        return linear_speed_limit;
    }

    public void setLinear_speed_limit(double linear_speed_limit) {
        this.linear_speed_limit = linear_speed_limit;
    }

    public double getLine_width() {
        return line_width;
    }

    public void setLine_width(double line_width) {
        this.line_width = line_width;
    }

    public double getRetrograde_cost() {
        return retrograde_cost;
    }

    public void setRetrograde_cost(double retrograde_cost) {
        this.retrograde_cost = retrograde_cost;
    }

    public double getParking_cost() {
        return parking_cost;
    }

    public void setParking_cost(double parking_cost) {
        this.parking_cost = parking_cost;
    }

    public RoadGraphNodeBean getStartNode() {
        return startNode;
    }

    public void setStartNode(RoadGraphNodeBean startNode) {
        this.startNode = startNode;
    }

    public RoadGraphNodeBean getEndNode() {
        return endNode;
    }

    public void setEndNode(RoadGraphNodeBean endNode) {
        this.endNode = endNode;
    }

    /**
     * Any nonzero value counts, so 1, 2 or -1 all return true and only 0 returns false.
     */
    public boolean isSceneType() {
        return scene_type != 0;
    }

    public void setSceneType(int scene_type) {
        this.scene_type = scene_type;
    }

    public int getSceneType() {
        return scene_type;
    }

    /**
     * Builds new node and Vector2dBean objects from the x and y of each endpoint, so moving a node
     * of the copy leaves the source edge unchanged. A null start node, end node or position raises
     * NullPointerException.
     */
    public RoadGraphEdgePixelBean deepCopy() {
        RoadGraphEdgePixelBean newEdgePixel = new RoadGraphEdgePixelBean(getId(), getRule(), getLinear_speed_limit(), getLine_width(), getRetrograde_cost(), getParking_cost());
        RoadGraphNodeBean newStartNode = new RoadGraphNodeBean(getStartNode().getId(), new Vector2dBean(getStartNode().getPosition().x, getStartNode().getPosition().y));
        newEdgePixel.setStartNode(newStartNode);
        RoadGraphNodeBean newEndNode = new RoadGraphNodeBean(getEndNode().getId(), new Vector2dBean(getEndNode().getPosition().x, getEndNode().getPosition().y));
        newEdgePixel.setEndNode(newEndNode);
        // The constructor takes no scene type, so it is copied here; without this step the copy
        // would reset to 0.
        newEdgePixel.setSceneType(scene_type);
        return newEdgePixel;
    }

    @Override
    public String toString() {
        return "RoadGraphEdge{" +
                "id=" + id +
                ", rule=" + rule +
                ", startNode=" + startNode +
                ", endNode=" + endNode +
                ", linear_speed_limit=" + linear_speed_limit +
                ", line_width=" + line_width +
                ", retrograde_cost=" + retrograde_cost +
                ", parking_cost=" + parking_cost +
                ", scene_type=" + scene_type +
                '}';
    }
}
