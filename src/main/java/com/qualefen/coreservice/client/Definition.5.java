package com.qualefen.coreservice.client;

/**
 * Every field here is a primitive or String constant. Java copies such values into the calling
 * class when it compiles, so changing a value only reaches callers after they are rebuilt.
 */
public class Definition {

    /**
     * 状态相关
     */
    public static final String IS_IN_LOCATION_CHECK_THETA = "is_in_location_check_theta";

    /**
     * 开发阶段
     */
    public static final int DEVELOP = 1;

    /**
     * One hour is 60 * 60 * 1000 = 3,600,000 ms. The int product is widened to long only after it
     * is computed.
     */
    public static final long HOUR = (long) (60 * 60 * 1000);
    /**
     * The product is computed in int and widened to long only afterwards. One day is 86,400,000
     * ms, well under the int limit of about 2.147e9. A product above roughly 24.8 days would
     * overflow before the cast, so a longer span needs a long operand such as 24L.
     */
    public static final long DAY = (long) (24 * 60 * 60 * 1000);


    public static final int DEBUG_REQ_ID = -101;

    /**
     * DEBUG相关
     * Dispatcher消息轮询
     */
    public static final boolean DEBUG_ALL_DISPATHER = false;

    /**
     * The dispatcher debug flag above is a compile-time false, so javac leaves out any block
     * guarded by it. Turning it on means rebuilding every class that reads it.
     */
    public static final String DISPATCHER_TAG = "DISPATCHER_TAG";


    private static final boolean DEBUG_ALL = false;


    public static final String EXTRA_UPLOAD_DATA_TYPE = "upload_data_type";
    public static final String EXTRA_UPLOAD_DATA_PATH = "upload_data_path";
    public static final String EXTRA_UPLOAD_WITH_DEL = "upload_with_del";
    public static final String EXTRA_UPLOAD_ANGLE = "angle";
    public static final String EXTRA_UPLOAD_ACTION_TYPE = "action_type";
    public static final String EXTRA_UPLOAD_ERROR_TYPE = "error_type";
    public static final String EXTRA_REMOTE_FAMILY_ID = "family_id";


    public static final String DELPLACE = "DEL";
    public static final String DELNAME = "delName";

    /**
     * core的通讯相关
     */
    public static final String DAEMON_PACKAGE_NAME = "com.qualefen.coreservice:Daemon";
    /**
     * The daemon entry above ends in ":Daemon", which follows Android's package:process naming. It
     * therefore names a process of the core package and cannot be used where a plain package name
     * is expected.
     */
    public static final String CORE_PACKAGE_NAME = "com.qualefen.coreservice";
    public static final String CORE_ACTION_NAME = "com.qualefen.coreservice.SERVICE";
    public static final String CORE_SERVICE_NAME = "com.qualefen.coreservice.service.CoreService";

    public static final String HEADER_PACKAGE_NAME = "com.qualefen.headservice";
    public static final String HEADER_ACTION_NAME = "com.qualefen.headservice.SERVICE";
    public static final String HEADER_SERVICE_NAME = "com.qualefen.headservice.HeadService";

    public static final String DATA_COLLECTION_PACKAGE_NAME = "com.qualefen.datacollection";

    public static final String INTENT_CORE_RUNNING = "com.qualefen.intent.core.RUNNING";
    public static final String INTENT_CORE_ERROR = "com.qualefen.intent.core.ERROR";

    public static final String INTENT_SPEECH_WAKEUP = "com.qualefen.intent.speech.WAKEUP";
    public static final String INTENT_SPEECH_SLEEP = "com.qualefen.intent.speech.SLEEP";
    public static final String INTENT_SPEECH_FAILURE = "com.qualefen.intent.speech.FAILURE";

