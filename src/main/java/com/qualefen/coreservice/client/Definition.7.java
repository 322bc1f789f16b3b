package com.qualefen.coreservice.client;

/**
 * Holds only constants. Every field is a static final constant initialised from a literal, so the
 * compiler copies its value into each class that uses it. After changing a value, recompile those
 * classes too, or they keep the old text or number.
 */
public class Definition {
    /**
     * 定义规则
     * 1. String 型： [功能]_[语义]（例如，ACTIVITY_STATUS_FOCUS）
     * 2. int型：[功能]_[语义]_[int型]（例如，LAMP_TARGET_POWER_INSIDE）
     * 3. Json 的 key 型：JSON_[语义] （例如，JSON_TASK_EXEC_RESULT）
     * 4. 尽量只定义一个，避免重复
     */

    // PUBLIC JSON MSG
    public static final String JSON_PRINT_LOG = "print_log";

    /**
     * The class name and service name are fully qualified names inside MODULE_PACKAGE_NAME. If the
     * package changes, all four values must change together.
     */
    public static final String MODULE_PACKAGE_NAME = "com.qualefen.moduleapp";
    public static final String MODULE_CLASS_NAME = "com.qualefen.moduleapp.MainActivity";
    public static final String MODULE_ACTION_NAME = "com.qualefen.moduleapp.SERVICE";
    public static final String MODULE_SERVICE_NAME = "com.qualefen.moduleapp.service.ModuleService";

    public static final String KEY_SP_PENDING_FACTORY_RESET = "pending_factory_reset";

    // MAPTOOL
    // 地图工具APP的ID
    public static final String MAPTOOL_PACKAGE_NAME = "com.qualefen.maptool";
    // 地图工具APP的应用入口activity
    public static final String MAPTOOL_PACKAGE_NAME_LAUNCHER_CLASS = "com.qualefen.maptool.activity.GuideInitActivity";
    // 地图工具执行成功的字符串
    public static final String MAP_TOOLS_FINISH_RESULT = "map_tools_finish_result";

    // JSON KEY
    public static final String JSON_TASK_EXEC_RESULT = "exec_result";
    public static final String JSON_TASK_EXEC_DATA = "exec_data";
    /**
     * "task_id" is also the value of JSON_TASK_MODE_ID and JSON_REMOTE_TASK_ID. One JSON object
     * can hold only one of them.
     */
    public static final String JSON_TASK_ID = "task_id";
    public static final String JSON_TYPE = "type";
    public static final String JSON_VALUE = "value";
    public static final String JSON_RANGE = "range";

    // PLACE
    public static final String JSON_PLACE_NAME = "placeName";
    /**
     * Place keys mix styles ("placeName" next to "place_cn_name"). Each key is matched exactly as
     * written, so don't normalise the case.
     */
    public static final String JSON_PLACE_CN_NAME = "place_cn_name";
    public static final String JSON_PLACE_TYPE = "place_type";

    //语言设置通知参数
    public static final String LANGUAGE = "language";

    /* Json keys  for Upload File Success*/
    public static final String JSON_UPLOAD_FILE_PATH = "file_path";
    public static final String JSON_UPLOAD_FILE_TYPE = "file_type";
    public static final String JSON_VISION_RECORD_PATH = "path";

    //上传执行结果
    public static final String JSON_TASK_MODE_RESULT = "task_result";
    public static final String JSON_TASK_MODE_NAME = "task_mode";
    /**
     * Same "task_id" string as JSON_TASK_ID, so these two are the same key.
     */
    public static final String JSON_TASK_MODE_ID = "task_id";

    public static final String JSON_RN_INSTALL_MESSAGE = "json_rn_install_message";
    public static final String JSON_RN_INSTALL_STATUS = "json_rn_install_status";
    public static final String JSON_RN_INSTALL_ID = "json_rn_install_id";

    /*switch component json key*/
    public static final String JSON_SWITCH_ANGLE = "angle";

