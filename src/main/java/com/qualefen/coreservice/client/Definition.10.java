package com.qualefen.coreservice.client;

/**
 * Constants shared by clients of the core service. The int codes come in separate families that
 * reuse values: 1 is standby success, a head-turn status, a wheel status, a log state and the pile
 * type. An int is only meaningful together with the family the caller expects. String constants
 * are keys compared by their exact text, so the text is the contract, not the field name.
 */
public class Definition {

    // 注册成功
    public static final int STATUS_REGISTER_ELEVATOR_SUC = 32750029;
    // 注册失败
    public static final int STATUS_REGISTER_ELEVATOR_FAIL = 32750030;

    // 升级服务重试失败
    public static final int STATUS_UPDATE_RETRY_ERROR = 32760000;
    // 开始注册电梯
    public static final int STATUS_START_REGISTER_ELEVATOR = 32750028;

    /**
     * Hardware state values are compared as text, so a reported state must equal these literals
     * exactly.
     */
    public static final String STATUS_HW_CONNECTED = "connected";
    public static final String STATUS_HW_DISCONNECTED = "disconnected";
    /**
     * Codes from -100 to -105 (-100, -101 and -102 are declared further down) report failures.
     * Being negative keeps them apart from the positive event codes that start at 1001.
     */
    public static final int STATUS_DEPRECATED_API = -103;
    public static final int STATUS_ILLEGAL_CALL = -104;
    public static final int STATUS_ILLEGAL_STATE = -105;

    //状态码，表示成功
    public static final int STATUS_STANDBY_SUCCESS = 1;
    //普通事件上报
    public static final int STATUS_POSITION_REPORT = 1001;
    /**
     * Event codes from 1001 are mostly listed in order, but 1024 and 1048 to 1053 are declared
     * further down. Search the whole class before taking a new number, or it may clash.
     */
    public static final int STATUS_GUEST_APPEAR = 1002;
    public static final int STATUS_GUEST_LOST = 1003;
    public static final int STATUS_GUEST_NOT_FOUND = 1004;
    public static final int STATUS_GUEST_INFO = 1005;
    public static final int STATUS_INFO_UPDATE = 1006;
    public static final int STATUS_GUEST_WAIT_TIMEOUT = 1007;
    public static final int STATUS_GUEST_NEAR = 1008;
    public static final int STATUS_GUEST_FARAWAY = 1009;
    public static final int STATUS_LEAD_NORMAL = 1010;
    public static final int STATUS_LEAD_DESTINATION_ARRIVE = 1011;
    public static final int STATUS_DEST_NEAR = 1012;
    public static final int STATUS_TRACK_TARGET_SUCCEED = 1013;
    public static final int STATUS_START_NAVIGATION = 1014;
    public static final int STATUS_START_CRUISE = 1015;
    public static final int STATUS_GOAL_OCCLUDED = 1016;
    public static final int STATUS_GOAL_OCCLUDED_END = 1017;
    public static final int STATUS_NAVI_AVOID = 1018;
    public static final int STATUS_NAVI_AVOID_END = 1019;
    public static final int STATUS_NAVI_OUT_MAP = 1020;
    public static final int STATUS_CRUISE_REACH_POINT = 1021;
    public static final int STATUS_STOP_CREATE_MAP_EXPECTED_TIME = 1022;
    public static final int STATUS_NAVI_OBSTACLES_AVOID = 1023;
    public static final int STATUS_NAVI_GLOBAL_PATH_FAILED = 1025;
    public static final int STATUS_NAVI_OBSTACLES_DISAPPEAR = 1026;
    public static final int STATUS_PERSON_LOST_WARNING = 1027;
    public static final int STATUS_FOLLOW_TRACKING = 1028;
    public static final int STATUS_NAVI_GLOBAL_PATH_SUCCESS = 1029;
    public static final int STATUS_FOLLOW_PERSON_NULL_STOP = 1030;
    public static final int STATUS_FOLLOW_PERSON_FPS = 1031;
    public static final int STATUS_FOLLOW_RESET_TRACK = 1032;

