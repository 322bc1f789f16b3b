package com.qualefen.coreservice.client;

/**
 * Every field here is a compile-time constant, so Java copies its value into each class that reads
 * it. A changed value takes effect in those classes only after they are recompiled. Peers match
 * values as exact, case-sensitive strings or ints. Renaming a Java field is harmless, but editing
 * a value breaks every peer that still sends the old one.
 */
public class Definition {

    /** Result when robot is invalid status.  */
    public static final int RESPONSE_INVALID_STATUS = Integer.MAX_VALUE;

    /** Requests for controlling PPT playback. */
    public static final String REQ_CONTROL_PPT_UP_PAGE = "general_command&return";
    /**
     * Matching is on the whole string, "&" included. "general_command&return" and
     * REQ_REMOTE_PAUSE's "general_command&pause" are distinct requests despite the shared prefix.
     * The value of REQ_CONTROL_PPT_UP_PAGE ends in "return", so trace it by its value rather than
     * its name.
     */
    public static final String REQ_CONTROL_PPT_PLAY = "multimedia_command&play";

    /** Keys of robot expiry information. */
    public static final String ROBOT_EXPIRES_STATUS = "robot_expires_status";
    public static final String ROBOT_EXPIRES_TIME = "robot_expires_time";
    public static final String ROBOT_EXPIRES_LEFT_TIME = "robot_expires_left_time";
    /**
     * This key is camelCase, unlike the snake_case keys beside it. Keys match case-sensitively, so
     * keep the value exactly as written.
     */
    public static final String ROBOT_MAP_COMPATIBLE_VERSION = "mapCompatibleVersion";

    /** Result of navigation job.  */
    public static final int RESULT_GUEST_FARAWAY = 100;
    /**
     * Navigation results run from 100 to 104, and the elevator results continue at 105 and 106, so
     * both sets can share one callback without clashing. A new result in this range should take
     * the next free number, 107.
     */
    public static final int RESULT_GUEST_LOST = 101;
    public static final int RESULT_NAVIGATION_ARRIVED = 102;
    public static final int RESULT_DESTINATION_AVAILABLE = 103;
    public static final int RESULT_DESTINATION_IN_RANGE = 104;

    /** Result of turn head job.  */
    public static final int RESULT_TURN_HEAD_SUCCESS = 1;
    /**
     * Turn head results reuse small numbers from the client response codes. 1 equals
     * RESULT_SUCCEED and RESULT_OK, but 2 here means timeout while RESULT_FAILURE is also 2. Read
     * these codes only as the result of a turn head job.
     */
    public static final int RESULT_TURN_HEAD_TIMEOUT = 2;
    public static final int RESULT_TURN_HEAD_FAILED = 3;
    public static final int RESULT_TURN_HEAD_INTERRUPT = 4;
    public static final int RESULT_TURN_HEAD_UN_SUPPORT = 5;

    /** Results of whether the robot needs relocation. */
    public static final String RESULT_NOT_NEED_RELOCATION = "result_not_need_relocation";
    public static final String RESULT_NEED_RELOCATION = "result_need_relocation";
    //	========= distinguish elevator
    public static final int RESULT_ROBOT_IN_ELEVATOR = 105;
    public static final int RESULT_ROBOT_NOT_IN_ELEVATOR = 106;

    /** Reasons of pose estimate failure. */
    public static final String RESULT_ESTIMATE_FAIL_CHECK_ERR = "checkError";
    public static final String RESULT_ESTIMATE_FAIL_CREATING_MAP = "creatingMap";
    public static final String RESULT_ESTIMATE_FAIL_MATCH_ERR = "matchError";
    public static final String RESULT_ESTIMATE_FAIL_POSE_NULL = "poseNull";

    /** Request name of set location */
    public static final String REQ_SETLOCATION = "set_place";

    /** Request name of start autonomous creation map, and changes the name of the position and stop autonomous.  */
    public static final String REQ_START_CREATINGMAP = "start_creating_map";
    public static final String REQ_STOP_CREATINGMAP = "stop_creating_map";
    /**
     * These values are upper case and compared as they are, so "rename" would not match
     * RENAMEPLACE.
     */
    public final static String RENAMEPLACE = "RENAME";
    public final static String REPLACEPLACE = "REPLACE";
    public final static String REPLACEPLACENAME = "placeName";