    // NAVIGATION
    //导航开始
    public static final String NAVIGATION_STARTED = "navigation_started";
    //导航成功:true
    public static final String NAVIGATION_OK = "true";
    //导航失败
    public static final String NAVIGATION_FAILED = "false";
    //导航取消
    public static final String NAVIGATION_CANCELED = "canceled";

    /*用户跟随*/
    //启动跟随
    public static final String NAVIGATION_HUMAN_START_SUCCESS = "navigation_human_start_success";
    //启动跟随失败，导航尚未正常启动
    public static final String NAVIGATION_HUMAN_START_FAILED = "navigation_human_start_failed";
    //跟随进行中
    public static final String NAVIGATION_HUMAN_FOLLOWING = "navigation_human_following";
    //跟随目标丢失
    public static final String NAVIGATION_HUMAN_LOST = "navigation_human_lost";
    //跟随时间长没检测到人
    public static final String NAVIGATION_HUMAN_FOLLOWING_LONG_TIME_NO_TAG = "navigation_human_following_long_time_no_tag";
    //跟随时间长未移动
    public static final String NAVIGATION_NOT_MOVING_LONG_TIME = "navigation_not_moving_long_time";
    //跟随时人对应id号改变
    public static final String NAVIGATION_HUMAN_ID_CHANGE = "navigation_human_id_change";

    /*路径规划*/
    //路径规划成功
    public static final String NAVIGATION_PATH_SUCCESS = "path_success";

    /*导航失败*/
    //定位丢失（地图不匹配）
    public static final String NAVIGATION_MULTI_MAP_NOT_MATCH = "navigation_multi_map_not_match";
    //版本不匹配
    public static final String NAVIGATION_MULTI_VERSION_NOT_MATCH = "navigation_multi_version_not_match";
    //导航信标可能脱落
    public static final String NAVIGATION_MULTI_LORA_DISCONNECT = "navigation_multi_lora_disconnect";
    //lora配置失败
    public static final String NAVIGATION_MULTI_LORA_CONFIG_FAIL = "navigation_multi_lora_config_fail";
    //轮子打滑
    public static final String NAVIGATION_WHEEL_SLIP = "navigation_wheel_slip";
    //规划路径失败
    public static final String NAVIGATION_GLOBAL_PATH_FAILED = "global_path_failed";
    /*导航警告*/
    //机器人行进方向有客人或者东西等待机器人查看并开启避障（也就是遮挡）
    public static final String NAVIGATION_OBSTACLES_AVOID = "obstacles avoid";
    //越过禁行区域的容错点
    public static final String NAVIGATION_OUT_MAP = "Out of map";
    //初始化定位 相关
    public static final String NAVI_UPDATE_PLACE = "navi_update_place";
    //多车调度
    /*等待*/
    public static final String NAVIGATION_MULTI_ROBOT_WAITING = "navigation_multi_wait";
    /**
     * The end event is the start value plus "_end". Keep them paired if either is renamed.
     */
    public static final String NAVIGATION_MULTI_ROBOT_WAITING_END = "navigation_multi_wait_end";
    /*导航异常*/
    //行进超时（可能是后方移动慢或者堵塞，如果有其他路径可以选择其他路径）
    public static final String NAVIGATION_AVOID = "Avoid";
    /**
     * Paired with "Avoid" above. The capital letter and the space are part of the value.
     */
    public static final String NAVIGATION_AVOID_END = "Avoid end";
    //行进超时（可能是后方移动慢或者堵塞，如果有其他路径可以选择其他路径）
    public static final String NAVIGATION_OCCLUDED = "occluded";
    /**
     * Its start event is lower-case "occluded" but this end value starts with a capital. The end
     * value is not simply the start value with a suffix.
     */
    public static final String NAVIGATION_OCCLUDED_END = "Occluded end";
    //直行（前方出现障碍，无法朝目标点前进）
    public static final String NAVIGATION_GO_STRAIGHT = "navigation_go_straight";
    //左转（前方出现障碍，需要左转查找可移动路径）
    public static final String NAVIGATION_TURN_LEFT = "navigation_turn_left";
    //右转（前方出现障碍，需要右转查找可移动路径）
    public static final String NAVIGATION_TURN_RIGHT = "navigation_turn_right";
    //地图模式
    //建图模式建图中。
    public static final String NAVIGATION_WORK_MODE_CREATING_MAP = "CREATING_MAP";

