package com.qualefen.coreservice.client;

/**
 * Every member is a compile-time String or int constant, so javac copies the value into each class
 * that uses it. After changing a value, recompile every user, or old and new builds will disagree
 * on the key. The class has no state and is only a holder for these names.
 */
public class Definition {
    public static final String JSON_CAN_PRO_IOB_EFFECT = "json_can_pro_iob_effect";
    public static final String JSON_CAN_PRO_ZCB_EFFECT = "json_can_pro_zcb_effect";

    /**
     * This value is upper case, unlike the lower-case keys around it. JSON keys are
     * case-sensitive, so a reader must look up exactly this spelling. Sharing the constant keeps
     * both sides matched.
     */
    public static final String JSON_CAN_TRAY_LED_EFFECT = "JSON_CAN_TRAY_LED_EFFECT"; // 托盘灯
    public static final String JSON_CAN_TRAY_LIGHT_EFFECT = "json_can_tray_light_effect"; // 托盘灯
    public static final String JSON_CAN_TRAY_AUTO_LED_EFFECT = "json_can_tray_auto_led_effect"; // 底盘灯效自控

    public static final String JSON_CAN_LED_EFFECT = "json_can_led_effect";
    /**
     * This key is "lock_enable", not "enable". A lock flag and a remote or switch flag can
     * therefore sit in the same object without overwriting each other.
     */
    public static final String JSON_CAN_LOCK_ENABLE = "lock_enable";
    /**
     * Same text as JSON_CAN_MULTI_FUNC_SWITCH_ENABLE, so the two constants are interchangeable on
     * the wire. If both were put into one JSONObject, the later put would replace the earlier one.
     */
    public static final String JSON_CAN_REMOTE_ENABLE = "enable";

    /**
     * The value "type" is also used by JSON_NAVI_TYPE, JSON_LAMP_TYPE and the deprecated
     * JSON_LAMB_TYPE. A payload can carry only one of them at a time.
     */
    public static final String JSON_CAN_MULTI_FUNC_SWITCH_TYPE = "type"; // 功能键类型 预定开关或自定义开关
    public static final String JSON_CAN_MULTI_FUNC_SWITCH_STATE = "state"; // 功能键状态
    public static final String JSON_CAN_MULTI_FUNC_SWITCH_ENABLE = "enable"; // 使能

    public static final String JSON_CAN_OTA_START_RESULT = "start_result"; // 固件升级启动结果
    public static final String JSON_CAN_OTA_START_ERR_MSG = "error_message"; // 固件升级启动错误信息
    public static final String JSON_CAN_BOARD_APP_VERSION = "board_app_version"; // CAN板app升级版本号

    public static final String JSON_CAN_GET_ELECTRIC_DOOR_STATUS = "json_can_get_electric_door_status";//获取电动门状态

    public static final String JSON_CAN_ELECTRIC_DOOR_CTRL = "json_can_electric_door_ctrl"; // 整机control电动门的信息

    public static final String JSON_CAN_FILE_PATH = "file_path"; // 固件升级资源文件路径
    public static final String JSON_CAN_UI_LEVEL = "ui_level"; // 底屏UI等级
    public static final String JSON_CAN_DOOR_STATUS = "door_status";
    public static final String JSON_CAN_DOOR_TYPE = "door_type";


    public static final String JSON_CAN_XD_POWER = "param_xd_power";
    public static final String JSON_CAN_XD_RANK = "param_xd_rank";
    /**
     * The rank values form an ordered scale from 0 to 2. Any value outside this range has no
     * constant here.
     */
    public static final int JSON_CAN_XD_RANK_CLOSE = 0;
    public static final int JSON_CAN_XD_RANK_OPEN_SMALL = 1;
    public static final int JSON_CAN_XD_RANK_OPEN_LARGE = 2;
    public static final String JSON_CAN_XD_FAN = "param_xd_fan";
    public static final String JSON_CAN_XD_DRY_STATUS = "param_xd_dry_status";
    /**
     * Here 0 means dry and 1 means normal, so the field cannot be read as a boolean where 1 is
     * "on".
     */
    public static final int JSON_CAN_XD_DRY_STATUS_DRY = 0;
    public static final int JSON_CAN_XD_DRY_STATUS_NORMAL = 1;