    public static final String RENAMEBEAN = "renameBean";
    public static final String REPLACEBEAN = "replaceBean";

    public static final String REQ_NORMAL = "req_normal";
    /** Motion control requests. */
    public static final String REQ_STOP_CURRENT = "req_stop";
    /**
     * Request values must stay unique across this class. A receiver that dispatches on the string
     * cannot separate two constants that share one value.
     */
    public static final String REQ_FORWARD = "go_forward";
    public static final String REQ_RETURN = "req_return";
    public static final String REQ_LEFT = "turn_left";
    public static final String REQ_RIGHT = "turn_right";
    public static final String REQ_HEAD_UP = "head_up";
    public static final String REQ_HEAD_DOWN = "head_down";
    public static final String REQ_HEAD_LEFT = "head_turn_left";
    public static final String REQ_HEAD_RIGHT = "head_turn_right";
    public static final String REQ_HEAD_STOP = "head_stop";
    public static final String REQ_START_NAVIGATION = "go_place";
    /**
     * Several request values do not echo their names, such as "cancel_navigation" here and
     * "exit_reception" for REQ_STOP_RECEPTION. Search for the value string when following a
     * request through other code.
     */
    public static final String REQ_STOP_NAVIGATION = "cancel_navigation";
    public static final String REQ_NAVI_STOP = "navi_stop";
    public static final String REQ_GO_POSITION = "go_position";
    public static final String REQ_SPEECH = "speech";
    public static final String REQ_SPEECH_SLEEP = "req_speech_sleep";
    public static final String REQ_SPEECH_WAKEUP = "req_speech_wakeup";
    public static final String REQ_DIAGNOSTIC = "diagnostic_mode";
    public static final String REQ_SEARCH_CALENDAR = "calendar_search_calendar";
    public static final String REQ_WEATHER_GET_WEATHER = "weather_get_weather";
    public static final String REQ_TELL_ME_WHY = "tell_me_why";
    public static final String REQ_OPEN_APP = "open_app";
    public static final String REQ_REPOSITION = "req_reposition";
    public static final String REQ_SET_POSEESTIMATE = "set_pose_estimate";
    public static final String REQ_OPEN_PPT = "open_ppt";
    public static final String REQ_REMOTE_MOBILE_CONTROL_PPT = "ppt_mobile_connect_state";
    public static final String REQ_REMOTE_PC_CONTROL_PPT = "ppt_pc_connect_state";
    public static final String REQ_REMOTE_PAUSE = "general_command&pause";
    public static final String REQ_REMOTE_DOWN_PAGE = "ppt_pc_down_page";
    public static final String REQ_REMOTE_ROBOT_CONTROL_PPT = "ppt_robot_connect_state";
    public static final String REQ_FUNCTION_KEY_PRESS = "req_function_key_press";
    public static final String REQ_FUNCTION_KEY_RELEASE = "req_function_key_release";
    public static final String REQ_SYSTEM_STOP_NAVIGATION = "system_remote_stop_navigation";
    public static final String REQ_SYSTEM_GO_POSITION = "system_remote_go_position";
    public static final String REQ_SYSTEM_GO_POSE = "system_remote_go_pose";
    public static final String REQ_SYSTEM_STOP_CHARGING = "req_system_stop_charging";
    public static final String REQ_SYSTEM_GO_CHARGING = "system_go_charging";
    public static final String REQ_REMOTE_STANDBY_START = "remote_standby_start";
    public static final String REQ_REMOTE_STANDBY_STOP = "remote_standby_stop";
    public static final String REQ_SYSTEM_SHUTDOWN_TIMER = "req_system_shutdown_timer";
    public static final String REQ_SYSTEM_RECOVERY = "req_system_recovery";
    public static final String REQ_START_GUESTOUT = "guest_out_start";
    public static final String REQ_STOP_GUESTOUT = "guest_out_stop";
    public static final String REQ_STANDBY_START = "req_standby_start";
    public static final String REQ_STANDBY_STOP = "req_standby_stop";
    public static final String REQ_STANDBY_FINISH = "req_standby_finish";
    public static final String REQ_HW_MALFUNCTION = "req_hw_malfunction";
    public static final String REQ_HW_RECOVERY = "req_hw_recovery";
    public static final String REQ_SYSTEM_TIME_WARNING_START = "req_system_time_warning_start";
    public static final String REQ_SYSTEM_TIME_WARNING_STOP = "req_system_time_warning_stop";
    public static final String REQ_HW_E70 = "req_hw_e70";
    public static final String REQ_HW_E70_RECOVERY = "req_hw_e70_recovery";