    public static final int STATUS_VISION_CHARGE_START_GOTO_CHARGING_PILE = 1033;

    public static final int STATUS_NAVI_MULTI_ROBOT_WAITING = 1034;
    public static final int STATUS_NAVI_MULTI_ROBOT_WAITING_END = 1035;
    public static final int STATUS_NAVI_GO_STRAIGHT = 1036;
    public static final int STATUS_NAVI_TURN_LEFT = 1037;
    public static final int STATUS_NAVI_TURN_RIGHT = 1038;
    public static final int STATUS_NAVI_SET_PRIORITY_FAILED = 1039;
    public static final int STATUS_NAVI_MULTI_MAP_NOT_MATCH = 1040;
    public static final int STATUS_NAVI_MULTI_LORA_DISCONNECT = 1041;
    public static final int STATUS_NAVI_MULTI_LORA_CONFIG_FAIL = 1042;
    public static final int STATUS_NAVI_MULTI_VERSION_NOT_MATCH = 1043;
    public static final int STATUS_NAVI_WHEEL_SLIP = 1044;
    public static final int STATUS_ESTIMATE_LOST = 1045;
    public static final int STATUS_NAVI_AVOID_IMMEDIATELY = 1051;

    public static final int STATUS_ELECTRIC_DOOR_BLOCK = 1054;
    public static final int STATUS_ELECTRIC_DOOR_UPPER_BLOCK = 1055;
    public static final int STATUS_ELECTRIC_DOOR_LOWER_BLOCK = 1056;

    /**
     * 定位雷达对齐
     */
    public static final int STATUS_START_GOTO_RADAR_ALIGN = 1057;
    public static final int STATUS_RADAR_ALIGN_RETRY = 1058;
    public static final int STATUS_UPLOAD_MAP_ZIP_PROGRESS = 1059;

    //跟人后台变化
    public static final int STATUS_HUMAN_FOLLOWING_INIT_SUCCESS = 1060;
    public static final int STATUS_HUMAN_FOLLOWING_TRACKING_LOST = 1061;
    public static final int STATUS_HUMAN_FOLLOWING_TRACKING_START_FAILED = 1062;
    public static final int STATUS_HUMAN_FOLLOWING_ID_CHANGE = 1063;
    public static final int STATUS_HUMAN_FOLLOWING_LONG_TIME_NO_TAG = 1064;
    //充电使用的状态
    public static final int STATUS_CHARGE_WAIT_IN_AREA = 1065;
    public static final int STATUS_CHARGE_GO_CHARGE_POINT = 1066;

    /**
     * 引导靠近目的地
     */
    public static final int STATUS_NAVI_NEAR_DESTINATION = 1049;

    public static final int STATUS_ALREADY_AT_START_CHARGE_POINT = 1024;
    public static final int STATUS_DISTANCE_WITH_DESTINATION = 1050;

    /**
     * Guest follow codes jump to 1100 and 1101, outside the 1001 to 1066 event range.
     */
    public static final int STATUS_GUEST_STOP_FOLLOW = 1100;
    public static final int STATUS_GUEST_STRANGE = 1101;

    public static final int STATUS_NAVI_REPLACE_DESTINATION = 1048;
    public static final int STATUS_NAVI_ARRIVED_REPLACE_DESTINATION = 1052;
    public static final int STATUS_DOWNLOAD_MAP_CLOUD_PLACE_EMPTY = 1053;
    public static final int STATUS_PICTURE_ERR = -101;

    /**
     * 乘梯到达目标楼层成功
     */
    public static final int STATUS_TAKE_ELEVATOR_TO_TARGET_FLOOR_SUCCESS = 32750008;
    /**
     * Elevator codes use base 32750000 with suffixes 1 to 30 (for example 32750016 is suffix 16).
     * Gate codes use 32770000 and the update retry code uses 32760000. New codes should stay under
     * their own base so the flows remain apart by range.
     */
    public static final int STATUS_RETRY_EXIT_ELEVATOR = 32750016;
    /**
     * The gate sequence uses base 32770000 with suffixes 1 to 6, declared out of order here. In
     * order: 1 start to first gate, 2 arrived first pose, 3 call gate and wait, 4 gate opened, 5
     * start to second gate, 6 arrived second pose.
     */
    public static final int STATUS_ARRIVED_GATE_SECOND_POSE = 32770006;
    //点到点 通知顺利过门，到达第一个位置
    public static final int STATUS_ARRIVED_GATE_FIRST_POSE = 32770002;

