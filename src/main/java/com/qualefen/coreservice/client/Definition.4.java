package com.qualefen.coreservice.client;

/**
 * Holds only compile-time constants: command name strings and send result codes. Java copies a
 * static final String or int set from a literal into every class that reads it, so a changed value
 * takes effect in other classes only after they are rebuilt. Renaming a field changes no value
 * that is sent or compared. Every string value here is distinct. Keep it that way, because two
 * commands sharing a value could not be told apart by that value.
 */
public class Definition {
    public final static String CMD_NAVI_SET_MAP_INFO = "cmd_navi_set_map_info";
    public final static String CMD_NAVI_TIME_OUT_REPORT = "cmd_navi_time_out_report";
    public final static String CMD_NAVI_TIME_OUT_MSG_DELETE = "cmd_navi_time_out_msg_delete";
    public final static String CMD_NAVI_START_EXTEND_MAP = "cmd_navi_start_extend_map";
    public final static String CMD_NAVI_STOP_NAVIGATION = "cmd_navi_stop_navigation";
    public final static String CMD_NAVI_ZIP_MAP_FILE = "cmd_navi_zip_map_file";
    public final static String CMD_NAVI_START_UPDATE = "cmd_navi_start_update";
    public final static String CMD_NAVI_SAVE_ESTIMATE = "cmd_navi_save_estimate";
    public final static String CMD_NAVI_RESET_ESTIMATE = "cmd_navi_reset_estimate";
    public final static String CMD_NAVI_TURN_BY_NAVIGATION = "cmd_navi_turn_by_navigation";
    public final static String CMD_NAVI_ROTATE_IN_PLACE = "cmd_navi_rotate_in_place";
    public final static String CMD_NAVI_SET_LINE_SPEED = "cmd_navi_set_line_speed";
    public final static String CMD_NAVI_STOP_MOVE = "cmd_navi_stop_move";
    public final static String CMD_NAVI_STOP_VELOCITY_REPORT = "cmd_navi_stop_velocity_report";
    /**
     * The start and stop velocity report commands are separate values, not one command with a
     * flag, so each must be sent on its own.
     */
    public final static String CMD_NAVI_START_VELOCITY_REPORT = "cmd_navi_start_velocity_report";
    public final static String CMD_NAVI_SAVE_GATE_DATA = "cmd_navi_save_gate_data";
    public final static String CMD_NAVI_SET_NAVIGATION_SPEED = "cmd_navi_set_navigation_speed";
    public final static String CMD_NAVI_SET_LOCATION = "cmd_navi_set_location";
    public final static String CMD_NAVI_SET_FIXED_ESTIMATE = "cmd_navi_set_fixed_estimate";
    public final static String CMD_NAVI_SET_POSE_ESTIMATE = "cmd_navi_set_pose_estimate";
    public final static String CMD_NAVI_SWITCH_AUTO_CHARGE_MODE = "cmd_navi_switch_auto_charge_mode";
    public final static String CMD_NAVI_SET_MAPPING_PLACE = "cmd_navi_set_mapping_place";
    public final static String CMD_NAVI_SET_MAP_UPDATE_TIME = "cmd_navi_set_map_update_time";
    public final static String CMD_NAVI_SET_MAP_FORBID_LINE = "cmd_navi_set_map_forbid_line";
    public final static String CMD_NAVI_SET_MAX_ACCELERATION = "cmd_navi_set_max_acceleration";
    public final static String CMD_NAVI_SET_RELOCATION = "cmd_navi_set_relocation";
    public final static String CMD_NAVI_RESUME_SPECIAL_PLACE_THETA
            = "cmd_navi_resume_special_place_theta";
    public final static String CMD_NAVI_SET_TOP_ASSISTED_ESTIMATE
            = "cmd_navi_set_top_assisted_estimate";
    public final static String CMD_NAVI_SWITCH_MAP = "cmd_navi_switch_map";
    public final static String CMD_NAVI_SWITCH_MANUAL_MODE = "cmd_navi_switch_manual_mode";
    public final static String CMD_NAVI_SET_CRUISE_ROUTE = "cmd_navi_set_cruise_route";
    public final static String CMD_NAVI_START_HUMAN_FOLLOW = "cmd_navi_start_human_follow";
    public final static String CMD_NAVI_STOP_HUMAN_FOLLOW = "cmd_navi_stop_human_follow";
    public final static String CMD_NAVI_SET_WHEEL_CONTROL_MODE = "cmd_navi_set_wheel_control_mode";
    public final static String CMD_NAVI_SET_MAP_SYNC_STATE = "cmd_navi_set_map_sync_state";
    public static final String CMD_NAVI_REPORT_POSITION = "cmd_navi_report_position";
    public static final String CMD_NAVI_SAVE_ROAD_DATA = "cmd_navi_save_road_data";
    public static final String CMD_NAVI_SET_POSE_LOCATION = "cmd_navi_set_pose_location";
    /**
     * This set command and the reset command below are separate values, not one command with a
     * flag.
     */
    public static final String CMD_NAVI_SET_MIN_OBSTACLES_DISTANCE
            = "cmd_navi_set_min_obstacles_distance";
    public static final String CMD_NAVI_RESET_MIN_OBSTACLES_DISTANCE
            = "cmd_navi_reset_min_obstacles_distance";
    public static final String CMD_NAVI_RESET_MULTI_ROBOT_CONFIG
            = "cmd_navi_reset_multi_robot_config";
    public static final String CMD_NAVI_SET_MULTI_ROBOT_CONFIG
            = "cmd_navi_set_multi_robot_config";
    /**
     * The value keeps the mixed-case "multiRobot" and does not follow the field name. String
     * comparison in Java is case-sensitive, so "cmd_navi_send_multi_robot_message" would not match
     * it.
     */
    public static final String CMD_NAVI_SEND_MULTI_ROBOT_MESSAGE
            = "cmd_navi_send_multiRobot_message";
    public static final String CMD_NAVI_WRITE_MULTI_ROBOT_EXTRA_DATA
            = "cmd_navi_write_multi_robot_extra_data";
    public static final String CMD_NAVI_SET_MULTI_ROBOT_TEST_ENABLE
            = "cmd_navi_set_multi_robot_test_enable";
    public static final String CMD_NAVI_SET_RADAR_STATUS = "cmd_navi_set_radar_status";
    public static final String CMD_NAVI_SET_FORCE_ESTIMATE = "cmd_navi_set_force_estimate";
    /**
     * The start and stop map creation commands are separate values, not one command with a flag.
     */
    public static final String CMD_NAVI_START_CREATING_MAP = "cmd_navi_start_creating_map";
    public static final String CMD_NAVI_STOP_CREATING_MAP = "cmd_navi_stop_creating_map";
    public static final String CMD_NAVI_SET_MAP_FINISH_STATE = "cmd_navi_set_map_finish_state";
    public static final String CMD_NAVI_SET_MAP_UUID = "cmd_navi_set_map_uuid";
    public static final String CMD_NAVI_SET_CONFIG = "cmd_navi_set_config";