    public static final String REQ_BATTERY_CHARGING = "req_battery_charging";
    public static final String REQ_BATTERY_LOW = "req_battery_low";
    public static final String REQ_BATTERY_FULL = "req_battery_full";
    public static final String REQ_SWITCH_MAP = "switch_map";
    public static final String REQ_START_DORMANCY = "req_start_dormancy";
    public static final String REQ_SET_CHARGE_PILE = "req_set_charge_pile";
    public static final String REQ_SET_LIGHT = "req_set_light";
    public static final String REQ_ENABLE_TARGET_CUSTOM = "req_enable_target_custom";
    public static final String REQ_OTA_REMOTE  = "req_ota_remote";

    /**
     * @see #RESPONSE_INVALID_STATUS
     */
    public static final String RESPONSE_TARGET_NOT_FOUND = "notfound";
    public static final String RESPONSE_OK = "ok";
    /**
     * Peers see only "busy" for RESPONSE_ALREADY_IN_MODE, so the value, not the name, is what they
     * must match.
     */
    public static final String RESPONSE_ALREADY_IN_MODE = "busy";

    public static final String REQ_GET_MODULE_STATUS = "get_module_status";
    public static final String ROBOT_LANGUAGE = "robot_language";
    public static final String ROBOT_NAME = "robot_name";

    public static final String ROBOT_OBSTACLES_AVOID = "robot_obstacles_avoid";
    public static final String ROBOT_PREVENT_COLLISION = "robot_prevent_collision";
    public static final String ROBOT_FOCUS_FOLLOW = "robot_focus_follow";
    public static final String ROBOT_CHAT_REPLY = "robot_chat_reply";
    public static final String ROBOT_CHECK_CLIFF = "robot_check_cliff";
    public static final String ROBOT_DROPDOWN_BAR_PASSWORD = "robot_dropdown_bar_password";
    public static final String ROBOT_PLATFORM_DELIVERY = "robot_platform_delivery";
    public static final String ROBOT_PLATFORM_CARRY = "robot_platform_carry";
    public static final String ROBOT_PLATFORM_MINI = "robot_platform_mini";
    public static final String ROBOT_PLATFORM_SLIM = "robot_platform_slim";
    public static final String ROBOT_PLATFORM_SAIPH_PRO = "robot_platform_saiph_pro";
    public static final String ROBOT_PLATFORM_TYPE_KEY = "robot_platform_type";
    public static final String ROBOT_PLATFORM_MEISSA_2 = "robot_platform_meissa_2";
    public static final String ROBOT_PLATFORM_MEISSA_PRO_PLUS = "robot_platform_meissa_pro_plus";
    public static final String ROBOT_PLATFORM_MEISSA_PRO_LITE = "robot_platform_meissa_pro_lite";
    public static final String ROBOT_PLATFORM_MEISSA_PLUS = "robot_platform_meissa_plus";

    public static final String ROBOT_PLATFORM_IS_DELIVERY_PRODUCT = "robot_platform_is_delivery_product";
    public static final String ROBOT_PLATFORM_IS_OVERSEA_KEY = "robot_platform_is_oversea";
    /**
     * BLE signal control
     */
    public static final String ROBOT_BLE_SIGNAL_SWITCH = "robot_ble_signal_switch";
    public static final String ROBOT_BLE_SIGNAL_SENSITIVITY = "robot_ble_signal_sensitivity";
    public static final String REQ_BLE_SIGNAL_FAR = "req_ble_signal_far";
    public static final String REQ_BLE_SIGNAL_NEAR = "req_ble_signal_near";

    /**
     * ble signal debug
     */
    public static final String ROBOT_BLE_DEBUG = "robot_ble_debug";
    public static final String ROBOT_BLE_DEBUG_VALUE = "robot_ble_debug_value";