    //呼叫电梯并等待
    public static final int STATUS_CALL_ELEVATOR_AND_WAIT = 32750001;
    public static final int STATUS_START_GO_FIRST_GATE = 32770001;
    //开始前往电梯梯口
    public static final int STATUS_START_GO_ELEVATOR_GATE = 32750002;
    //已到达进门电梯梯口，可以开始进门了
    public static final int STATUS_ARRIVED_ELEVATOR_GATE = 32750004;
    //开始前往第二个门点
    public static final int STATUS_START_GO_SECOND_GATE = 32770005;
    public static final int STATUS_START_GO_ELEVATOR_CENTER = 32750003;
    //电梯到达当前楼层
    public static final int STATUS_ELEVATOR_ARRIVED_CURRENT_FLOOR = 32750006;
    public static final int STATUS_CALL_GATE_AND_WAIT = 32770003;

    public static final int STATUS_GO_CENTER_FAILED_AND_TRY_BACK = 32750010;
    public static final int STATUS_ROBOT_OUT_OF_ELEVATOR = 32750009;
    public static final int STATUS_BACK_TO_ELEVATOR_CENTER = 32750021;
    public static final int STATUS_START_BACK_TO_ELEVATOR_GATE = 32750011;

    public static final int STATUS_ARRIVED_ELEVATOR_CENTER_CORRECT_ORIENTATION = 32750023;

    public static final int STATUS_PREPARE_TAKE_ELEVATOR = 32750022;

    public static final int STATUS_GATE_OPENED = 32770004;

    // 已到进门电梯中心
    public static final int STATUS_ARRIVED_ELEVATOR_CENTER = 32750005;

    // 开始退出电梯
    public static final int STATUS_EXIT_ELEVATOR_START = 32750026;
    // 退出电梯成功
    public static final int STATUS_EXIT_ELEVATOR_SUC = 32750027;

    // 通知电梯的楼层信息
    public static final int STATUS_ELEVATOR_FLOOR_INFO = 32750012;
    // 通知机器人在电梯内的坐标信息
    public static final int STATUS_ELEVATOR_ROBOT_POSITION_INFO = 32750013;
    public static final int STATUS_ROBOT_CURRENT_MAP_FLOOR_INFO = 32750014;
    // 通知到达目标楼层
    public static final int STATUS_ELEVATOR_ARRIVED_TARGET_FLOOR = 32750007;

    public static final int STATUS_ELEVATOR_FLOOR_NOT_FOUND_IN_MAP_MAPPING = 32750017;
    public static final int STATUS_UPDATE_START_RELOCATION = 32750024;
    public static final int STATUS_UPDATE_ELEVATOR_DOOR_STATE = 32750018;

    //切换地图
    public static final int STATUS_UPDATE_SWITCH_MAP_START = 32750019;
    public static final int STATUS_UPDATE_SWITCH_MAP_SUCCESS = 32750020;
    //更新定位成功
    public static final int STATUS_UPDATE_RELOCATION_SUC = 32750025;

    public static final int STATUS_START_GO_DESTINATION = 32750015;

    /**
     * STOP is the bare word "stop". Any other key holding the same text would match it.
     */
    public static final String START_CHARGE_OK = "start_charge_ok";
    public static final String START_CHARGE_FAIL = "start_charge_fail";
    public static final String STOP = "stop";
    public static final String START_VISION_FAILED = "start_vision_failed";
    public static final String STOP_VISION_FAILED = "stop_vision_failed";

    public static final int STATUS_LOGIN_ERR = -100;
    public static final int STATUS_RESPONSE_PARSE_ERR = -102;
    /**
     * These six-digit codes sit outside both the negative failure range and the 1001-plus event
     * range.
     */
    public static final int STATUS_HWID_ERR = 101022;
    public static final int STATUS_NOT_EXIST = 101013;