    // TASKSYSTEM
    public static final int LOCATE_POSITION_TYPE = 3;
    /**
     * The value is Chinese text and is compared as it stands. Translating it changes the value.
     */
    public static final String RECEPTION_POSITION_POSE = "接待点";
    public static final int RECEPTION_POINT_TYPE = 8;
    /**
     * Point type numbers are 0, 3, 4 and 8, not a contiguous range. RECEPTION_PILE below also has
     * the value 4.
     */
    public static final int POSITIONING_POINT_TYPE = 4;
    public static final int NORMAL_POINT_TYPE = 0;
    /*LED EFFECT*/
    public static final int LED_EFFECT_REDNORMAL = 5;
    public static final int LED_EFFECT_ORANGENORMAL = 3;
    public static final int LED_EFFECT_YELLOWNORMAL = 4;
    //普通
    public static final int LED_EFFECT_GREENNORMAL = 1;
    /**
     * Flash codes keep the solid colour's number in the low hex digit and put 2 in the high digit.
     * Green 1 becomes 0x21, blue 2 becomes 0x22, orange 3 becomes 0x23, yellow 4 becomes 0x24 and
     * red 5 becomes 0x25.
     */
    public static final int LED_EFFECT_GREENFLASH = 0x21;
    public static final int LED_EFFECT_BLUENORMAL = 2;
    public static final int LED_EFFECT_REDFLASH = 0x25;
    public static final int LED_EFFECT_YELLOWFLASH = 0x24;
    public static final int LED_EFFECT_ORANGEFLASH = 0x23;
    public static final int LED_EFFECT_BLUEFLASH = 0X22;
    //呼吸灯
    public static final int LED_EFFECT_GREENBREATH = 0x11;
    /**
     * Breath codes use 1 as the high hex digit with the same colour digits: green is 0x11 and red
     * is 0x15. White (0x16) has no solid or flash code here.
     */
    public static final int LED_EFFECT_BLUEBREATH = 0x12;
    public static final int LED_EFFECT_ORANGEBREATH = 0x13;
    public static final int LED_EFFECT_YELLOWBREATH = 0x14;
    public static final int LED_EFFECT_REDBREATH = 0x15;
    public static final int LED_EFFECT_WHITEBREATH = 0x16;
    public static final int LED_EFFECT_ALLOFF = 0x00;
    /**
     * In hex, 49 to 52 are 0x31 to 0x34 and the flowing effects below, 65 to 70, are 0x41 to 0x46.
     * New codes must avoid all of these groups and 0x00.
     */
    public static final int LED_EFFECT_TURNRIGHT = 49;
    public static final int LED_EFFECT_TURNLEFT = 50;
    public static final int LED_EFFECT_SLIM_CLAVICLE_TURNRIGHT = 51;
    public static final int LED_EFFECT_SLIM_CLAVICLE_TURNLEFT = 52;
    //流水灯
    public static final int LED_EFFECT_BLUEFORWARDON = 65;
    public static final int LED_EFFECT_BLUEFORWARDOFF = 66;
    public static final int LED_EFFECT_BLUEMETEORFORWARD = 67;
    public static final int LED_EFFECT_BLUEMETEORREVERSE = 68;
    public static final int LED_EFFECT_GREENLOOP = 69;
    public static final int LED_EFFECT_BLUELOOP = 70;

    /*MOTOR TYPE*/
    public static final String MOTORS_D150 = "LZ65_ABHALL";

    /**
     * Light state names are plain lower-case words. They are compared as strings, not by any
     * ordinal.
     */
    public static final String LIGHT_INSPECTION = "inspection";
    public static final String LIGHT_REPOSITION = "reposition";
    public static final String LIGHT_EMERGENCY = "emergency";
    public static final String LIGHT_EMPTY = "empty";
    public static final String LIGHT_NORMAL = "normal";
    public static final String LIGHT_CHARGING = "charging";
    public static final String LIGHT_CHARGE_FULL = "charge_full";
    public static final String LIGHT_CLOSE = "close";
    public static final String LIGHT_BATTERY_LOW = "battery_low";