    /**
     * relocation request keys
     */
    public static final String REPOSITION_BY_BOOT = "reposition_by_boot";
    public static final String REPOSITION_VISION = "repositionVision";
    /**
     * D430 calibration
     */
    public static final String REQ_D430_CALIBRATION_START = "req_d430_calibration_start";

    /**
     * map tool
     */
    public static final String ROBOT_MAP_TOOL_CREAT_MAP_MODE = "robot_map_tool_creat_map_mode";
    public static final String ROBOT_MAP_TOOL_DISABLE_REMOTE_MAPPING = "robot_map_tool_disable_remote_mapping";
    public static final String ROBOT_MAP_TOOL_HIDE_CRUISE_SETTING = "robot_map_tool_hide_cruise_setting";

    /** 定时充电时间列表  */
    public static final String ROBOT_REGULAR_CHARGE_TIME_LIST = "robot_regular_charge_time_list";
    public static final String ROBOT_AUTO_BACK_RECEPTION = "robot_auto_back_reception";

    public static final String REQ_SWITCH_OPEN_ID = "req_switch_open_id";
    public static final String REQ_GET_PLACENAME = "get_place_name";
    public static final String REQ_GET_PLACELIST = "get_place_list";
    public static final String REQ_ASK_SKILL = "chat_ask_skill";
    public static final String REQ_CHAT = "chat_chat";

    /**
     * 底盘车轮由于外部强力或其他原因超出正常活动范围，请求轮速保护
     */
    public static final String REQ_WHEEL_OVER_NORMAL = "req_wheel_over_normal";
    public static final String REQ_WHEEL_OVER_DANGER = "req_wheel_over_danger";

    public static final String REQ_ROBOT_BEING_PUSHED = "req_robot_being_pushed";
    public static final String REQ_ROBOT_BEING_PUSHED_RELEASE = "req_robot_being_pushed_release";
    public static final String REQ_GO_CHARGING = "go_charging";

    public static final String REQ_FIRST_CHARGING = "first_recharging";
    public static final String REQ_FIRST_INIT_SWITCH_MAP = "init_switch_map";
    public static final String REQ_FIRST_EXIT_BUILD = "exit_build";
    public static final String REQ_FIRST_EXIT_ALL = "exit_init";
    public static final String REQ_FIRST_POSE_ESTIMATE_OK = "pose_estimate_ok";
    public static final String REQ_FIRST_START_MAPPING = "start_mapping";
    public static final String REQ_FIRST_TYPE_ROBOT_INFO = "type_robot_info";
    public static final String REQ_FIRST_SET_CHARGING_PILE = "set_charging_pile";
    public static final String REQ_FIRST_ROBOT = "robot";
    public static final String REQ_FIRST_LOGIN_FAIL = "req_first_login_fail";

    /** Pose estimate and charging status results. */
    public static final int RESULT_OK_ESTIMATE_WITHIN_RANGE = 1112;  //位姿估计成功且在充电范围内
    /**
     * Numeric order differs from declaration order. 1112 is declared first, but 1111 is the lowest
     * value, and the whole set covers 1111 to 1116 with no gaps.
     */
    public static final int RESULT_OK_NO_ESTIMATE_CHARGING = 1111; //没有位姿估计但是在充电
    public static final int RESULT_NO_ESTIMATE_NO_CHARGING = 1113; //没有位姿估计并且没有在充电
    public static final int RESULT_ESTIMATE_WITHOUT_RANGE = 1114; //位姿估计 不在充电范围内
    /**
     * Each wire variant is its counterpart plus 4: 1111 + 4 = 1115 and 1112 + 4 = 1116. The 1113
     * and 1114 cases have no wire form.
     */
    public static final int RESULT_OK_ESTIMATE_WITHIN_RANGE_WIRE = 1116;  //有线位姿估计成功且在充电范围内
    public static final int RESULT_OK_NO_ESTIMATE_CHARGING_WIRE = 1115; //有线 没有位姿估计但是在充电

    public static final String REQ_DEFAULT = "req_default";

    public static final String REQ_OTA_DOWNLOAD_FULL_PAC = "req_ota_download";

    /** Which means OTA downloading is totally finished */
    public static final String REQ_OTA_DOWNLOAD_SUCCESS = "req_ota_download_success";

    /** Which means begin update */
    public static final String REQ_OTA_UPGRADE = "req_ota_upgrade";
    public static final String REQ_OTA_UPGRADE_FORCE = "req_ota_upgrade_force";