    /* can端返回的公共信息，不要修改 */
    public static final String JSON_FEEDBACK_RESULT = "feedback_result";
    /**
     * These keys are kept apart from the "feedback_result" key above. A reader that expects
     * status, result and extra data must look up all three separately.
     */
    public static final String JSON_COMMAND_STATUS = "command_status";
    public static final String JSON_COMMAND_RESULT = "command_result";
    public static final String JSON_COMMAND_EXTRA_DATA = "command_extra_data";


    // motion
    public static final String JSON_IMAGE = "image";
    public static final String JSON_IMAGE2 = "image2";
    public static final String JSON_IMAGE_URL = "image_url";
    public static final String JSON_FILE_PATH = "path";
    public static final String JSON_HEAD_NAME = "name";
    public static final String JSON_HEAD_START = "start";
    public static final String JSON_HEAD_STOP = "stop";

    public static final String JSON_DATA_TYPE = "dataType";
    public static final String JSON_DATA_ROAD = "roadData";

    /**
     * This block mixes camelCase ("endSec", "intervalSec") with snake_case ("end_time"). Each
     * constant must be used exactly as written, not re-cased to match its neighbours.
     */
    public static final String JSON_END_SEC = "endSec";
    public static final String JSON_INTERVAL_SEC = "intervalSec";
    /**
     * "end_time" is the same text as JSON_LAMP_END_TIME and JSON_LAMB_END_TIME. Motion and lamp
     * payloads that use it share one slot per object.
     */
    public static final String JSON_END_TIME = "end_time";

    public static final String JSON_HEAD_LOOPER = "looper";
    public static final String JSON_HEAD_ONE_SHOT = "oneshot";

    public static final String JSON_HEAD_RELATIVE = "relative";
    public static final String JSON_HEAD_ABSOLUTE = "absolute";
    public static final String JSON_HEAD_CONTINUOUS = "continuous";

    public static final String JSON_HEAD_VERTICAL = "vertical";
    public static final String JSON_HEAD_HORIZONTAL = "horizontal";

    public static final String JSON_HEAD_VSPEED = "vspeed";
    public static final String JSON_HEAD_HSPEED = "hspeed";

    public static final String JSON_HEAD_VMODE = "vmode";
    public static final String JSON_HEAD_HMODE = "hmode";

    public static final String JSON_HEAD_LEFT_ANGLE = "leftangle";
    public static final String JSON_HEAD_RIGHT_ANGLE = "rightangle";

    public static final String JSON_HEAD_FORWARD = "forward";
    public static final String JSON_HEAD_BACKWARD = "backward";
    /**
     * "status" is also the value of JSON_NAVI_POSITION_STATUS, so the two fields cannot coexist in
     * one object.
     */
    public static final String JSON_HEAD_STATUS = "status";
    public static final String JSON_HEAD_LOCATION = "location";
    public static final String JSON_HEAD_CONTROL = "control";
    public static final String JSON_HEAD_ID = "id";
    public static final String JSON_HEAD_PERSON_NAME = "person_name";
    public static final String JSON_HEAD_COUNT = "count";
    public static final String JSON_HEAD_INTERVAL = "interval";
    public static final String JSON_HEAD_TIMEOUT = "timeout";
    /**
     * "file_path" is shared with JSON_CAN_FILE_PATH and JSON_NAVI_FILE_PATH. These three constants
     * produce identical keys.
     */
    public static final String JSON_HEAD_FILE_PATH = "file_path";
    public static final String JSON_HEAD_MODE = "mode"; //头部动作类型
    public static final String JSON_HEAD_MASTER_SWITCH_TYPE = "switch_type"; //动作总开关

    public static final String JSON_HEAD_IS_NEED_INVALID_PERSON = "isNeedInvalidPerson"; //是否放人体静默包