    /**
     * These two values carry neither "navi" nor "remote", so code grouping commands by those
     * prefixes would not place them with either set.
     */
    public static final String CMD_SET_ARMS_LED_EFFECT = "cmd_set_arms_led_effect";
    public static final String CMD_SET_ARM_L_LED_EFFECT = "cmd_set_arm_l_led_effect";



    public static final String CMD_NAVI_UPDATE_PLACE_LIST = "cmd_navi_update_place_list";
    public static final String CMD_NAVI_SAVE_PLACE_LIST = "cmd_navi_save_place_list";
    public static final String CMD_NAVI_SET_EXTRA_FILE_DATA = "cmd_navi_set_extra_file_data";

    public static final String CMD_NAVI_REPORT_START_AVOID_OBSTACLE
            = "cmd_navi_report_start_avoid_obstacle";
    public static final String CMD_NAVI_REPORT_END_AVOID_OBSTACLE
            = "cmd_navi_report_end_avoid_obstacle";
    /**
     * The value reads "report_navigation_velocity_change", which is not what the field name
     * spells. Anything matching by value has to use the text as written here.
     */
    public static final String CMD_NAVI_REPORT_VELOCITY_CHANGE
            = "cmd_navi_report_navigation_velocity_change";

    public static final String CMD_NAVI_UNZIP_EXTRA_FILE = "cmd_navi_unzip_extra_file";
    public static final String CMD_NAVI_ZIP_EXTRA_FILE = "cmd_navi_zip_extra_file";
    public static final String CMD_NAVI_UNZIP_MAP_FILE = "cmd_navi_unzip_map_file";
    public static final String CMD_NAVI_RENAME_MAP = "cmd_navi_rename_map";
    public static final String CMD_NAVI_REMOVE_MAP = "cmd_navi_remove_map";
    public static final String CMD_NAVI_RENAME_MAPPING_POSE = "cmd_navi_rename_mapping_pose";
    public static final String CMD_NAVI_REFRESH_MD5 = "cmd_navi_refresh_md5";