    /** Which means update succeed */
    public static final String REQ_OTA_FINISH = "req_ota_finish";

    /** Which means update result */
    public static final String REQ_OTA_RESULT = "req_ota_result";

    /** Which means downgrade results */
    public static final String REQ_OTA_DOWNGRADE_RESULT = "req_ota_downgrade_result";

    /** Which means downgrade request */
    public static final String REQ_OTA_DOWNGRADE = "req_ota_downgrade";

    /** which means downgrade apk check */
    public static final String REQ_OTA_DOWNGRADE_INSPECT = "req_ota_downgrade_inspect";

    public static final String REQ_OTA_FACTORY_RESET = "req_ota_factory_reset";

    /** speech text request */
    public static final String REQ_SPEECH_TEXT = "req_speech_text";
    /** 停止充电 */
    public static final String REQ_STOP_CHARGING = "req_stop_charging";
    /** 通过app停止充电 */
    public static final String REQ_STOP_CHARGING_BY_APP = "req_stop_charging_by_app";
    /** 通过语音停止充电 */
    public static final String REQ_STOP_CHARGING_BY_VOICE = "req_stop_charging_by_voice";
    /** 因充电变慢停止充电 */
    public static final String REQ_STOP_CHARGING_BY_CHARGING_SLOW = "req_stop_charging_by_charging_slow";
    /** 停止充电确认 */
    public static final String REQ_STOP_CHARGING_CONFIRM = "req_stop_charging_confirm";
    /** 通过语音停止充电（新） */
    public static final String REQ_STOP_CHARGING_BY_VOICE_NEW = "req_stop_charging_by_voice_new";

    /** which means move request*/
    public static final String REQ_GO_RECEPTION_POINT = "req_go_reception_point";
    public static final String REQ_LEAVE_PILE_GO_POINT = "req_leave_pile_go_point";
    public static final String REQ_START_CHARGE = "req_start_charge";

    public static final String REQ_OTA_INSPECT = "req_ota_inspect";
    public static final String REQ_OTA_AUTH = "req_ota_auth";
    public static final String REQ_OTA_AUTH_DOWNGRADE = "req_ota_auth_downgrade";

    /** 位姿漂移 */
    public static final String REQ_MAP_DRIFT = "req_map_drift";
    /** 载入地图 */
    public static final String REQ_LOAD_MAP = "req_load_map";
    /** 地图外 */
    public static final String REQ_MAP_OUTSIDE = "req_map_outside";
    /** 解除地图外告警 */
    public static final String REQ_MAP_OUSIDE_RELEASE = "req_map_outside_release";


    /** Resource IDs. */
    public static final int RES_INVALID_ID = -1;        // Invalid ID
    public static final int RES_HEAD_ID = 0;            // Head
    public static final int RES_HEAD_CAMERA_ID = 1;     // Head camera
    /**
     * The numeric IDs and the RESOURCE_ names below are separate sets. The chassis and its lights
     * have IDs but no name, and the arms have names but no ID, so there is no full mapping between
     * the two.
     */
    public static final int RES_CHASSIS_ID = 2;         // Chassis
    public static final int RES_CHASSIS_LIGHT_ID = 3;   // Chassis lights
    public static final int RES_RADAR_ID = 4;           // Radar
    /**
     * RES_MAX_ID is one past the last valid ID, so valid IDs run from 0 to 4. An array of length
     * RES_MAX_ID holds one slot per resource. RES_INVALID_ID (-1) and RES_MAX_ID itself both fall
     * outside that range. A new resource takes the next ID and raises RES_MAX_ID by one.
     */
    public static final int RES_MAX_ID = 5;             // Invalid Maximum ID

    /** Resource of head. */
    public static final String RESOURCE_HEAD = "Head";
    /** Resource of head camera. */
    public static final String RESOURCE_HEAD_CAMERA = "HeadCamera";
    /** Resource of navigation. */
    public static final String RESOURCE_NAVIGATION = "Navigation";
    /** Resource of left arm. */
    public static final String RESOURCE_ARM_LEFT = "ArmLeft";
    /** Resource of right arm. */
    public static final String RESOURCE_ARM_RIGHT = "ArmRight";
    /** Resource of radar. */
    public static final String RESOURCE_RADAR = "Radar";