    /**
     * Intended values for JSON_HEAD_IS_NEED_INVALID_PERSON: 0 means not needed and 1 means needed.
     */
    public static final int JSON_HEAD_NOT_NEED_INVALID_PERSON = 0;
    public static final int JSON_HEAD_NEED_INVALID_PERSON = 1;

    // CAN Board
    public static final String JSON_CAN_BOARD = "board";

    public static final String JSON_FACE_GROUP_ID = "face_group_id";
    public static final String JSON_FACE_ID = "face_id";

    public static final String JSON_NAV_DESTINATION = "destination";
    public static final String JSON_NAV_DEST_PLACENAME = "dest_place_name";
    public static final String JSON_NAV_DEST_POSE = "dest_pose";

    public static final String JSON_NAV_SOUR_PLACENAME = "source_place_name";
    public static final String JSON_NAV_SOUR_POSE = "source_place_pose";

    // Robot Control
    public static final String JSON_CONTROL_TARGET_FLOOR = "target_floor";
    public static final String JSON_CONTROL_ORIGIN_FLOOR = "origin_floor";
    public static final String JSON_CONTROL_IS_IN_ELEVATOR = "is_in_elevator";
    public static final String JSON_CONTROL_ROBOT_STATE = "robot_state";

    // Dump Info
    public static final String JSON_DUMP_INOF_ERROR_TYPE = "error_type";
    public static final String JSON_DUMP_INOF_ERROR_TIMESTAMP = "error_timestamp";
    public static final String JSON_DUMP_INOF_ERROR_MODULE = "error_module";
    public static final String JSON_DUMP_INOF_FILE_SIZE = "file_size";
    public static final String JSON_DUMP_INOF_FILE_ID = "file_id";
    /**
     * The same "description" text as JSON_DESCRIPTION, so dump info and error-code reports use one
     * key for their description.
     */
    public static final String JSON_DUMP_INOF_DESCRIPTION = "description";

    // 错误码上报
    public static final String JSON_MODULE_CODE = "module_code";
    public static final String JSON_DESCRIPTION = "description";

    /***************************************************************************
     * * 定义一些通用的Key * *
     */
    public static final String JSON_CMD_TYPE = "cmd_type";
    public static final String JSON_CMD_ID = "cmd_id";

    public static final String JSON_CMD_FROM = "remote_";

    public static final String JSON_CHAT_MAX_SID = "chatmax_sid";

    public static final String JSON_NAVI_DATA = "json_navi_data";

    public static final String JSON_OTA_EXTRA = "extra";

    public static final String JSON_OTA_CODE = "code";

    public static final String JSON_OTA_FORCEUPATE = "is_force_update";

    public static final String JSON_OTA_INSTALL_PERCENT = "install_percent";

    public static final String JSON_OTA_EVENT_TYPE = "event_type";

    public static final String JSON_OTA_EVENT_DATA = "event_data";

    public static final String JSON_OTA_DOWNLOAD_FULL = "download_full_package";

    public static final String JSON_OTA_FROM_VERSION = "from_version";

    /* 休眠状态信息 */
    public static final String JSON_DORMANCY_NAME = "dormancy_name";
    public static final String JSON_DORMANCY_TIME = "dormancy_time";

    public static final String JSON_CONFIG_NAME = "config_name";
    public static final String JSON_CONFIG_JSON = "config_json";

    // 配置文件状态
    public static final String JSON_CONFIG = "config";

    // IR
    public static final String JSON_NAVI_IR_DEVICE = "json_navi_ir_device";

    public static final String JSON_NAVI_DEPTH_DEVICE = "json_navi_depth_device";

    // 日志缓存
    public static final String JSON_NAVI_LOG_CACHE_ID = "logCacheId";
    public static final String JSON_NAVI_LOG_CACHE_STATUS = "logCacheStatus";

    public static final String JSON_NAVI_PLACE_ID = "place_id";
    /**
     * "file_id" is identical to JSON_DUMP_INOF_FILE_ID.
     */
    public static final String JSON_NAVI_FILE_ID = "file_id";
    public static final String JSON_NAVI_FILE_PATH = "file_path";