    public static final String CMD_NAVI_UPDATE_MULTI_FLOOR_CONFIG
            = "cmd_navi_update_multi_floor_config";
    public static final String CMD_NAVI_REMOVE_MULTI_FLOOR_CONFIG
            = "cmd_navi_remove_multi_floor_config";
    public final static String CMD_NAVI_UPDATE_CHARGE_AREA_CONFIG
            = "cmd_navi_update_charge_area_config";
    public final static String CMD_NAVI_REMOVE_CHARGE_AREA_CONFIG
            = "cmd_navi_remove_charge_area_config";
    public static final String CMD_NAVI_SET_PATROL_LIST = "cmd_navi_set_patrol_list";
    /**
     * This is a separate command from CMD_NAVI_SET_RELOCATION, and neither value is a prefix of
     * the other.
     */
    public static final String CMD_NAVI_RELOCATION = "cmd_navi_relocation";

    public static final String CMD_NAVI_SET_CAMERA_STATE = "cmd_navi_set_camera_state";
    public final static String CMD_NAVI_VISION_CHARGE_START = "cmd_navi_vision_charge_start";
    public final static String CMD_NAVI_VISION_CHARGE_STOP = "cmd_navi_vision_charge_stop";
    /**
     * Sits among the navigation commands, but its value has no "navi" in it.
     */
    public final static String CMD_QUERY_UVC_CAMERA_CONNECTED_STATUS = "cmd_query_uvc_camera_connected_status";
    public final static String CMD_NAVI_UPDATE_LOG_STATUS_BY_ID = "cmd_navi_update_log_status_by_id";
    public final static String CMD_NAVI_START_DATA_SET_RECORD = "cmd_navi_start_data_set_record";
    public final static String CMD_NAVI_STOP_DATA_SET_RECORD = "cmd_navi_stop_data_set_record";
    public final static String CMD_NAVI_UPLOAD_NAVI_DATA_SET = "cmd_navi_upload_navi_data_set";
    public final static String CMD_NAVI_STOP_EXPANSION_MAP = "cmd_navi_stop_expansion_map";

    /**
     * Command
     */
    public static final String CMD_REMOTE_PPT_MQTT_PIPE = "cmd_remote_ppt_mqtt_pipe";
    public static final String CMD_REMOTE_PPT_MQTT_ACTION = "cmd_remote_ppt_mqtt_action";
    public static final String CMD_REMOTE_BIND_STATUS = "cmd_remote_bind_status";
    /**
     * Several values are whole prefixes of others. This one begins "cmd_remote_qrcode_mini", and
     * "cmd_remote_register" begins "cmd_remote_register_face_list" and
     * "cmd_remote_register_tempid". Matching must compare the whole value, because a prefix test
     * would treat these as one command.
     */
    public static final String CMD_REMOTE_QRCODE = "cmd_remote_qrcode";
    public static final String CMD_REMOTE_UNBIND_ROBOT = "cmd_remote_unbind_robot";
    public static final String CMD_REMOTE_VERIFY = "cmd_remote_verify";
    public static final String CMD_REMOTE_REGISTER = "cmd_remote_register";
    public static final String CMD_REMOTE_MODIFY_ROBOT_NAME = "cmd_remote_modify_robot_name";
    public static final String CMD_REMOTE_POSTMSG = "cmd_remote_postmsg";
    public static final String CMD_REMOTE_PUSH_TASK_REPORT = "cmd_remote_push_task_report";
    public static final String CMD_REMOTE_CALL = "cmd_remote_call";
    public static final String CMD_REMOTE_PHONE_VERIFY = "cmd_remote_phone_verify";
    public static final String CMD_REMOTE_GUESTINFO = "cmd_remote_guestinfo";
    public static final String CMD_REMOTE_UPLOAD_MAP_PKG = "cmd_remote_upload_map_pkg";
    public static final String CMD_REMOTE_DOWNLOAD_MAP_PKG = "cmd_remote_download_map_pkg";
    public static final String CMD_REMOTE_DELETE_MAP= "cmd_remote_delete_map";
    public static final String CMD_REMOTE_UPLOAD_MAP_TO_SERVER = "cmd_remote_upload_map_to_server";
    public static final String CMD_REMOTE_SWITCH_MAP_INFO = "cmd_remote_switch_map_info";
    public static final String CMD_REMOTE_SKILL = "cmd_remote_skill";
    public static final String CMD_REMOTE_GET_FLOOR_LIST_INFO = "cmd_remote_get_floor_list_info";
    public static final String CMD_REMOTE_GET_MAP_LIST_INFO = "cmd_remote_get_map_list_info";
    public static final String CMD_REMOTE_GET_PLACE_LIST = "cmd_remote_get_place_list";
    /**
     * This value and the other "remote_task_*" values have no "cmd_" prefix, unlike most of their
     * neighbours. Adding or removing a prefix changes the command string itself, not just its
     * look.
     */
    public static final String CMD_REMOTE_TASK_CREATE = "remote_task_create";
    public static final String CMD_REMOTE_TASK_CANCEL = "remote_task_cancel";
    public static final String CMD_REMOTE_TASK_TAKE = "remote_task_take";
    public static final String CMD_REMOTE_TASK_MANUAL = "remote_task_manual";
    public static final String CMD_REMOTE_TASK_SUCC = "remote_task_succ";
    public static final String CMD_REMOTE_QRCODE_MINI = "cmd_remote_qrcode_mini";
    public static final String CMD_REMOTE_UNBIND_ROBOT_MINI = "cmd_remote_unbind_robot_mini";
    /**
     * The value omits "remote" ("cmd_deliver_report") even though the field name includes REMOTE_.
     */
    public static final String CMD_REMOTE_DELIVER_REPORT = "cmd_deliver_report";
    public static final String CMD_REMOTE_REFRESH_QRCODE = "cmd_remote_refresh_qrcode";
    public static final String CMD_REMOTE_REQUEST_POST = "cmd_remote_request_post";
    public static final String CMD_REMOTE_GET_LANGUAGE_LIST = "cmd_remote_get_language_list";
    public static final String CMD_REMOTE_SWITCH_LANGUAGE = "cmd_remote_switch_language";
    /**
     * Like the other "remote_task_*" values, this one has no "cmd_" prefix.
     */
    public static final String CMD_REMOTE_TASK_GROUP_QUEUE = "remote_task_group_queue";