    /**  Client response. */
    public static final int RESULT_STOP = 0;
    /**
     * RESULT_STOP is 0, so an int left at its default value reads as a stop, not as success or
     * failure.
     */
    public static final int RESULT_SUCCEED = 1;
    public static final int RESULT_FAILURE = 2;
    /**
     * RESULT_OK has the same value, 1, as RESULT_SUCCEED and RESULT_STANDBY_END_SUCCESS. A
     * receiver cannot tell them apart, and a switch may list only one of them as a case label, or
     * it fails to compile with a duplicate label.
     */
    public static final int RESULT_OK = 1;
    /**
     * RESULT_FAILED is -1 while RESULT_FAILURE above is 2. A test such as "code < 0" catches
     * RESULT_FAILED, RESULT_UNSUPPORT and the -1001 and -1002 motion failures, but not
     * RESULT_FAILURE. Compare against the exact constant of the family in use.
     */
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_UNSUPPORT = -2;
    public static final int RESULT_STANDBY_END_SUCCESS = 1;
    /** failure of motion control because of obstacle */
    public static final int RESULT_FAILURE_MOTION_AVOID_STOP = -1001;
    /** failure of motion control because of timeout */
    public static final int RESULT_FAILURE_TIMEOUT = -1002;
    /**
     * RESULT_TRUE and RESULT_FALSE equal what String.valueOf returns for a boolean, and
     * Boolean.parseBoolean turns them back. Any other text, including null, parses as false.
     */
    public static final String RESULT_TRUE = "true";
    public static final String RESULT_FALSE = "false";

    public static final String REQ_MULTI_ROBOT_ERROR = "req_multi_robot_error";


    /** Navigation reports */
    public static final String REPORT_NAVI_CONFIG = "navi_config";
    public static final String REPORT_NAVI_ADD_LOCATION = "report_add_location";
    public static final String REPORT_STATUS_CHANGE = "report_status_change";
    public static final String REQ_PLAY_EMOJI = "play_emoji";
    public static final String REQ_STOP_EMOJI = "stop_emoji";
    public static final String REQ_SWITCH_EMOJI = "switch_emoji";
    public static final String REQ_MEDICAL_LINE = "yi_hao_xian_yi_hao_xian";
    public static final String REQ_START_LEADING = "start_lead_person";
    public static final String REQ_STOP_LEADING = "stop_lead_person";
    public static final String REQ_EMERGENCY_PRESS = "req_emergency_press";
    public static final String REQ_EMERGENCY_RELEASE = "req_emergency_release";
    public static final String REQ_LOGIN_FAIL = "req_login_fail";
    /**
     * local offline create map ==> robot
     */
    public static final String REQUEST_REMOTE_PUSH_MAP = "request_remote_push_map";
    public static final String REQ_BIND_FAILED = "req_bind_failed";
    public static final String REQ_CHASSIS_SENSOR_ERROR = "req_chassis_sensor_error";
    public static final String REQ_CHASSIS_SENSOR_NORMAL = "req_chassis_sensor_normal";
    public static final String REQ_SET_POSEPLACE = "set_pose_place";
    public static final String REQ_START_RECEPTION = "start_reception";
    public static final String REQ_STOP_RECEPTION = "exit_reception";
    public static final String REQ_OTHER_OTHER = "other_other";
    public static final String ROBOT_CHASSIS_RADIUS = "robot_chassis_radius";
    public static final String ROBOT_CENTER_POINT_L1 = "robot_center_point_l1";
    public static final String ROBOT_CENTER_POINT_L2 = "robot_center_point_l2";
    public static final String ROBOT_CENTER_POINT_RADIUS = "robot_center_point_radius";
    public static final String REQ_OPEN_RADAR = "req_open_radar";
    public static final String REQ_OPEN_RADAR_SUCCEED = "req_open_radar_succeed";
    public static final String REQ_SYSTEM_STOP_CHARGING_STATUS = "req_system_stop_charging_status";
    public static final String REQ_REMOTE_STOP_CHARGING_STATUS = "remote_stop_charging_status";
    public static final String REQ_REMOTE_GO_POSITION = "remote_go_position";
    public static final String REQ_REMOTE_GO_POSE = "remote_go_pose";
    public static final String REQ_REMOTE_STOP_CHARGING = "remote_stop_charging";
    public static final String REQ_REMOTE_CONTROL_START = "remote_control_start";
    public static final String REQ_REMOTE_CONTROL_STOP = "remote_control_stop";
    public static final String REQ_REMOTE_RELOCATE = "req_remote_relocate";