    public static final String JSON_NAVI_CAMERA_TYPE = "camera_type";

    public static final String JSON_NAVI_LINEAR_SPEED_X = "linear_speed_x";
    public static final String JSON_NAVI_LINEAR_SPEED_Y = "linear_speed_y";
    public static final String JSON_NAVI_LINEAR_SPEED_Z = "linear_speed_z";
    public static final String JSON_NAVI_LINEAR_SPEED_EXPECT_X = "linear_speed_expect_x";
    public static final String JSON_NAVI_ANGULAR_SPEED_X = "angular_speed_x";
    public static final String JSON_NAVI_ANGULAR_SPEED_Y = "angular_speed_y";
    public static final String JSON_NAVI_ANGULAR_SPEED_Z = "angular_speed_z";
    public static final String JSON_NAVI_ANGULAR_SPEED_EXPECT_Z = "angular_speed_expect_z";

    public static final String JSON_NAVI_DOWNGRADE_TARGET_VERSION = "downgrade_target_version";
    public static final String JSON_NAVI_DOWNGRADE_TARGET_FULL_VERSION = "downgrade_target_full_version";

    /**
     * These are short keys: "px" and "py" for position, while the direction keys further down are
     * the bare "x", "y", "z" and "w". A position and a direction must go in separate objects only
     * if their keys collide. Here they do not, because the names differ.
     */
    public static final String JSON_NAVI_POSITION_X = "px";
    public static final String JSON_NAVI_POSITION_Y = "py";
    /**
     * "status" duplicates JSON_HEAD_STATUS.
     */
    public static final String JSON_NAVI_POSITION_STATUS = "status";
    public static final String JSON_NAVI_POSITION_THETA = "theta";

    /**
     * "type" duplicates JSON_CAN_MULTI_FUNC_SWITCH_TYPE and JSON_LAMP_TYPE. "type_id" below is a
     * separate key.
     */
    public static final String JSON_NAVI_TYPE = "type";
    public static final String JSON_NAVI_TYPE_ID = "type_id";
    public static final String JSON_NAVI_ENABLE_STATE = "enable_state";
    public static final String JSON_NAVI_IS_KEEP_MOVE = "keep_move";
    public static final String JSON_NAVI_NO_NEED_ACCELERATION = "no_need_acceleration";

    // sensor数据
    public static final String JSON_NAVI_SENSOR_LIST = "navi_data_type";

    public static final String JSON_NAVI_TIME = "json_navi_time";

    public static final String JSON_NAVI_WHEEL_MODE = "wheel_mode";

    /**
     * The spelling of this value is part of the key. Whoever reads the same field must match it
     * letter for letter, so it cannot be corrected on one side alone.
     */
    public static final String JSON_NAVI_SAVE_LOCAL_SENSOR_DATA = "json_navi_save_loacal_sensor_data";

    // 避障
    public static final String JSON_NAVI_COMPARE_ANGLE = "compare_angle";


    // 前向避障开关
    public static final String JSON_NAVI_FORWARD_AVOID = "json_navi_forward_avoid";

    /* 自动调整角度 */
    public static final String JSON_NAVI_ISADJUST_ANGLE = "adjust_angle";

    /* 导航测试消息 */
    public static final String JSON_NAVI_TEST_MESSAGE = "test_msg";

    public static final String JSON_NAVI_LORA_DATA = "lora_data";
    public static final String JSON_NAVI_LORA_TEST_ENABLE = "lora_test_enable";

    /* 唤醒通知(开/关) */
    public static final String JSON_NAVI_WAKEUP_ACTION = "json_navi_wakeup_action";

    /* 暂停/恢复导航 */
    public static final String JSON_NAVI_PAUSE_NAVIGATION = "naviPause";

    public static final String JSON_NAVI_COORDINATE_DEVIATION = "coordinate_deviation";