    //返回码，表示成功
    public static final String SUCCESS = "success";

    /**
     * Compared as exact text, Chinese characters included. Changing its wording or encoding makes
     * it stop matching the same place name elsewhere.
     */
    public static final String START_CHARGE_PILE_POSE = "充电桩";
    public static final int START_CHARGE_PILE_TYPE = 1;
    /**
     * Some keys begin with "navi_" and others with "status_", and several have no prefix at all.
     * The prefix follows no rule, so always use the constant instead of building the key from
     * parts.
     */
    public static final String STATUS_MAP = "navi_map";
    public static final String STATUS_MAP_LIST = "navi_map_list";
    public static final String STATUS_POSE = "navi_pose";
    public static final String STATUS_SPEED = "navi_speed";
    //充电使用
    public static final String STATUS_SET_CHARGE_PILE = "status_set_charge_pile";
    public static final String STATUS_STATISTIC = "navi_statistic";
    public static final String STATUS_NAVI_LOAD_MAP = "status_navi_load_map";
    public static final String STATUS_NAVI_SERVICE_OK = "status_navi_service_ok";
    public static final String STATUS_NAVI_TO_GOAL_EXCEPTION = "status_navi_to_goal_exception";
    public static final String STATUS_NAVI_SENSOR_EXCEPTION = "status_navi_sensor_exception";
    /**
     * The value has no prefix, unlike the field name suggests.
     */
    public static final String STATUS_RELOCATE_EVENT = "relocate_event";
    public static final String STATUS_CHARGING_PILE_RELOCATION_EVENT = "status_charging_pile_relocation_event";
    public static final String STATUS_SERVER_PLAYBACK = "status_server_playback";
    public static final String STATUS_REQUEST_FINISHED = "request_finished";
    public static final String STATUS_EVENT = "navi_event";
    public static final String STATUS_BATTERY = "status_battery";
    public static final String STATUS_BMS_WARNING = "bms_warning";
    public static final String STATUS_WHEEL_OVER_CURRENT = "status_wheel_over_current";
    public static final String STATUS_EMERGENCY = "status_emergency";
    public static final String STATUS_XD_DRY = "status_xd_dry";
    public static final String STATUS_BLE_SIGNAL = "status_ble_signal";
    public static final String STATUS_SPEAKER = "status_speaker";
    public static final String STATUS_RADAR = "status_radar";
    public static final String STATUS_HEAD = "status_head";
    public static final String STATUS_BODY = "status_body";
    public static final String STATUS_SCANNER = "status_scanner";
    public static final String STATUS_TASK_CHANGE = "status_task_change";
    public static final String STATUS_WARNING_REPORT = "status_warning_report";
    public static final String STATUS_FACTORY_TEST_LORA_DATA = "status_factory_test_lora_data";
    public static final String STATUS_OTA_WARNING = "status_ota_warning";
    public static final String STATUS_OBSTACLE_INFO = "status_obstacle_info";
    public static final String STATUS_BACKGROUND_TASK_CHANGE = "status_background_task_change";
    public static final String STATUS_PROCESS_STATE = "status_process_state";
    public static final String STATUS_TASK_EVENT_CHANGE = "status_task_event_change";
    public static final String STATUS_ELEVATOR = "status_elevator";
    public static final String STATUS_GATE = "status_gate";
    public static final String STATUS_CALL_SUC_ELEVATOR_NOT_ARRIVED = "status_call_suc_elevator_not_arrived";
    public static final String STATUS_ENTER_ELEVATOR_MUCH_TIME = "status_enter_elevator_much_time";
    public static final String STATUS_EXIT_ELEVATOR_MUCH_TIME = "status_exit_elevator_much_time";
    public static final String STATUS_RESUME_TIME_OUT = "status_resume_time_out";
    public static final String STATUS_CHANGE_MAP_LOCATION_LOST_EVENT = "status_change_map_location_lost_event";
    public static final String STATUS_OUT_MAP_LOCATION_LOST_EVENT = "status_out_map_location_lost_event";
    public static final String STATUS_NO_MAP_LOCATION_LOST_EVENT = "status_no_map_location_lost_event";
    public static final String STATUS_STARTUP_LOCATION_LOST_EVENT = "status_startup_location_lost_event";
    public static final String STATUS_REMOTE_APP_DATA = "status_remote_app_data";
    public static final String STATUS_REMOTE_CONFIG_UPDATE = "status_remote_config_update";
    public static final String STATUS_STARTUP_RELOCATION_EVENT = "status_startup_relocation_event";
    public static final String STATUS_MULTI_FLOOR_CONFIG_UPDATE = "status_multi_floor_config_update";
    public static final String STATUS_VISION_RELOCATION_EVENT = "status_vision_relocation_event";
    public static final String STATUS_AVOID_STOPPING = "status_avoid_stopping";
    public static final String STATUS_STATIC_AVOID_STOPPING = "status_static_avoid_stopping";
    public static final String STATUS_CONTINUE_TO_CENTER = "status_continue_to_center";
    public static final String STATUS_REMOTE_RELOCATION_EVENT = "status_remote_relocation_event";
    public static final String STATUS_MAP_TOOL_RELOCATION_EVENT = "status_map_tool_relocation_event";
    public static final String STATUS_MULTIPLE_ROBOT_WORKING = "status_multiple_robot_working";
    public static final String STATUS_MULTIPLE_ROBOT_NO_DATA = "status_multiple_robot_no_data";
    public static final String STATUS_MULTIPLE_ROBOT_DATA = "status_multiple_robot_data";
    public static final String STATUS_ROBOT_BEING_PUSHED = "status_robot_being_pushed";
    public static final String STATUS_ROBOT_HAS_BEING_PUSHED = "status_robot_has_being_pushed";
    public static final String STATUS_MAPPING_VISION_INFO_UPDATE = "status_mapping_vision_info_update";
    public static final String STATUS_MAPPING_POSE_UPDATE = "status_mapping_pose_update";
    public static final String STATUS_MAP_UPDATE = "status_map_update";
    public static final String STATUS_EXPOSURE = "status_exposure";
    /**
     * The value lacks the "config" that the field name has. Renaming the field must not change the
     * string.
     */
    public static final String STATUS_CHARGE_AREA_CONFIG_UPDATE = "status_charge_area_update";
    public static final String STATUS_MODULE_DOWNLOAD_UPDATE = "status_module_download_update";
    public static final String STATUS_POSE_ESTIMATE = "status_pose_estimate";
    public static final String SURFACE_SHARE_PACKAGE_NAME = "surface_share_package_name";
    public static final String SURFACE_SHARE_SERVICE_NAME = "surface_share_service_name";
    public static final String SURFACE_SHARE_ACTION_NAME = "surface_share_action_name";
    /**
     * Uses the "navi_" prefix, unlike the "status_" keys around it.
     */
    public static final String STATUS_PUSH_EXCEED_DISTANCE = "navi_push_exceed_distance";
    public static final String SUCCEED = "succeed";
    public static final String SWITCH_ALLOW_CHAT_WHEN_INTERPRET = "switch_allow_chat_when_interpret";
    public static final String SWITCH_START_APP_PASSWORD = "switch_start_app_password";
    public static final String STATUS_PSB_ERROR = "status_psb_error";
    public static final String STATUS_MANUAL_DOOR = "status_manual_door";
    public static final String STATUS_SUPPORT_SPOKESMAN_CHANGE = "status_support_spokesman_change";
    public static final String STATUS_SUPPORT_LANGUAGE_CHANGE = "status_support_language_change";
    public static final String STATUS_GET_REMOTE_SPOKESMAN_SUCCESS = "status_get_remote_spokesman_success";
    public static final String STATUS_GET_REMOTE_LANGUAGE_SUCCESS = "status_get_remote_language_success";
    public static final String STATUS_SWITCH_MAP = "status_switch_map";
    public static final String STATUS_MULTI_ROBOT_ERROR = "status_multi_robot_error";
    public static final String STATUS_REMOTE_POST = "status_remote_post";
    public static final String STATUS_UVC_CONTINUE_CLASSIFY = "status_uvc_continue_classify";
    public static final String STATUS_UVC_IMAGE_REPORT = "status_uvc_image_report";
    public static final String STATUS_MULTI_FUNCTION_SWITCH = "status_multi_function_switch";
    public static final String STATUS_TAKE_SNAPSHOT_END = "status_take_snapshot_end";
    public static final String STATUS_REMOTE_NAVI = "status_remote_navi";
    public static final String STATUS_MAP_DELETE = "status_map_delete";
    public static final String STATUS_MAP_CREATE = "status_map_create";
    public static final String STATUS_MULTI_LANGUAGE_LIST = "status_multi_language_list";
    public static final String STATUS_UPDATE_CREATE_MAP_PROCESS = "status_update_create_map_process";
    public static final String STATUS_PUSH_MAP_PROCESS = "status_push_map_process";
    public static final String STATUS_MODULE_DATA_UPDATE = "status_module_data_update";
    public static final String STATUS_HEAD_COUNT = "status_head_count";
    public static final String STATUS_HEAD_HORIZONTAL = "status_head_horizontal";
    public static final String STATUS_HEAD_VERTICAL = "status_head_vertical";
    /**
     * Its value differs from STATUS_ARM_POSITION_UPDATE below, so the two are distinct keys that
     * never match each other.
     */
    @Deprecated
    public static final String STATUS_ARM_POSITION = "status_arm_position";
    public static final String STATUS_ARM_POSITION_UPDATE = "status_arm_position_update";
    public static final String STATUS_CHASSIS_EVENT = "status_chassis_event";
    public static final String STATUS_HEAD_QR_CODE_SN = "status_head_qr_code_sn";
    public static final String STATUS_CHASSIS_COMMAND = "status_chassis_command";
    public static final String STATUS_FILE_UPLOAD_RESULT = "status_file_upload_result";
    public static final String STATUS_SETTING_UPLOAD_RESULT = "status_setting_upload_result";
    public static final String STATUS_FILE_UPLOAD = "status_file_upload";
    public static final String STATUS_CAN_ELECTRIC_DOOR_CTRL = "status_can_electric_door_ctrl";
    public static final String STATUS_PACK_LOG_END = "status_pack_log_end";
    public static final String STATUS_LOGIN_REMOTE = "status_login_remote";
    public static final String STATUS_CHASSIS_DISCONNECT_EVENT = "status_chassis_disconnect_event";
    public static final String STATUS_ODOMETER_REPORT = "status_odometer_report";
    /**
     * Both this value and the next end in "_report", which their field names do not. The string is
     * what gets matched.
     */
    public static final String STATUS_MAP_DRIFT_WARNING = "status_map_drift_warning_report";
    public static final String STATUS_MAP_OUTSIDE = "status_map_outside_report";
    public static final String STATUS_SET_LOCATE_PILE = "status_set_locate_pile";
    public static final String STATUS_RESULT_PARAMS_ERROR = "status_result_params_error";
    public static final String STATUS_RESULT_UNSUPPORT_CMDTYPE = "status_result_unsupport_cmdtype";
    public static final String STATUS_ERROR_LOG = "status_error_log";
    public static final String STATUS_PLACE = "status_place";
    public static final String STATUS_RELOAD_MAP = "status_reload_map";
    public static final String STATUS_UPDATE_CHANNEL = "status_update_channel";
    public static final String STATUS_UPDATE_MQTTINFO = "status_update_mqttinfo";
    public static final String STATUS_CHASSIS_REMOTE = "status_chassis_remote";
    public static final String STATUS_OTA_PROGRESS = "status_ota_progress";
    public static final String STATUS_ANTI_COLLISION_STRIP = "status_anti_collision_strip";
    public static final String STATUS_LINE_DATA = "status_line_data";
    public static final String STATUS_ARM_TOUCH = "status_arm_touch";
    /**
     * Wheel states rise from 0 normal to 2 abnormal. 0 is also STATUS_LOG_DEFAULT_TASK.
     */
    public static final int STATUS_WHEEL_NORMAL = 0;
    public static final int STATUS_WHEEL_OVER = 1;
    public static final int STATUS_WHEEL_ABNORMAL = 2;
    public static final String STATUS_MODULE_CHANGE = "status_module_change";

