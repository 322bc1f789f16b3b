/*
 * Represents a task that can be passed across Android processes through Parcel and reported as a
 * JSON string. Its status, mode and type are ints or strings. A non-null subTaskList marks a
 * compound task, while taskEvent is set on subtasks. Parceling carries the five scalar fields and
 * the subtask array but not taskEvent. toJson turns the status and mode ints into fixed strings
 * and always includes an event_info key.
 */
package com.qualefen.coreservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The default constructor and the Parcel constructor both produce a fully usable object. Nothing
 * here enforces that a taskId is unique.
 */
public class Task implements Cloneable, Parcelable {
    // 任务状态相关定义在这里
    public static final int TASK_STATUS_START = 1; // 任务开始
    public static final int TASK_STATUS_CANCEL = 2; // 任务取消
    public static final int TASK_STATUS_FAIL = 3; // 任务失败
    public static final int TASK_STATUS_FINISH = 4; // 任务完成
    // 任务模式
    public static final int TASK_MODE_FOREGROUND = 1; // 前台任务
    public static final int TASK_MODE_BACKGROUND = 2; // 后台任务

    /**
     * With these defaults, new Task() is a started foreground task with empty type, name and id
     * strings.
     */
    private int status = TASK_STATUS_START; // 任务状态
    private int mode = TASK_MODE_FOREGROUND; // 任务模式
    private String type = ""; // 任务类型
    private String name = ""; // 任务名字
    private String taskId = ""; // 任务ID(每个任务ID都唯一)

    // 如果子任务不为空，则是复合任务
    private TaskEvent[] subTaskList = null;

    // 如果是子任务，则有TaskEvent 其他情况则为 null
    private TaskEvent taskEvent = null;

    public Task() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is status, mode, type, name, taskId, then the subtasks. Both readers depend
     * on this exact order. taskEvent is not written, so it comes back null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel reply, int flags) {
        reply.writeInt(status);
        reply.writeInt(mode);
        reply.writeString(type);
        reply.writeString(name);
        reply.writeString(taskId);
        reply.writeTypedArray(subTaskList, 0);
    }

    /**
     * Mirrors writeToParcel field by field. It does not touch taskEvent, so any event already set
     * on this object is kept.
     */
    public void readFromParcel(Parcel reply) {
        status = reply.readInt();
        mode = reply.readInt();
        type = reply.readString();
        name = reply.readString();
        taskId = reply.readString();
        subTaskList = reply.createTypedArray(TaskEvent.CREATOR);
    }

    /**
     * This is the constructor that CREATOR uses. It has to stay in step with writeToParcel just as
     * readFromParcel does.
     */
    protected Task(Parcel in) {
        status = in.readInt();
        mode = in.readInt();
        type = in.readString();
        name = in.readString();
        taskId = in.readString();
        subTaskList = in.createTypedArray(TaskEvent.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild Task objects and arrays of them from a
     * Parcel.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public TaskEvent[] getSubTaskList() {
        return subTaskList;
    }

    public void setSubTaskList(TaskEvent[] subTaskList) {
        this.subTaskList = subTaskList;
    }

    public TaskEvent getTaskEvent() {
        return taskEvent;
    }

    public void setTaskEvent(TaskEvent taskEvent) {
        this.taskEvent = taskEvent;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        // Compares status, mode, type, name and taskId, then compares subTaskList element by
        // element. taskEvent is ignored, so two tasks that differ only in their event are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Task task = (Task) o;
        return status == task.status && mode == task.mode && Objects.equals(type, task.type) && Objects.equals(name, task.name) && Objects.equals(taskId, task.taskId) && Arrays.equals(subTaskList, task.subTaskList);
    }

    @Override
    public int hashCode() {
        // subTaskList is left out of the hash. That is still consistent with equals, because tasks
        // that are equal always match on the five hashed fields.
        return Objects.hash(status, mode, type, name, taskId);
    }

    /**
     *  "status": "task_status_start", "task_status_cancel", "task_status_fail", "task_status_finish"
     *  "mode": "mode_foreground", "mode_background"
     * @return success string
     */
    public String toJson() {
        JSONObject json = new JSONObject();

        String tempStatus = "";

        // Any status outside 1–4 is written as task_status_start. For example, a status of 7
        // produces "task_status_start".
        switch (this.status) {
            case TASK_STATUS_START:
                tempStatus = "task_status_start";
                break;
            case TASK_STATUS_CANCEL:
                tempStatus = "task_status_cancel";
                break;
            case TASK_STATUS_FAIL:
                tempStatus = "task_status_fail";
                break;
            case TASK_STATUS_FINISH:
                tempStatus = "task_status_finish";
                break;
            default:
                tempStatus = "task_status_start";
                break;
        }

        try {
            json.put("task_status", tempStatus);
            json.put("task_id", taskId);
            json.put("task_name", name);
            json.put("task_type", type);
            // Any mode other than 2 is reported as foreground. For example, a mode of 0 produces
            // "mode_foreground".
            json.put("task_mode", mode == TASK_MODE_BACKGROUND ? "mode_background": "mode_foreground");

            // The sub_task_list key appears only when the array is non-null. An empty array
            // produces [].
            if (subTaskList != null) {
                JSONArray subJson = new JSONArray();
                for(TaskEvent event : subTaskList) {
                    // The TaskEvent object itself is added here, whereas event_info below uses
                    // toJson().
                    subJson.put(event);
                }
                json.put("sub_task_list", subJson);
            }

            // This key is always present. It holds an empty string when the task has no event.
            json.put("event_info", this.taskEvent == null ? "" : this.taskEvent.toJson());
        } catch (JSONException e) {
            // On failure, the stack trace is printed and whatever was already put into json is
            // still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public String toString() {
        // Each call to toString builds a new JSON string, so logging a Task carries the full cost
        // of serialization.
        return toJson();
    }
}