    /* 是否展开雷达数据 */
    public static final String JSON_NAVI_OPEN_RADAR = "openRadar";
    public static final String JSON_NAVI_SNAP_RESULT = "snap_result";
    /**
     * As with the local sensor key, the "enalbe" spelling in these three values is the key itself.
     * Renaming only the Java identifier is harmless, but changing the string is not.
     */
    public static final String JSON_NAVI_ENALBE_LINE_DATA = "json_navi_enalbe_line_data";
    public static final String JSON_NAVI_ENALBE_IR_IMAGE = "json_navi_enalbe_ir_image";
    public static final String JSON_NAVI_ENALBE_DEPTH_IMAGE = "json_navi_enalbe_depth_image";

    public static final String JSON_NAVI_LATENCY = "latency";

    /* 多楼层指令 */
    public static final String JSON_NAVI_MULTI_FLOOR_UPDATE_FLOOR_STATE = "json_navi_multi_floor_update_floor_state";

    public static final String JSON_NAVI_MULTI_FLOOR_UPDATE_FLOOR_INDEX = "json_navi_multi_floor_update_floor_index";

    public static final String JSON_NAVI_MULTI_FLOOR_UPDATE_FLOOR_ALIAS = "json_navi_multi_floor_update_floor_alias";

    public static final String JSON_NAVI_MULTI_FLOOR_UPDATE_ELEVATORS = "json_navi_multi_floor_update_elevators";

    public static final String JSON_NAVI_FOLLOW_ID = "json_navi_follow_id";
    public static final String JSON_NAVI_FOLLOW_LOST_FIND_TIMEOUT = "json_navi_follow_lost_find_timeout";

    public static final String JSON_HARDWARE_BLE_DISTANCE = "json_hardware_ble_distance";

    public static final String JSON_EVENT_CALLCHAIN_TRACK_LEVEL = "callchain_track_level";


    public static final String JSON_NAVI_MAX_ANGULAR_SPEED = "max_angular_speed";
    public static final String JSON_NAVI_ACCELERATION_VALUE = "acceleration_speed_value";
    public static final String JSON_NAVI_MAX_LINEAR_SPEED = "max_linear_speed";
    public static final String JSON_NAVI_RELOCATION_TYPE = "relocation_type";
    public static final String JSON_NAVI_RELOCATION_POSE = "relocation_pose";

    public static final String JSON_NAVI_START_MODE_LEVEL = "start_mode_level";//启动等级
    public static final String JSON_NAVI_BRAKE_MODE_LEVEL = "brake_mode_level";//刹车等级

    public static final String JSON_NAVI_POS_TOLERANCE = "poseTolerance";//允许误差位置
    public static final String JSON_NAVI_ANGLE_TOLERANCE = "angleTolerance";//允许误差角度


    /*重命名专用名词*/
    public static final String JSON_NAVI_RENAME_POSE_OLD_POSENAME = "old_posename";
    public static final String JSON_NAVI_RENAME_POSE_NEW_POSENAME = "new_posename";


    public static final String JSON_NAVI_OCCUR_TIME = "occur_time";

    public static final String JSON_NAVI_DESTINATION_NAME = "destination_name";

    public static final String JSON_NAVI_DESTINATION_RANGE = "destination_range";

    //工控队独有
    public static final String JSON_NAVI_PRIORITY = "priority"; //导航优先级
    /**
     * This value is all lower case ("isinlocation"), while nearby keys such as "naviTimeOutMsgId"
     * are camelCase. It must be used exactly as written.
     */
    public static final String JSON_NAVI_IS_IN_LOCATION = "isinlocation";//是否定位成功
    public static final String JSON_NAVI_TIME_OUT_MSG_ID = "naviTimeOutMsgId";//当前运行任务ID
    public static final String JSON_NAVI_IS_AVOID_STOPPING = "isAvoidStopping";//是否处于避障停障状态
    //雷达状态
    public static final String JSON_NAVI_RADAR_STATUS = "radarStatus";
    //多地图切换工控独有
    public static final String JSON_NAVI_IN_NAVIGATION = "innavigation";
    //多地图支持工控独有
    public static final String JSON_NAVI_MAP_TYPE = "mapType";
    public static final String JSON_NAVI_ROAD_MODE = "roadMode";
    /* 工控版 */
    public static final String JSON_NAVI_TARGET_PLACE_NAME = "target_place_name";   //导航时 底盘获取的 place_name
    public static final String JSON_NAVI_REALTIME_OBSTACLE_DISTANCE = "obs_distance";  /* 获取实时雷达长度 */
    public static final String JSON_NAVI_OBSTACLE_DISTANCE = "obstacle_distance";    /* 获取前 最小障碍物距离 */
    public static final String JSON_NAVI_OBSTACLE_DELTA_TIME = "deltatime";
    public static final String JSON_NAVI_DERICTION = "direction";