    /**
     * Intent actions match only on the exact string. This action has no "com." prefix, and the
     * long-press action below uses "com.qualefen.action" rather than "intent.hardware". Both must
     * stay exactly as the sending side writes them.
     */
    public static final String INTENT_PROBLEM_REPORT = "qualefen.intent.action.PROBLEM_REPORT";
    public static final String INTENT_REMOTE_LOGIN = "com.qualefen.intent.remote.LOGIN";

    public static final String INTENT_MULTI_ROBOT_STATUS_UPDATE = "com.qualefen.intent.MULTI_ROBOT_STATUS_UPDATE";

    public static final String INTENT_POWER_KEY_PRESS = "com.qualefen.intent.hardware.POWER_KEY_PRESS";
    /**
     * Must equal the sender's action string character for character, even though its prefix
     * differs from the short-press action above.
     */
    public static final String INTENT_POWER_KEY_LONGPRESS = "com.qualefen.action.POWER_KEY_LONGPRESS";

    public static final String DATA_DUMP_RIGHTS_VISION_RECORD = "data_dump_rights_vision_record";


    /**
     * Home相关
     */
    public static final String HOME_PACKAGE_NAME = "com.qualefen.home";


    /**
     * 电量相关
     */
    public static final int DEFAULT_BATTERY_LOW_LEVEL = 10;


    /**
     * 默认值
     */
    public static final int DEFAULT_BODY_SPEED = 50;
    public static final int DEFAULT_FOCUS_FOLLOW_TRACK_TIMEOUT = 500;
    public static final int DEFAULT_HORIZONTAL_ANGLE = 0;
    public static final int DEFAULT_VERTICAL_ANGLE = 70;
    public static final int DEFAULT_MONO_CAMERA_SWITCH = 1;
    public static final int DEFAULT_REDUCE_SPEED_ENCOUNTER_PEOPLE = 1;
    public static final int DEFAULT_TEMPORARY_OBS_EXTRA_RADUIS_OFFSET = 0;
    public static final int DEFAULT_TEMPORARY_RGBD_FILTER_LEVEL = 2;
    public static final int DEFAULT_USE_NEW_MULTI_ROBOTS_SAFE_CHECKER = 1;

    /**
     * 策略相关
     */
    public static final int FOLLOW_FACE_POLICY = 0;
    /**
     * Follow policies run face 0 and body 1. The charge-point policy below reuses the value 1 in a
     * separate setting.
     */
    public static final int FOLLOW_BODY_POLICY = 1;
    public static final int FOLLOW_MAX_POLICY = 2;
    public static final int FACETO_CHARGEPOINT_POLICY = 1;

    /**
     * Bluetooth proximity is reported as near 0 or far 1.
     */
    public static final int HARDWARE_BLE_NEAR = 0;
    public static final int HARDWARE_BLE_FAR = 1;

    public static final int DOOR_TYPE_MANUAL = 1;

    public static final String FORBIDLINE = "FORBIDLINE";
    /**
     * The standby function id is held as the String "-4", so it compares by string equality and
     * not as an int.
     */
    public static final String FUNCTION_STANDBY = "-4";


    /**
     * JSON参数相关
     */
    // Upload Data Data Json
    public static final String JSON_APP_VERSION = "app_version";
    public static final String JSON_APP_TYPE = "app_type";
    public static final String JSON_APP_NAME = "app_name";
    public static final String JSON_BEGIN_SEC = "beginSec";
    public static final String JSON_CACHE_SEC = "cacheSec";
    public static final String JSON_CACHE_ID = "cacheId";
    // Arm
    public static final String JSON_ARM = "arm";
    public static final String JSON_ARM_ANGLE = "angle";
    public static final String JSON_ARM_LEFT_ANGLE = "left_angle";
    public static final String JSON_ARM_RIGHT_ANGLE = "right_angle";
    public static final String JSON_ARM_MOVABLE = "movable";
    public static final String JSON_ARM_SPEED = "speed";
    // Can
    public static final String JSON_CAN_ANTI_COLLISION_STRIP_STATUS = "param_anti_collision_strip_status";
    /**
     * These are the two values carried under the anti-collision strip status key: 0 means a
     * collision and 1 means it has cleared.
     */
    public static final int JSON_CAN_ANTI_COLLISION_STRIP_STATUS_COLLISION = 0;
    public static final int JSON_CAN_ANTI_COLLISION_STRIP_STATUS_RESUME = 1;
    public static final String JSON_CAN_BMS_LEVEL = "bms_level";
    public static final String JSON_CAN_BMS_TEMP = "bms_temp";
    // Config
    public static final String CONFIG_VISION = "vision";
    public static final String CONFIG_INSPECTION = "inspection";
    public static final String FLAG = "flag";