	public static final String CMD_REMOTE_CHARGE_PILE = "cmd_remote_charge_pile";
    public static final String CMD_REMOTE_POST_PREPARED = "cmd_remote_post_prepared";
    public static final String CMD_REMOTE_POST_SET_PLACE = "cmd_remote_post_set_place";

    public static final String CMD_REMOTE_DETECT = "cmd_remote_detect";

    public static final String CMD_REMOTE_SIMILAR_FACE = "cmd_remote_similar_face";
    public static final String CMD_REMOTE_REGISTER_FACE_LIST = "cmd_remote_register_face_list";
    public static final String CMD_REMOTE_UPLOAD_FACE_LIST = "cmd_remote_upload_face_list";

    public static final String CMD_REMOTE_TASK_MODE_REPORT = "cmd_remote_task_mode_report";
    public static final String CMD_REMOTE_POST_EMERGENCY_MSG = "cmd_remote_post_emergency_msg";
    public static final String CMD_REMOTE_POST_CRUISE_STATUS = "cmd_remote_post_cruise_status";
    public static final String CMD_REMOTE_TASK_EVENT_REPORT = "cmd_remote_task_event_report";
    public static final String CMD_REMOTE_REPORT_OS_TYPE = "cmd_remote_report_os_type";

    public static final String CMD_REMOTE_UPLOAD_OPER_LOG = "cmd_remote_upload_oper_log";

    public static final String CMD_REMOTE_UPLOAD_PLACE_LIST = "cmd_remote_upload_place_list";
    public static final String CMD_REMOTE_DELETE_PLACE_LIST = "cmd_remote_delete_place_list";

    public static final String CMD_REMOTE_COMMAND_EXEC_REPORT = "cmd_remote_command_exec_report";
    public static final String CMD_REMOTE_TASK_EXEC_REPORT = "cmd_remote_task_exec_report";
    public static final String CMD_REMOTE_REFRESH_ROBOT_PROFILE =
            "cmd_remote_refresh_robot_profile";
    public static final String CMD_REMOTE_ELEVATOR_LIST = "cmd_remote_elevator_list";
    public static final String CMD_REMOTE_ELEVATOR_LOCK = "cmd_remote_elevator_lock";
    public static final String CMD_REMOTE_ELEVATOR_UNLOCK = "cmd_remote_elevator_unlock";
    public static final String CMD_REMOTE_ELEVATOR_CONTROL = "cmd_remote_elevator_control";
    public static final String CMD_REMOTE_ELEVATOR_STATUS = "cmd_remote_elevator_status";