    //路径规划中 灯效
    public static final String LIGHT_EFFECT_NAVIGATING = "light_effect_navigating";

    //灯种类
    public static final int LAMP_TYPE_COLOR = 1;
    /**
     * Lamp types are 1, 2, 7 and 10. They are not sequential, so never compute one from another.
     */
    public static final int LAMP_TYPE_BREATH = 2;
    public static final int LAMP_TYPE_DOOR = 10;
    public static final int LAMP_TYPE_NAVIGATION = 7;

    //灯位置
    public static final int LAMP_TARGET_FOOT = 0;
    /**
     * Lamp targets run from 0 to 2, with the foot lamp as 0.
     */
    public static final int LAMP_TARGET_POWER_INSIDE = 1;
    public static final int LAMP_TARGET_POWER_OUTSIDE = 2;

    public static final String MOTORS_KEY = "Motors";

    // STANDBY
    //not in standby
    public static final String NOT_IN_STANDBY = "-3";
    public static final String JSON_STANDBY_FROM = "from";

    // 待机状态
    public static final String JSON_STANDBY_STATUS = "standby_status";
    public static final String JSON_STANDBY_START = "standby_start";
    public static final String JSON_STANDBY_BIT_RADAR = "module_bit_radar";
    public static final String JSON_STANDBY_BIT_RGB_LED = "module_bit_rgb_led";
    public static final String JSON_STANDBY_BIT_IR_LED = "module_bit_ir_led";
    public static final String JSON_STANDBY_BIT_WHEEL = "module_bit_wheel";

    public static final String JSON_TIMER = "timer";
    public static final String JSON_START_TIME = "start_time";

    // VISION
    public static final String JSON_TASK_TYPE = "task_type";

    // STREAM
    public static final String JSON_SAVE_PATH = "save_path";

    // UPGRADE
    public static final String JSON_OTA_TYPE = "update_type";
    public static final String JSON_OTA_IS_USER_TOUCH = "is_user_touch";
    public static final String JSON_OTA_NEED_DOWNLOAD = "need_download";
    public static final String JSON_OTA_REBOOT = "need_reboot";
    public static final String JSON_OTA_IS_DOWNLOAD_PROGRESS = "is_download_progress";
    public static final String JSON_OTA_RESULT = "result";
    public static final String JSON_OTA_UPTIME = "command_uptime";
    public static final String JSON_OTA_TYPE_NORMAL = "normal";
    /**
     * Spelled "rollback" here but "roll_back" in OTA_TARGET_TYPE_ROLL_BACK. The two values are not
     * interchangeable.
     */
    public static final String JSON_OTA_TYPE_ROLLBACK = "rollback";
    public static final String JSON_OTA_RESULT_SUCCESS = "success";
    public static final String JSON_OTA_RESULT_FAILED = "failed";
    /**
     * The "continue" result is the text "upgrading", not "continue".
     */
    public static final String JSON_OTA_RESULT_CONTINUE = "upgrading";
    public static final String JSON_OTA_RESULT_NO_UPDATE = "ota_no_update";
    public static final String JSON_OTA_MESSAGE = "message";
    public static final String JSON_OTA_TO_VERSION = "to_version";//目标版本的版本
    public static final String JSON_OTA_TO_VERSION_ID = "to_version_id";//目标版本的版本号
    /**
     * "task_type" is also the value of JSON_TASK_TYPE and JSON_REMOTE_TASK_TYPE, so all three name
     * the same JSON key.
     */
    public static final String JSON_OTA_TASK_TYPE = "task_type";
    public static final String JSON_OTA_TARGET_TYPE = "ota_target_type";
    public static final String JSON_OTA_TARGET_VERSION = "ota_target_version";
    public static final String JSON_OTA_TARGET_DESCRITION = "ota_target_description";