    public static final String HEIGHTCAM_KEY = "Carryheight";

    public static final String DOWNLOAD_FILE_TYPE_PAUSE = "pause";
    public static final String DOWNLOAD_FILE_STATUS_IDLE = "idle";
    public static final String DOWNLOAD_FILE_STATUS_DOWLOADING = "downloading";
    public static final String DOWNLOAD_FILE_STATUS_FAILED = "failed";
    public static final String DOWNLOAD_FILE_STATUS_DONE = "done";
    public static final String EXTRA_DOWNLOAD_FILE_STATUS = "download_status";
    public static final String EXTRA_SCREEN_NAME = "extra_tmp.png";
    public static final String DEFAULT_SCREEN_NAME = "default_tmp.png";

    public static final String EXTRA_UPDATE_UI_DISPLAY = "update_ui_display";
    public static final String FIRST_CONFIG_ACTIVITY = "com.qualefen.firstconfig.ui.activity.FirstConfigActivity";
    public static final String FIRST_CONFIG_FLAG = "first_config_flag";
    public static final String FIRST_CONFIG_REQ_TYPE = "first_config_req_type";
    public static final String FIRST_CONFIG_PACKAGE = "com.qualefen.firstconfig";
    public static final String FIRST_CONFIG_END = "first_config_end";
    public static final String FIRST_CONFIG_IS_START_MAPPING = "first_config_is_start_mapping";
    public static final String FIRST_CONFIG_ACTION_START_CREATE_MAP = "first_config_action_start_create_map";
    public static final String FIRST_CONFIG_ACTION_COMPLETE = "first_config_action_complete";
    public static final String FIRST_CONFIG_ACTION_COMPLETE_PERMISSION = "first_config_action_complete_permission";
    public static final String FIRST_CONFIG_INSPECT_COMPLETE = "first_config_inspect_complete";
    /**
     * These are the three ways first configuration can end: build a new map (0), sync a cloud map
     * (1) or take the default (2).
     */
    public static final int FIRST_CONFIG_END_TO_NEW_MAP = 0;
    public static final int FIRST_CONFIG_END_TO_SYNC_CLOUD_MAP = 1;
    public static final int FIRST_CONFIG_END_TO_DEFAULT = 2;
    /**
     * Sent together with the "start" message below to mark the start of an inspection action.
     */
    public static final int INSPECTION_ACTION_START_STATUS = 101;
    public static final String INSPECTION_ACTION_START_MSG = "start";

    public static final String COLLECT_PICTURE_FAILED = "collect_picture_failed";
    public static final String COLLECT_PERSON_INFOS_FAILED = "collect_person_infos_failed";