    public static final String CMD_REMOTE_REQUEST_AOS_CORP_CONFIG =
            "cmd_remote_request_aos_corp_config";
    public static final String CMD_REMOTE_REQUEST_AOS_CONFIG =
            "cmd_remote_request_aos_config";

    public static final String CMD_REMOTE_RN_INSTALL_STATUS =
            "cmd_remote_rn_install_status";

    public static final String CMD_REMOTE_SETTINGS_SCENARIO_LIST =
            "cmd_remote_settings_scenario_list";
    public static final String CMD_REMOTE_SETTINGS_SCENARIO_INFO =
            "cmd_remote_settings_scenario_info";
    public static final String CMD_REMOTE_UPLOAD_SETTINGS_SCENARIO =
            "cmd_remote_upload_settings_scenario";
    public static final String CMD_REMOTE_GET_PERSON_INFO = "cmd_remote_get_person_info";

    public static final String CMD_REMOTE_GET_DOMAIN = "cmd_remote_get_domain";
    public static final String CMD_REMOTE_GET_APP_TOKEN = "cmd_remote_get_app_token";

    /**
     * Has no "cmd_" prefix, although the field name starts with CMD_REMOTE.
     */
    public static final String CMD_REMOTE_TASK_POS_QRCODE = "remote_task_pos_qrcode";

    public static final String CMD_REMOTE_WAKEUP_TIMES = "cmd_remote_wakeup_times";

    public static final String CMD_REMOTE_GET_MAP_POS_SEPARATE = "cmd_remote_get_map_pos_separate";
    public static final String CMD_REMOTE_SKILL_DATA_REPORT = "cmd_remote_skill_data_report";

    public static final String CMD_REMOTE_MODIFY_DETECT_NAME = "cmd_remote_modify_detect_name";
    public static final String CMD_REMOTE_UPDATE_MULTI_FLOOR_INFO = "cmd_remote_update_multi_floor_info";
    public static final String CMD_REMOTE_DELIVERY_ROBOTCOMMENT = "cmd_remote_delivery_robotcomment";
    public static final String CMD_REMOTE_DELIVERY_ROBOTTASK = "cmd_remote_delivery_robottask";
    public static final String CMD_REMOTE_DELIVERY_MONITORDETAIL = "cmd_remote_delivery_monitordetail";

    public static final String CMD_REMOTE_GET_ASK_WAY_LIST = "cmd_remote_get_ask_way_list";


    public static final String CMD_REMOTE_MODULE_CODE_CONFIG_UPLOAD = "cmd_remote_module_code_config_upload";
    /**
     * The value runs "otaexecution" together with no underscore, unlike the field name.
     */
    public static final String CMD_REMOTE_NOTIFY_OTA_EXECUTION_EVENT = "cmd_remote_notify_otaexecution_event";
    public static final String CMD_REMOTE_DELIVERY_ROBOTSTATUSNOTIFY = "cmd_remote_delivery_robotstatusnotify";

    public static final String CMD_REMOTE_GET_MEMBERS = "cmd_remote_get_members";
    /**
     * Has no "cmd_" prefix, although the field name starts with CMD_REMOTE.
     */
    public static final String CMD_REMOTE_FLOOR_POSITION_LIST = "remote_floor_position_list";

    public static final String CMD_REMOTE_SAVE_AND_PUBLISH_MODULE = "cmd_remote_save_and_publish_module";
    public static final String CMD_REMOTE_FIRST_CONFIG_LOGIN_STATE = "cmd_remote_first_config_login_state";

    /**
     * The digit is part of the value, and these two strings differ only in "1" versus "3". A typo
     * in that one character still yields a valid but different command.
     */
    public static final String CMD_REMOTE_AUTO_CHARGE_FAILURE_1_COUNT = "cmd_remote_auto_charge_failure_1_count";
    public static final String CMD_REMOTE_AUTO_CHARGE_FAILURE_3_COUNT = "cmd_remote_auto_charge_failure_3_count";
    public static final String CMD_REMOTE_AUTO_CHARGE_SUCCESS = "cmd_remote_auto_charge_success";