    public static final String REQ_REMOTE_STOP_NAVIGATION = "remote_stop_navigation";
    public static final String REQ_REMOTE_BIND_SUCCESSFUL = "remote_bind_successful";
    public static final String REQ_REMOTE_BIND_FAILED = "remote_bind_failed";
    public static final String RELOCATE_ACTION = "relocate_action";
    public static final String RELOCATE_SWITCH_CLOSE = "relocate_switch_close";
    public static final String RELOCATE_SWITCH_OPEN = "relocate_switch_open";
    public static final String RELOCATION_TYPE_COMMON = "type_common";
    public static final String RELOCATION_TYPE_WAITER = "type_waiter";

    public static final String ROBOT_GATE_EDGE_PIXEL_NODE = "robot_gate_edge_pixel_node";
    public static final int REMOTE_CODE_FACE_INVALID = 401;
    public static final int REMOTE_REQ_ID = 1002;
    public static final String REMOTE_FAIL_FACE_INVALID = "remote_fail_face_invalid";
    public static final String REMOTE_SESSION_UPDATE = "session_update";
    public static final String REMOTE_SKILL_UPDATE = "skill_update";
    public static final String REMOTE_EVENT_RELOCATE = "relocate";
    public static final String REMOTE_EVENT_INFRARED = "infrared";
    public static final String REMOTE_EVENT_CLOSE = "close";
    public static final String REMOTE_ERRID = "remote_errid";
    public static final String REMOTE_ERRNO = "remote_errno";
    public static final String REMOTE_ERRMSG = "remote_errmsg";
    /**
     * The upload progress keys are short camelCase words, unlike most keys here. A reader of the
     * progress data must use these exact strings.
     */
    public static final String REMOTE_UPLOAD_PROGRESS = "progress";
    public static final String REMOTE_UPLOAD_BYTES_WRITTEN = "bytesWritten";
    public static final String REMOTE_UPLOAD_TOTAL_BYTES = "totalBytes";
    public static final String REMOTE_UPLOAD_REMAINING_TIME = "remainingTime";
    /** remote upload system extra file cancel, with extra data File  */
    public static final String REMOTE_UPLOAD_EXTRA_FILE_CANCEL = "cancel_upload_extra_file";
    /** remote upload system place list file cancel  */
    public static final String REMOTE_UPLOAD_PLACE_LIST_CANCEL = "cancel_upload_map_place_list";
    /** remote upload system map zip file cancel  */
    public static final String REMOTE_UPLOAD_MAP_ZIP_CANCEL = "cancel_upload_map_zip_file";
    /** system remote import map begin  */
    public static final String REMOTE_IMPORT_MAP_BEGIN = "system_import_map_begin";
    /** system remote import map end */
    public static final String REMOTE_IMPORT_MAP_END = "system_import_map_end";
    public static final String REMOTE_PUSH_MAP_NO_SWITCH = "remote_push_map_no_switch";
    public static final String REMOTE_PUSH_MAP_NEED_SWITCH = "remote_push_map_need_switch";
    /** system remote skill login result  */
    public static final String REMOTE_LOGIN_HWID_ERROR = "remote_login_hwid_error";
    public static final String REMOTE_LOGIN_ROBOT_NOT_EXIST = "remote_login_robot_not_exist";


    /** App control */
    public static final int ROBOT_APP_CONTROL = 1;

    /**
     * The action and the service name both start with the package name. The action appends
     * ".SERVICE", and the service name is a fully qualified class inside that package. If the
     * package changes, all three values must change together, or an intent built from them will
     * not resolve.
     */
    public static final String REMOTECONTROL_ACTION_NAME = "com.qualefen.remotecontrolservice.SERVICE";
    public static final String REMOTECONTROL_PACKAGE_NAME = "com.qualefen.remotecontrolservice";
    public static final String REMOTECONTROL_SERVICE_NAME = "com.qualefen.remotecontrolservice.service.RemoteControlService";
}