    /**
     * Constant for Error Code
     */
    public static final int ERROR_REMOTE = -1;
    public static final int ERROR_RESOURCE_LOCK = -101;
    public static final int ERROR_PARAMETER = -102;
    public static final int ERROR_SWITCH_CAMERA = -103;
    public static final int ERROR_NAVIGATION = -104;
    public static final int ERROR_HEAD = -105;
    public static final int ERROR_TARGET_LOST = -106;
    public static final int ERROR_TARGET_NOT_FOUND = -107;
    public static final int ERROR_DESTINATION_NOT_EXIST = -108;
    public static final int ERROR_DESTINATION_CAN_NOT_ARRAIVE = -109;
    public static final int ERROR_REGISTER_TIMEOUT = -110;
    public static final int ERROR_UNREGISTER_TIMEOUT = -111;
    public static final int ERROR_NO_MATCH_REQ = -112;
    public static final int ERROR_IN_DESTINATION = -113;
    public static final int ERROR_RESULT_PARSE = -114;
    public static final int ERROR_GUEST_STRANGE = -115;
    public static final int ERROR_NOT_ESTIMATE = -116;
    public static final int ERROR_SET_TRACK_FAILED = -117;
    public static final int ERROR_MOVE_HEAD_FAILED = -118;
    public static final int ERROR_LISTENER_INVALID = -119;
    public static final int ERROR_NAVIGATION_FAILED = -120;
    public static final int ERROR_FOLLOW_TIME_OUT = -121;
    public static final int ERROR_FOLLOW_NAVI_LOST_TIME_OUT = -122;
    public static final int ERROR_FOLLOW_OUT_OF_MAP_TIME_OUT = -123;
    public static final int ERROR_WHEEL_OVER_CURRENT_RUN_OUT = -124;
    public static final int ERROR_MULTI_ROBOT_WAITING_TIMEOUT = -125;
    public static final int ERROR_MULTI_ROBOT_CONFIG_ERROR = -126;
    public static final int ERROR_MULTIPLE_MODE_ERROR = -127;
    public static final int ERROR_ESTIMATE_ERROR = -128;
    public static final int ERROR_NO_AVAILABLE_DESTINATION = -129;
    public static final int ERROR_PATH_INFO = -130;
    public static final int ERROR_RECOGNIZE_GET_PICTURE_FAILED = -131;
    public static final int ERROR_RECOGNIZE_REMOTE_DETECT_FAILED = -132;
    public static final int ERROR_RECOGNIZE_TIMEOUT = -133;
    public static final int ERROR_FOLLOW_SET_TRACK_TIME_OUT = -134;
    public static final int ERROR_FEATURE_NOT_SUPPORT = -135;
    public static final int ERROR_NAVIGATION_AVOID_TIMEOUT = -136;
    public static final int ERROR_NAVIGATION_RESET_HEAD = -137;
    public static final int ERROR_FOLLWING_LOST_TIMEOUT = -138;
    public static final int ERROR_ELECTRIC_DOOR_BLOCK = -137;
    public static final int ERROR_ELECTRIC_DOOR_UPPER_BLOCK = -138;
    public static final int ERROR_ELECTRIC_DOOR_LOWER_BLOCK = -139;
    public static final int ERROR_ELECTRIC_DOOR_TIMEOUT = -140;

    /**
     * Constant for ElevatorControl Error
     */
    public static final String ERROR_INVALID_PROTO = "invalid proto";