    /**
     * Send results are 1 for success and 0 for waiting. Each error is a distinct negative number
     * from -1 to -8, so the sign alone separates errors from the other two outcomes. A new error
     * code should take the next unused negative value. Reusing a value, or picking zero or above,
     * would let an error pass as success or waiting.
     */
    public static final int CMD_SEND_SUCCESS = 1;
    /**
     * Zero sits between success and the errors. A test written as ">= 0" to mean "not an error"
     * also accepts this waiting state.
     */
    public static final int CMD_SEND_WAITTING = 0;
    public static final int CMD_SEND_ERROR_UNKNOWN = -1;
    public static final int CMD_SEND_ERROR_UNSUPPORTED = -2;
    public static final int CMD_SEND_ERROR_NO_MATCH_REQ = -3;
    public static final int CMD_SEND_ERROR_CANT_RUNNING = -4;
    public static final int CMD_SEND_ERROR_RES_OCUPPIED = -5;
    public static final int CMD_SEND_ERROR_RES_NOT_HOLD = -6;
    public static final int CMD_SEND_ERROR_PERMISSION_DENIED = -7;
    public static final int CMD_SEND_ERROR_PARAMETERS_NULL = -8;

    public static final String CMD_REMOTE_DOWNLOAD_AOS_FILE = "cmd_remote_download_aos_file";

    public static final String CMD_REMOTE_GET_SPECIAL_DISH_LABELS = "cmd_remote_get_special_dish_labels";

    public static final String CMD_REMOTE_GET_DEFAULT_WELCOME_TTS = "cmd_remote_get_default_welcome_tts";
    public static final String CMD_REMOTE_REGISTER_TEMPID = "cmd_remote_register_tempid";
    public static final String CMD_REMOTE_GET_MAP_ID = "cmd_remote_get_map_id";

    /*****delivery******/
    public static final String CMD_REMOTE_CABINET_PUT_GOOD_STATUS = "cabinet_put_goods_status";
    /**
     * Has no "cmd_" prefix. The value above it also reads "goods" where the field name says GOOD.
     */
    public static final String CMD_REMOTE_CABINET_AUTO_TEST = "cabinet_auto_test";


    /*****Photoes******/
    public static final String CMD_REMOTE_ADD_FACE = "cmd_remote_add_face";

    public static final String CMD_REMOTE_DELETE_FACE = "cmd_remote_delete_face";

    public static final String CMD_REMOTE_VERIFY_FACE = "cmd_remote_verify_face";

    public static final String CMD_REMOTE_DETECT_FACE = "cmd_remote_detect_face";

    public static final String CMD_REMOTE_FIRST_CHARGING = "cmd_remote_first_charging";

    public static final String CMD_REMOTE_SET_QUERY_FEEDBACK = "cmd_remote_set_query_feedback";

    public static final String CMD_REMOTE_FIRST_CONFIG_ROBOT_INFO = "cmd_remote_first_config_robot_info";

    public static final String CMD_REMOTE_POST_CHARGE_TIME_REMAIN = "cmd_remote_post_charge_time_remain";

    public static final String CMD_REMOTE_POST_BATTERY_TIME_REMAIN = "cmd_remote_post_battery_time_remain";

    public static final String CMD_REMOTE_CANCEL_UPLOAD_FILE = "cmd_remote_cancel_upload_file";

    public static final String CMD_REMOTE_UPLOAD_FILE = "cmd_remote_upload_file";

    public static final String CMD_REMOTE_DOWNLOAD_EXTRA_FILE_PKG = "cmd_remote_download_extra_file_pkg";

    public static final String CMD_REMOTE_UPLOAD_EXTRA_FILE_PKG = "cmd_remote_upload_extra_file_pkg";

    public static final String CMD_REMOTE_ADD_FACE_LIST = "cmd_remote_add_face_list";

    public static final String CMD_REMOTE_NEXT_STATE = "cmd_remote_next_state";

    public static final String CMD_REMOTE_TEXT_TO_MP3 = "cmd_remote_text_to_mp3";

    public static final String CMD_REMOTE_CHECK_BIND_STATUS = "cmd_remote_check_bind_status";

    public static final String CMD_REMOTE_CHECK_BIND_STATUS_MINI = "cmd_remote_check_bind_status_mini";

    /**
     * Both report values here start "cmd_report_" rather than "cmd_navi_" or "cmd_remote_".
     */
    public static final String CMD_REPORT_NAVIGATION_STATUS = "cmd_report_navigation_status";
    public static final String CMD_REPORT_TRACK_LEVEL = "cmd_report_track_level";

}