    /**
     * Sync action ids are their own numbering. 102 is also STATUS_RN_INSTALL_START, so the two
     * must never be read from the same field.
     */
    public static final int SYNC_ACTION_GET_BATTERY_LEVEL = 102;
    public static final int SYNC_ACTION_GET_ALL_LOCATION = 115;
    public static final int SYNC_ACTION_FLOOR_NAME = 127;
    public static final int SYNC_ACTION_FIRST_CONFIG_ACTIVATION_STATE = 130;
    public static final int SYNC_ACTION_GET_ANGLE_SPEED = 133;
    /**
     * 表示日志
     * 0: 默认构造状态
     * 1: 日志被压缩中
     * 2: 日志已被压缩成功，可以上传
     * 3: 日志压缩失败
     */
    public static final int STATUS_LOG_DEFAULT_TASK = 0;
    public static final int STATUS_LOG_PACKING_TASK = 1;
    public static final int STATUS_LOG_PACK_SUCCESS_TASK = 2;
    public static final int STATUS_LOG_PACK_FAILED_TASK = 3;
    /**
     * RN相关 后台安装状态
     */
    public static final int STATUS_RN_INSTALL_START = 102;
    /**
     * The hundreds digit carries the result while the last two digits stay 02: 102 start, 202
     * success, 502 failure.
     */
    public static final int STATUS_RN_INSTALL_SUCCESS = 202;
    public static final int STATUS_RN_INSTALL_FAILED = 502;