    /**
     * Elevator codes use the -3275xxxx block and gate codes the -3277xxxx block, sharing the low
     * digits for the same step. For example, calling the elevator is -32750005 and calling the
     * gate is -32770005. The wheel and map codes further down also sit in the -3275xxxx block at
     * -32750001 to -32750004, so a new elevator code must avoid those values.
     */
    public static final int ERROR_REGISTER_ELEVATOR_FAILED = -32750028;
    public static final int ERROR_ELEVATOR_CONTROL = -32750027;
    public static final int ERROR_GATE_CONTROL = -32770027;
    public static final int ERROR_PARAMS_JSON_PARSER_ERROR = -32750026;
    public static final int ERROR_PARAMS_TARGET_FLOOR_INVALID = -32750025;
    public static final int ERROR_ELEVATOR_BLACKOUT = -32750024;
    public static final int ERROR_NOT_POSE_UPDATE = -32750023;
    public static final int ERROR_NOT_FOUND_ELEVATOR_POSE_NAME = -32750022;
    public static final int ERROR_NOT_FOUND_ELEVATOR_PATH = -32750021;
    public static final int ERROR_ELEVATOR_CENTER_NOT_ARRIVED = -32750020;
    public static final int ERROR_ELEVATOR_GATE_NOT_ARRIVED = -32750019;
    public static final int ERROR_EXIT_ELEVATOR_FAILED = -32750018;
    public static final int ERROR_RESTART_TAKE_ELEVATOR_FAILED = -32750017;
    public static final int ERROR_ENTER_ELEVATOR_ROLLBACK_FAILED = -32750016;
    public static final int ERROR_ENTER_ELEVATOR_FAILED = -32750015;
    public static final int ERROR_CLOSE_ELEVATOR_DOOR_FAILED = -32750014;
    public static final int ERROR_OPEN_ELEVATOR_DOOR_FAILED = -32750013;
    /**
     * These gate codes mirror the elevator door codes above: opening is -32770013 against
     * -32750013, and closing is -32770014 against -32750014.
     */
    public static final int ERROR_OPEN_GATE_DOOR_FAILED = -32770013;
    public static final int ERROR_CLOSE_GATE_DOOR_FAILED = -32770014;
    public static final int ERROR_GET_CURRENT_MAP_FAILED = -32750012;
    public static final int ERROR_GET_ELEVATOR_STATUS_FAILED = -32750011;
    public static final int ERROR_TAKE_ELEVATOR_TIME_OUT = -32750010;
    public static final int ERROR_GET_CURRENT_MAP_GROUP_LIST_FAILED = -32750008;
    public static final int ERROR_GET_TARGET_FLOOR_MAP_NAME_FAILED = -32750007;
    public static final int ERROR_GET_TARGET_CENTER_POSE_FAILED = -32750006;
    public static final int ERROR_CALL_GATE_FAILED = -32770005;
    public static final int ERROR_CALL_ELEVATOR_FAILED = -32750005;
    public static final int ERROR_CALL_ELEVATOR_TIME_OUT = -32750009;
    public static final int ERROR_ELEVATOR_INIT_CONTROL = -32750029;

    public static final String ERROR_INIT_ELEVATOR_CONTROL = "error_init_elevator_control";
    public static final String ERROR_REMOTE_ERROR = "aidl error";

    public static final String ERROR_ORIGIN_NOT_CONNECT = "origin not connect";
    public static final String ERROR_MOTION_AVOID_STOP = "Motion avoid stop";
    public static final String COMPANY_IN_FACE_WHITE_LIST = "company_in_face_white_list";

    /**
     * Constant for ElevatorInfo Error
     */
    public static final String ERROR_ELEVATOR_INFO_NEED_MAP_NAME = "param need map name";
    public static final String ERROR_ELEVATOR_INFO_NEED_ELEVATOR = "param need available elevator";
    /**
     * Floor indexes given in elevator info start from 1, so 0 is rejected with this message.
     */
    public static final String ERROR_ELEVATOR_INFO_FLOOR_INDEX = "floorIndex needs to start from 1";
    public static final String ELEVATOR_GATE_POSE = "电梯门";
    public static final String ELEVATOR_ENTER_POSE = "电梯口";
    public static final String ELEVATOR_CENTER_POSE = "电梯中心";
    /**
     * Each pose name above pairs with a type number: the gate is 6, the center is 5 and the
     * entrance is 7. The gate points further down take 9 and 10.
     */
    public static final int ELEVATOR_GATE_TYPE = 6;
    public static final int ELEVATOR_CENTER_TYPE = 5;
    public static final int ELEVATOR_ENTRANCE_TYPE = 7;

    /**
     * 闸机点位
     */
    public static final String GATE_ENTER = "闸机入口";
    /**
     * The gate entrance and exit names pair with types 9 and 10, alongside the elevator types 5 to
     * 7 above.
     */
    public static final int GATE_ENTER_TYPE = 9;
    public static final String GATE_OUTER = "闸机出口";
    public static final int GATE_OUTER_TYPE = 10;