    public static final String NAVI_UPDATE_FROM_OLD_PLACE = "update_from_old_place";
    //版本更新完成回调
    public static final String NAVI_OTA_UPDATE_DONE = "navi_ota_update_done";
    //OTA目标类型，升级
    public static final String OTA_TARGET_TYPE_UPDATE = "update";
    //OTA目标类型，回滚
    public static final String OTA_TARGET_TYPE_ROLL_BACK = "roll_back";
    //夜间开始
    public static final String OTA_START_NIGHTTIME = "ota_start_nighttime";
    //系统设置开始
    public static final String OTA_START_SETTING = "ota_start_setting";
    //系统启动开始
    public static final String OTA_START_BOOT = "ota_start_boot";
    //远程开始
    public static final String OTA_START_REMOTE = "ota_start_remote";

    // DOOR
    public static final String KEY_COORDINATE_DEVIATION = "coordinateDeviation";

    // LXC MEMORY
    public static final String KEY_DISABLE_LXC = "orion.disable.lxc";

    //问题收集 具体问题描述
    public static final String KEY_PROBLEM_DESCRIPTION = "key_problem_description";
    //问题收集 出现问题的界面
    public static final String KEY_PROBLEM_PAGE_NAME = "key_problem_pageName";
    //问题收集 上传问题的类型
    public static final String KEY_PROBLEM_ISSUE_TYPE = "key_problem_issueType";
    //问题收集 问题出现时间
    public static final String KEY_PROBLEM_OCCURRENCE_TIME = "key_problem_occurrenceTime";
    //问题收集 出现问题的应用包名
    public static final String KEY_PROBLEM_PACKAGE_NAME = "key_problem_packageName";

    //上传服务
    public static final String ORION_UPLOAD_PACKAGE_NAME = "com.qualefen.orionuploadservice";
    public static final String ORION_UPLOAD_SERVICE_NAME = "com.qualefen.orionuploadservice.service.UploadService";
    public static final String ORION_UPLOAD_ACTION_NAME = "com.qualefen.orionuploadservice.SERVICE";

    //日志上传文件夹
    public static final String LOGS_DIR_VISION_SNAPSHOT_CACHE = "/ninjia/log/vision/snapshot/";

    /**
     * Every upload key except JSON_REMOTE_UPLOAD_NEED_DELETE starts with "upload_". That key's
     * value is just "need_delete".
     */
    public static final String JSON_REMOTE_UPLOAD_FILE_ID = "upload_file_id";
    public static final String JSON_REMOTE_UPLOAD_FILE_TYPE = "upload_file_type";
    public static final String JSON_REMOTE_UPLOAD_STATUS = "upload_file_status";
    public static final String JSON_REMOTE_UPLOAD_FAIL_REASON = "upload_file_fail_reason";
    public static final String JSON_REMOTE_UPLOAD_SERVER_PATH = "upload_server_path";
    public static final String JSON_REMOTE_UPLOAD_FILE_PARAM = "upload_file_param";
    public static final String JSON_REMOTE_UPLOAD_FILE_PATH = "upload_file_path";
    public static final String JSON_REMOTE_UPLOAD_NEED_DELETE = "need_delete";

    public static final String NAVI_UPDATE_MAP_INFO = "navi_update_map_info";

    //切换地图时确认地图名称
    public static final String NEW_MAP_NAME = "new_map_name";
    public static final String OLD_MAP_NAME = "old_map_name";
    public static final String MAP_INSIDE = "inside_map";
    public static final String MAP_OUTSIDE = "outside_map";
    public static final String NAVIGATION_SET_PRIORITY_FAILED = "navigation_set_priority_failed";
    public static final String MAP_OUTSIDE_STATUS_REMOVE = "map_outside_status_remove";
    //确认开始去目标点的移动（接待区或座位点）
    public static final String MOVE_CONFIRM = "move_confirm";
    public static final String MAP_NOT_MATCH = "map_not_match";

    //修改位置点名
    public static final String OLD_NAME = "oldName";
    public static final String NEW_NAME = "newName";