    /**
     * 头部转动相关
     * <p>
     * 1: 支持头部旋转
     * 2: 当前舵机角度
     * 3: 旋转进度
     * 4: 开始动作指令被设备端接收
     * 5: 已经到达最大的上仰角度
     * 6：已到达最大的下俯角度
     */
    public static final int STATUS_TURN_HEAD_SUPPORT_ROTATE = 1;
    /**
     * Values 1 to 6 overlap standby success, wheel, log and pile-type values. Read them only where
     * a head-turn status is expected.
     */
    public static final int STATUS_TURN_HEAD_CURRENT_POSITION = 2;
    public static final int STATUS_TURN_HEAD_PROCESS_UPDATE = 3;
    public static final int STATUS_TURN_HEAD_START = 4;
    public static final int STATUS_TURN_HEAD_MAX_UP_ANGLE = 5;
    public static final int STATUS_TURN_HEAD_MAX_DOWN_ANGLE = 6;

    /**
     * 1200 sits apart from the 1001 to 1101 event codes.
     */
    public static final int STATUS_COLLECT_PICTURE = 1200;

    /**
     * 离开充电桩相关状态
     */
    public static final int STATUS_LEAVE_PILE_FAILURE_WIRE_CHARGING = -1117;

    /**
     * Leave-pile failures are negative (-1117, -1010) and its progress steps are positive (1007 to
     * 1010). Keep new leave-pile codes on the matching side.
     */
    public static final int STATUS_LEAVE_PILE_OPEN_RADAR_FAILURE = -1010;

    /**
     * Same value as STATUS_LEAD_NORMAL (1010), so a listener that receives both lead and
     * leave-pile events cannot tell them apart by value alone.
     */
    public static final int STATUS_LEAVE_PILE_GO_FORWARD_START = 1010;

    /**
     * 1008, 1009 and 1007 equal STATUS_GUEST_NEAR, STATUS_GUEST_FARAWAY and
     * STATUS_GUEST_WAIT_TIMEOUT. Only the flow that reports them separates their meaning.
     */
    public static final int STATUS_LEAVE_PILE_ENABLE_RADAR = 1008;
    public static final int STATUS_LEAVE_PILE_OPEN_RADAR_SUCCESS = 1009;
    public static final int STATUS_LEAVE_PILE_DISABLE_RADAR = 1007;

}