    public static final String JSON_NAVI_REVERSE_THETA = "reverse_theta";

    // 导航信息全量推送
    public static final String JSON_NAVI_DISTANCE = "distance"; // 距离the target place的距离
    public static final String JSON_NAVI_ANGLE = "angle"; // 距离the target place的朝向与当前朝向的角度
    public static final String JSON_NAVI_LEFT_OR_RIGHT = "left_or_right"; // the target place在左还是右（left：左，right：右）


    public static final String JSON_NAVI_SITE_EXIST = "siteexist";   /* 站点是否存在*/

    public static final String JSON_NAVI_IS_DELETE_LOCAL_MAP = "is_delete_local_map";

    public static final String JSON_NAVI_IS_REVERSE_POSE_THETA = "is_reverse_pose_theta";

    public static final String JSON_NAVI_IS_FRONT_CHARGE = "is_front_charge";

    public static final String JSON_NAVI_DIRECTION_X = "x";
    public static final String JSON_NAVI_DIRECTION_Y = "y";
    public static final String JSON_NAVI_DIRECTION_Z = "z";
    public static final String JSON_NAVI_DIRECTION_W = "w";

    public static final String JSON_NAVI_BODY_FOLLOW = "body_follow";

    public static final String JSON_NAVI_STATISTIC_TYPE = "statistic_type"; //统计需求类型
    public static final String JSON_NAVI_STATISTIC_INT1 = "statistic_int1"; //自定义参数1
    public static final String JSON_NAVI_STATISTIC_INT2 = "statistic_int2"; //自定义参数2
    public static final String JSON_NAVI_STATISTIC_INT3 = "statistic_int3"; //自定义参数3
    public static final String JSON_NAVI_STATISTIC_INT4 = "statistic_int4"; //自定义参数4
    public static final String JSON_NAVI_STATISTIC_DOUBLE1 = "statistic_double1"; //自定义参数1
    public static final String JSON_NAVI_STATISTIC_DOUBLE2 = "statistic_double2"; //自定义参数2
    public static final String JSON_NAVI_STATISTIC_DOUBLE3 = "statistic_double3"; //自定义参数3
    public static final String JSON_NAVI_STATISTIC_DOUBLE4 = "statistic_double4"; //自定义参数4
    public static final String JSON_NAVI_STATISTIC_STR = "statistic_str"; //自定义参数5

    public static final String JSON_NAVI_TASK_PRIORITY = "taskPriority"; //任务优先级

    /* 视觉 */
    public static final String JSON_NAVI_VISION_TYPE = "visionType";//模型类型

