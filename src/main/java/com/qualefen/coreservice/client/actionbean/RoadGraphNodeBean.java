/*
 * Holds a road graph vertex as an int id plus a Vector2dBean position, and can copy itself along
 * with its own position object.
 */
package com.qualefen.coreservice.client.actionbean;

/**
 * 道路顶点信息（像素坐标）
 */
public class RoadGraphNodeBean {
    private int id;
    private Vector2dBean position;

    public RoadGraphNodeBean() {
    }

    /**
     * Keeps the given position object itself, so later changes to it show through this node.
     */
    public RoadGraphNodeBean(int id, Vector2dBean position) {
        this.id = id;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Vector2dBean getPosition() {
        return position;
    }

    public void setPosition(Vector2dBean position) {
        this.position = position;
    }

    /**
     * Needs a non-null position, otherwise NullPointerException.
     */
    public RoadGraphNodeBean deepCopy() {
        RoadGraphNodeBean newNode = new RoadGraphNodeBean(getId(), new Vector2dBean(getPosition().x, getPosition().y));
        return newNode;
    }

    @Override
    public String toString() {
        return "RoadGraphNodeBean{" +
                "id=" + id +
                ", position=" + position +
                '}';
    }
}