    /**
     * Constant for Elevator Control
     */
    public static final String ELEVATOR_NAME_SEPARATOR = "-";
    public static final int ELEVATOR_REQ_ID = 1003;

    /**
     * Constant for HW
     */
    public static final String HW_NAVI_ERROR_LOG = "bxm_tk1";
    public static final String HW_WHEEL_MOTOR_BLOCKED = "wheel_motor_blocked";//轮毂电机卡死
    public static final String HW_NAVI_PACK_LOG_END = "pack_log_end";//打包日志完成

    public static final String HW_NAVI_ESTIMATE_LOST = "pose_estimate_lost";
    public static final String HW_NAVI_TAKE_SNAPSHOT_END = "take_snapshot_end";
    /**
     * This code is a String, not an int, so it matches a value only with equals("-703"). Comparing
     * it against a number will never succeed.
     */
    public static final String ESTIMATE_LOST_BY_DANGER_CODE = "-703";
    public static final String ESTIMATE_OK_REPORT = "estimate_ok_report";
    public static final String HW_NAVI_ESTIMATE_LOSE_CODE = "loseCode";


    public static final int HW_FUNCTION_DEFAULT = 0;
    public static final int HW_FUNCTION_NAVI = 1;
    public static final int HW_FUNCTION_HEAD = 2;
    public static final int HW_FUNCTION_ARM = 3;
    public static final int HW_FUNCTION_STM32 = 4;
    public static final int HW_FUNCTION_REMOTE = 5;
    public static final int HW_FUNCTION_CAN = 6;
    public static final int HW_FUNCTION_OTA = 7;
    public static final int HW_FUNCTION_SPEECH = 10;
    public static final int HW_COMMON_ID = 11;

    /**
     * Hardware status values run contiguously from 0x00 to 0x07.
     */
    public static final int HW_STATUS_NONE = 0x00;
    public static final int HW_STATUS_NOT_AVAILABLE = 0x01;
    public static final int HW_STATUS_IDLE = 0x02;
    public static final int HW_STATUS_RUNING = 0x03;
    public static final int HW_STATUS_GO_AHEAD = 0x04;
    public static final int HW_STATUS_GO_BACK = 0x05;
    public static final int HW_STATUS_SOCKET_DISCONNECT = 0x06;
    public static final int HW_STATUS_SERVICE_UNUSABLE = 0x07;


    /**
     * 错误码
     */
    public static final int ERROR_SET_WHEEL_LOCK_FAILED = -32750003;
    public static final int ERROR_SET_WHEEL_FREE_FAILED = -32750004;
    public static final int ERROR_SWITCH_MAP_FAILED = -32750001;
    public static final int ERROR_SET_FORCE_ESTIMATE_FAILED = -32750002;


    /**
     * 命令值
     */

    // 返回命令
    public static final String CMD_STATUS_OK = "ok";
    public static final String CMD_STATUS_FAILED = "failed";

    // 灯效
    public static final String CMD_SET_ARM_R_LED_EFFECT = "cmd_set_arm_r_led_effect";
    public static final String CMD_SET_CHEST_LED_EFFECT = "cmd_set_chest_led_effect";
    public static final String CMD_TRAY_LED_EFFECT = "cmd_tray_led_effect";
    public static final String CMD_ZCB_LED_EFFECT = "cmd_zcb_led_effect";

    public static final String CMD_SET_POWER_MOTOR = "cmd_set_power_motor";
    public static final String CMD_SWITCH_DETECT_ALGORITHM = "cmd_switch_detect_algorithm";
    public static final String CMD_TRAY_LASER_INSPECTION = "cmd_tray_laser_inspection";

    // UVC相机
    public static final String CMD_UVC_CAMERA_CONTINUE_CLASSIFY = "cmd_uvc_camera_continue_classify";
    public static final String CMD_UVC_CAMERA_CONTINUE_CLASSIFY_STOP = "cmd_uvc_camera_continue_classify_stop";
    public static final String CMD_UVC_CAMERA_SINGLE_CLASSIFY = "cmd_uvc_camera_single_classify";
    public static final String CMD_UVC_CAMERA_SINGLE_NO_CLASSIFY = "cmd_uvc_camera_single_no_classify";