    public static final String JSON_NAVI_MIN_DISTANCE = "min_distance";
    public static final String JSON_NAVI_MIN_OBSTACLES_DISTANCE = "min_obstacles_distance";
    public static final String JSON_NAVI_LINEAR_SPEED = "linear_speed";
    public static final String JSON_NAVI_ANGULAR_SPEED = "angular_speed";
    public static final String JSON_NAVI_LINEAR_ACCELERATION = "linear_acceleration";
    public static final String JSON_NAVI_ANGULAR_ACCELERATION = "angular_acceleration";
    public static final String JSON_NAVI_NAVIGATION_LINEAR_SPEED = "navigation_linear_speed";
    public static final String JSON_NAVI_NAVIGATION_ANGULAR_SPEED = "navigation_angular_speed";
    public static final String JSON_NAVI_NAVIGATION_ACCLINEAR_SPEED = "navigation_acclinear_speed";
    public static final String JSON_NAVI_NAVIGATION_ACCANGULAR_SPEED = "navigation_accangular_speed";
    public static final String JSON_NAVI_X_ACCELERATE = "x_accelerate";
    public static final String JSON_NAVI_Y_ACCELERATE = "y_accelerate";
    public static final String JSON_NAVI_Z_ACCELERATE = "z_accelerate";
    //导航测试需求参数
    public static final String JSON_NAVI_TARGET_TYPE = "targetType"; //目标点类型
    public static final String JSON_NAVI_TARGET_DATA_STATE = "targetData"; //目标点数据类型
    public static final String JSON_NAVI_ACCELERATION = "acceleration_speed";  //加速度λ参数
    public static final String JSON_MAP_IS_MAP_STATE = "isMapState";
    /**
     * 启动灯控制
     */
    @Deprecated // 作废，建议使用 JSON_LAMP_TYPE
    public static final String JSON_LAMB_TYPE = "type"; //每次具体操作的灯效类型
    @Deprecated // 作废，建议使用 JSON_LAMP_TARGET
    public static final String JSON_LAMB_TARGET = "target"; //灯效类型（常亮,呼吸,渐变,流动等），最基本灯效类型
    @Deprecated // 作废，建议使用 JSON_LAMP_RGB_START
    public static final String JSON_LAMB_RGB_START = "rgb_start"; //具体操作时候灯效的起始颜色值
    @Deprecated // 作废，建议使用 JSON_LAMP_RGB_END
    public static final String JSON_LAMB_RGB_END = "rgb_end"; //灯效结束时候的具体颜色值，主要应用于由A灯效转换为B灯效时候操作
    @Deprecated // 作废，建议使用 JSON_LAMP_START_TIME
    public static final String JSON_LAMB_START_TIME = "start_time"; //一次灯效循环的起始时间(单位ms)，主要应用于由A灯效转换为B灯效时候操作
    @Deprecated // 作废，建议使用 JSON_LAMP_END_TIME
    public static final String JSON_LAMB_END_TIME = "end_time"; //一次灯效循环的结束时间(单位ms)
    @Deprecated // 作废，建议使用 JSON_LAMP_REPEAT
    public static final String JSON_LAMB_REPEAT = "repeat"; //灯效在目前操作中循环的固定次数
    @Deprecated // 作废，建议使用 JSON_LAMP_ON_TIME
    public static final String JSON_LAMB_ON_TIME = "on_time"; //灯效在目前操作中持续的时间(单位ms)
    @Deprecated // 作废，建议使用 JSON_LAMP_COLOR_RGB_VALUE
    public static final String JSON_LAMB_COLOR_RGB_VALUE = "color_rgb_value"; //三色灯的rgb值（十进制）
    @Deprecated // 作废，建议使用 JSON_LAMP_RGB_FREEZE
    public static final String JSON_LAMB_RGB_FREEZE = "rgb_freeze"; //停止之前的灯效，需要设置一个停留的颜色值
    /**
     * Each JSON_LAMP_* key holds the same text as its deprecated JSON_LAMB_* counterpart.
     * Switching a caller from LAMB to LAMP therefore leaves the payload byte-for-byte unchanged.
     * JSON_LAMP_RGB_MOVE, RGB_MIDDLE, RGB_BASE, SIGLE_TIME and COLOR_RGB_SET have no LAMB form.
     */
    public static final String JSON_LAMP_TYPE = "type"; //每次具体操作的灯效类型
    public static final String JSON_LAMP_TARGET = "target"; //灯效类型（常亮,呼吸,渐变,流动等），最基本灯效类型
    public static final String JSON_LAMP_COLOR_RGB_VALUE = "color_rgb_value"; //三色灯的rgb值（十进制）
    public static final String JSON_LAMP_RGB_START = "rgb_start"; //具体操作时候灯效的起始颜色值
    public static final String JSON_LAMP_RGB_MOVE = "rgb_move"; //具体操作时候灯效的运动的灯的具体颜色值
    public static final String JSON_LAMP_RGB_MIDDLE = "rgb_middle"; //具体操作时候灯效的中间帧的灯的具体颜色值
    public static final String JSON_LAMP_RGB_BASE = "rgb_base"; //具体操作时候灯效的渐变初始灯的具体颜色值
    public static final String JSON_LAMP_RGB_END = "rgb_end"; //整机 ||灯效结束时候的具体颜色值 ||底盘 彩灯3s 需要用到
    public static final String JSON_LAMP_START_TIME = "start_time"; //一次灯效循环的起始时间(单位ms)，主要应用于由A灯效转换为B灯效时候操作
    /**
     * According to the existing comment, one key carries two meanings depending on the receiver.
     * The receiver, not the key, decides how the number is read.
     */
    public static final String JSON_LAMP_END_TIME = "end_time"; //整机 ||一次灯效循环的结束时间(单位ms) ||底盘 渐变周期，
    /**
     * The value is "sigle_time". Peers must send and read exactly this text.
     */
    public static final String JSON_LAMP_SIGLE_TIME = "sigle_time"; //底盘 渐变间隔，
    public static final String JSON_LAMP_REPEAT = "repeat"; //整机 || 底盘 渐变周期数
    public static final String JSON_LAMP_ON_TIME = "on_time"; //灯效在目前操作中持续的时间(单位ms)
    public static final String JSON_LAMP_COLOR_RGB_SET = "color_rgb_set"; //底盘 灯带个数颜色
    public static final String JSON_LAMP_RGB_FREEZE = "rgb_freeze"; //整机 ||停止之前的灯效，需要设置一个停留的颜色值 ||底盘 结束颜色