    //新位置点
    public static final String NEWPLACENAME = "name";
    /**
     * "typeId" is camelCase, like the other new-place keys. The exact case matters.
     */
    public static final String NEWPLACE_TYPE_ID = "typeId";
    public static final String NEWPLACEBEAN = "newPlace";
    //safeDistance priority
    public static final String NEWPLACE_SAFE_DISTANCE = "safeDistance";
    public static final String NEWPLACE_PRIORITY = "priority";
    public static final String NEWPLACE_IGNORE_DISTANCE = "ignoreDistance";
    /**
     * Chinese text compared as it stands, like RECEPTION_POSITION_POSE.
     */
    public static final String LOCATE_POSITION_POSE = "定位点";

    //登陆
    public static final String LOGIN_SUCCESS = "login_success";

    public static final String PARAMS_PERSON_NAME = "personName";

    //动力模组错误状态
    public static final String OVER_CURRENT = "over_current";

    //通用请求参数
    public static final String JSON_REQUEST_PARAMS = "common_request_params";
    public static final String JSON_REQUEST_API = "common_request_api";
    public static final String JSON_REQUEST_CONTENT_TYPE = "common_request_content_type";

    /**
     * If read as milliseconds, like MINUTE, 300000 is 5 * MINUTE. It is an int, while MINUTE is a
     * long.
     */
    public static final int RADAR_DEFAULT_DELAY_TIME = 300000;
    public static final String RADAR_CLOSE_DELAY_TIME = "radar_close_delay_time";

    /**
     * Radar states are 0 to 3: opened, closed, then the two in-between states.
     */
    public static final int RADAR_STATUS_OPENED = 0;
    public static final int RADAR_STATUS_CLOSED = 1;
    public static final int RADAR_STATUS_OPENING = 2;
    public static final int RADAR_STATUS_CLOSING = 3;

    public static final String POSE = "pose";


    public static final String JSON_REMOTE_LOCK_STATUS = "lock_status";
    public static final String JSON_REMOTE_LOCK_MSG = "lock_msg";
    public static final String JSON_REMOTE_ROBOT_NAME = "robot_name";
    public static final String JSON_REMOTE_POS_NAME = "pos_name";
    public static final String JSON_REMOTE_QRCODE_TYPE = "qrcode_type";
    public static final String JSON_REMOTE_USER_ID = "user_id";
    public static final String JSON_REMOTE_USER_NAME = "user_name";
    public static final String JSON_REMOTE_USER_TOKEN = "user_token";
    public static final String JSON_REMOTE_PASSWORD = "password";

    /*远程标记线上测试*/
    public static final String JSON_REMOTE_TEST_ID = "test_id";
    public static final String JSON_REMOTE_CANCEL_RESULT = "cancel_result";

    //遥控任务类型
    public static final String JSON_REMOTE_TASK_TYPE = "task_type";

    public static final String JSON_REMOTE_FLOOR_NUMBER = "floor_number";
    /**
     * A third constant with the value "task_id".
     */
    public static final String JSON_REMOTE_TASK_ID = "task_id";
    public static final String JSON_REMOTE_FLOOR_ID = "floor_id";
    public static final String JSON_REMOTE_ROOM_NUMBER = "room_number";
    public static final String JSON_REMOTE_STATION_ORDER_ID = "station_order_id";
    public static final String JSON_REMOTE_STATION_ID = "station_id";
    public static final String JSON_REMOTE_STATION_TYPE = "station_type";
    public static final String JSON_REMOTE_PARENT_TASK_OUT_ID = "parent_task_outid";
    public static final String JSON_REMOTE_PAD_ZCB_PLATE_BACK_TABLE_TASK_STATUS = "pad_zcb_plate_back_table_task_status";
    public static final String JSON_REMOTE_TASK_GROUP_TYPE = "task_group_type_list";
    public static final String JSON_REMOTE_TASK_LIST = "task_list";


    //锁状态message
    public static final String JSON_REMOTE_LOCK_MSG_I18N = "lock_msg_i18n";
    public static final String JSON_REMOTE_ALLOW_TASK_TYPE = "allow_task_type";