    // 视频通话
    public static final String CMD_VIDEO_APP_ANSWER = "cmd_video_app_answer";
    public static final String CMD_VIDEO_INVITE_CALL = "cmd_video_invite_call";
    public static final String CMD_VIDEO_USER_LIST = "cmd_video_user_list";

    // 视觉
    public static final String CMD_VISION_FACE_DATA_SYNC = "cmd_vision_face_data_sync";
    public static final String CMD_VISION_GET_PICTURE = "cmd_vision_get_picture";
    public static final String CMD_VISION_GET_REGISTER_ALGORITHM_VERSION = "cmd_vision_get_register_algorithm_version";
    public static final String CMD_VISION_GET_RESOLUTION = "cmd_vision_get_resolution";
    public static final String CMD_VISION_GET_VISION_MODE = "cmd_vision_get_vision_mode";
    public static final String CMD_VISION_RECOGNIZE_BY_ID = "cmd_vision_recognize_by_id";
    public static final String CMD_VISION_RECOGNIZE_BY_PIC = "cmd_vision_recognize_by_pic";
    public static final String CMD_VISION_REGISTER_BY_ID = "cmd_vision_register_by_id";
    public static final String CMD_VISION_REGISTER_BY_PIC = "cmd_vision_register_by_pic";
    public static final String CMD_VISION_SAVE_CACHE_PICTURES = "cmd_vision_save_cache_pictures";
    public static final String CMD_VISION_START_CACHE_PICTURES = "cmd_vision_start_cache_pictures";
    public static final String CMD_VISION_STOP_CACHE_PICTURES = "cmd_vision_stop_cache_pictures";
    public static final String CMD_VISION_START_VISION_RECORD = "cmd_vision_start_vision_record";
    public static final String CMD_VISION_STOP_VISION_RECORD = "cmd_vision_stop_vision_record";

    /**
     * CORE错误信息
     */
    public static final String ERROR_START_CREATE_MAP = "start create map error";
    public static final String ERROR_START_CREATE_MAP_NOT_IN_WORKING_MODE_CREATE_MAP = "not create map working mode";
    public static final String ERROR_START_CREATE_MAP_INVALID_MAP_NAME = "invalid map name";
    public static final String ERROR_START_CREATE_MAP_GET_FEATURE_SPACE_FAILED = "get feature space failed";
    public static final String ERROR_START_CREATE_MAP_NO_FEATURE_SPACE = "storage not enough";

    public static final String FAILED_CREATING_MAP = "Creating map";
    public static final String FAILED_RADAR_OPENING = "Is opening";
    public static final String FAILED_RADAR_CLOSING = "Is closing";

    public static final String FAILED = "failed";
    public static final String FINISHED = "finished";

    public static final int INSPECTION_PASS = 1;
    /**
     * The sign separates the outcome: only 1 is a pass, and each failing check has its own
     * negative value from -1 to -4.
     */
    public static final int INSPECTION_ERROR_821 = -1;
    public static final int INSPECTION_ERROR_CAN = -2;
    public static final int INSPECTION_ERROR_HEAD = -3;
    public static final int INSPECTION_ERROR_NAVIGATION = -4;
    public static final String INSPECTION_FINISHED_FIRST_CONFIG = "inspection_finished_first_config";
    public static final String INSPECTION_FINISHED_FIRST = "inspection_finished_first";
    public static final String INSPECTION_FINISHED_NORMAL = "inspection_finished_normal";

    public static final String EXPIRES_IN = "expires_in";


    /**
     * 巡逻过程中回传图片
     */
    public static final String CMD_UPLOAD_CRUISE_PICTURE = "cmd_upload_cruise_picture";

    public static final String CMD_SUPPORTED_ALL = "supported_command_all";

}