    public static final String JSON_MAPPING_PLACE_ID = "mapping_place_id"; // 建图目标PlaceID参数

    /**
     * Map keys here are camelCase, except "is_zip" and "zip_data", which are snake_case. Each must
     * be used as written.
     */
    public static final String JSON_MAP_FINISH_STATE = "finishState";//建图完成标记
    public static final String JSON_MAP_DATA_IS_ZIP = "is_zip";//是否是是压缩数据
    public static final String JSON_MAP_ZIP_DATA = "zip_data";//地图数据
    public static final String JSON_MAP_UUID = "mapUuid";//当前更新地图的ID
    public static final String JSON_MAP_NAME = "mapName";//当前更新地图的名字
    public static final String JSON_MAP_MD5 = "mapMd5";//当前更新地图的md5
    public static final String JSON_MAP_URL = "mapUrl";//当前更新地图的url
    public static final String JSON_MAP_UPDATE_TIME = "updateTime";//当前更新地图的更新时间
    public static final String JSON_MAP_EXTRA_ID = "extraId";//当前更新地图附带的文件ID
    public static final String JSON_MAP_EXTRA_URL = "extraUrl";//当前更新地图附带的文件URL
    public static final String JSON_MAP_EXTRA_MD5 = "extraMd5";//当前更新地图附带的文件MD5
    public static final String JSON_MAP_EXTRA_LOCAL_PATH = "extraLocalPath";//当前更新地图附带的文件保存到本地的地址
    public static final String JSON_MAP_NEED_RE_UPLOAD = "needReUpload";//更新地图后是否需要重新从远端获取文件
    public static final String JSON_MAP_OVERWRITE_LOCAL_PLACE = "overwriteLocalPlace";//是否覆盖本地点位
    public static final String JSON_MAP_FINISH_STATE_IS_RESET = "finishStateIsReset";//底盘是否需要重置进行检查
    public static final String JSON_MAP_HAS_LOCAL_MAP = "hasLocalMap";//当前场所是否有本地地图
    /**
     * Despite the JSON_NAVI_ prefix, this belongs with the map-update keys around it. Its value,
     * "multipleMapStatus", does not clash with any of them.
     */
    public static final String JSON_NAVI_MULTIPLE_MAP_STATUS = "multipleMapStatus";//底盘更新完地图的总状态
    public static final String JSON_MAP_SUPPORT_TYPE = "mapSupportType"; // 地图类型
    public static final String JSON_MAP_FORBID_LINE = "forbidLine"; // 是否是禁行线地图
}