    //静态数据常量
    public static final String RADAR_OPEN_FAILED = "radar_open_failed";
    public static final String RADAR_CLOSE_FAILED = "radar_close_failed";
    public static final String OPEN_BY_APP_STOP_CHARGING = "open_radar_by_app_stop_charging";
    public static final String OPEN_BY_ALARM_CHARGING = "open_radar_by_alarm_charging";
    public static final String OPEN_BY_STOP_CHARGING = "open_radar_by_stop_charging";
    public static final String OPEN_BY_CHARGING_SLOW_STOP_CHARGING = "open_radar_by_charging_slow_stop_charging";

    /**
     * Recognition reasons run from 0 to 4. Both 0 and 1 have OK in their names.
     */
    public static final int RECOGNIZE_REASON_OK = 0;
    public static final int RECOGNIZE_REASON_OK_BUT_STRANGE = 1;
    public static final int RECOGNIZE_REASON_GET_PICTURE_FAILED = 2;
    public static final int RECOGNIZE_REASON_REMOTE_DETECT_FAILED = 3;
    public static final int RECOGNIZE_REASON_TIMEOUT = 4;
    public static final String REGISTER_TIMEOUT = "register_timeout";
    public static final String REGISTER_DETECT = "register_detect";
    public static final String OPENING = "opening";
    public static final String REGISTER_REMOTE_TYPE = "register_remote_type";
    public static final String REGISTER_REMOTE_SERVER_EXIST = "register_remote_server_exist";
    public static final String REGISTER_REMOTE_SERVER_NEW = "register_remote_server_new";
    public static final String REGISTER_REMOTE_DETECT_USER_ID = "register_remote_detect_user_id";
    public static final String REGISTER_REMOTE_DETECT_ROLE = "register_remote_detect_role";
    public static final String REGISTER_REMOTE_PARSE_NULL = "register_remote_parse_null";
    public static final String REGISTER_REMOTE_NAME = "register_remote_name";

    //导航多车
    public static final int NAVIGATE_DEFAULT = 0;
    /**
     * Navigation mode is 0 for default and 1 for multi-robot.
     */
    public static final int NAVIGATE_MULTI_ROBOT = 1;

    /**
     * The value contains a space, unlike most message strings here.
     */
    public static final String PARAMS_ERROR = "params error";

    //巡航
    public static final String PATROL_CANCELED = "canceled";
    /**
     * PATROL_CANCELED has the same "canceled" text as NAVIGATION_CANCELED. The string alone
     * doesn't show which one produced it.
     */
    public static final String PATROL_ABORTED = "aborted";
    public static final String PATROL_FINISHED = "finished";
    public static final int MODULE_REQ_ID = 0;
    /**
     * The module request id is 0 and the OTA request id is 1001. Keep new ids distinct from both.
     */
    public static final int OTA_REQ_ID = 1001;

    /*多车管理 请求车队状态接口返回码*/
    public static final int MULTIPLE_STATUS_NORMAL = 0;
    /**
     * Fleet status codes are 0 to 3, then 11 and 12. Values 4 to 10 are not defined here.
     */
    public static final int MULTIPLE_STATUS_ERROR_MAP_NOT_MATCH = 1;
    public static final int MULTIPLE_STATUS_ERROR_VERSION_NOT_MATCH = 2;
    public static final int MULTIPLE_STATUS_ERROR_LORA_DISCONNECT = 3;
    public static final int MULTIPLE_STATUS_ERROR_LORA_DEVICES_EXCEPTION = 11;
    public static final int MULTIPLE_STATUS_ERROR_LORA_DEVICES_TOO_FAR = 12;
    //导航传感器状态
    public static final String NAVI_SENSOR_STATE_NORMAL = "navi_sensor_state_normal";
    public static final String NAVI_SENSOR_STATE_ERROR = "navi_sensor_state_error";
    public static final String NAVI_SENSOR_STATE_SLIGHT = "navi_sensor_state_slight";

    //错误码
    public static final String MESSAGE_FAILED = "Failed";
    public static final String MESSAGE_SUCCEED = "Succeed";

    //OTA中断
    public static final String OTA_INTERRUPT_REASON_BATTERY_LESS = "battery_less";

    //时间（毫秒）
    public static final long MONTH = 60 * 60 * 1000 * 24 * 28L;
    /**
     * MINUTE is 60,000 ms. MONTH above means 28 days, which is 2,419,200,000 ms and larger than
     * the int maximum of 2,147,483,647. Its int factors reach 86,400,000, and only the L on 28
     * makes the last multiplication long. Dropping the L, or moving it off the last factor, lets
     * the product overflow.
     */
    public static final long MINUTE = 60 * 1000L;

    //条码使用
    public static final String QRCODE_DATA = "qrcode_data";

    public static final String LXC_MEMORY_LEAK = "lxc_memory_leak";
    /**
     * These LoRa values differ from NAVIGATION_MULTI_LORA_CONFIG_FAIL and
     * NAVIGATION_MULTI_LORA_DISCONNECT. The two sets don't match each other.
     */
    public static final String LORA_CONFIGURATION_FAILURE = "lora_configuration_failure";//lora配置失败
    public static final String LORA_DISCONNECT = "lora_disconnect";//失联

    //雷达推图时状态
    public static final String PUSH_MAP_WAIT_TO_PULL = "0";//待拉图待切图
    /**
     * Push-map states are numeric strings, not ints, so compare them with equals. "10" would not
     * sort after "2" here.
     */
    public static final String PUSH_MAP_WAIT_TO_RELOCATE = "1";//待重定位
    public static final String PUSH_MAP_SWITCH_AND_RELOCATE_SUC = "2";//切换重定位成功
    public static final String PUSH_MAP_NAVI_MAP_NO_SWITCH_ESTIMATE_OK = "3";//导航切不了图或者没切图但是估计成功
    public static final String PUSH_MAP_SWITCH_FAIL_OR_NO_SWITCH = "4";//切图失败(需要打日志)或者 lite版不切图(只更新json)或者推图报不需要切图
    public static final String PUSH_MAP_RELOCATE_FAIL = "5";//重定位失败
    public static final String PUSH_MAP_NAVI_MAP_NO_SWITCH_ESTIMATE_FAIL = "6";//导航切不了图或者没切图并且估计失败
    public static final String PUSH_MAP_NEED_SWITCH_NO_RELOCATE = "7";//切图成功但是导航不继承多点(重定位会自己走到)
    /**
     * Download failure is the only negative state. It is the string "-1", not the int -1.
     */
    public static final String PUSH_MAP_DOWNLOAD_FAIL = "-1";//下载失败

    //导航服务
    public static final String NAVI_ACTION_NAME = "com.qualefen.navigationservice.SERVICE";
    /**
     * The action, package and service names share the navigation service package prefix. Change
     * them together.
     */
    public static final String NAVI_PACKAGE_NAME = "com.qualefen.navigationservice";
    public static final String NAVI_SERVICE_NAME = "com.qualefen.navigationservice.NavigationService";

    public static final String PARAMS_TIMEOUT = "timeout";

    //被推动状态
    public static final int NOT_BEING_PUSHED = 0;

    //无朝向停靠
    public static final String NO_DIRECTIONAL_PARKING = "noDirectionalParking";

    //位置点默认参数
    public static final float POSE_IGNORE_DEPTH_OBS_DISTANCE_DEFAULT = 0.35f;
    public static final int POSE_SAFE_DISTANCE_DEFAULT = 10;

    //地图漂移等级
    public static final int MAP_DRIFT_WARNING = 1;
    /**
     * Drift levels are 1 and 2. No constant for level 0 is defined here.
     */
    public static final int MAP_DRIFT_DANGEROUS = 2;

    /**
     * 4 is also the value of POSITIONING_POINT_TYPE. A bare 4 can't tell the two apart.
     */
    public static final int RECEPTION_PILE = 4;

    //wifi adb常开设置
    public static final String PROP_SETTING_SYSTEM_WIFI_ADB_ALWAYS_OPEN = "robot_setting_system_wifi_adb_always_open";
}
