package com.qualefen.coreservice.client;

/**
 * Shared keys, codes and component names. For a key, only its string value is stored or compared,
 * so renaming a constant is harmless. Changing a string orphans whatever was saved under the old
 * value.
 */
public class Definition {

    public static final String ROBOT_SETTINGS_CLOUD_SERVER_ZONE = "robot_settings_cloud_server_zone";
    /**
     * Zone codes are uppercase literals, so compare them exactly as written. Any other zone value
     * is expected to fall under SERVER_OTHER.
     */
    public static final String SERVER_JP = "JP";
    public static final String SERVER_EU = "EU";
    public static final String SERVER_US = "US"; // 美国
    public static final String SERVER_OTHER = "OTHER";

    // SMARTCAM
    public static final String SMARTCAM_KEY = "SMARTCAM";

    public static final String SMARTCAM_VALUE = "T1CAM_T2T3LASER";

    public static final String SMARTCAM_HIGHTLIMIT_VALUE = "T1LASER";

    /**
     * The success code is the string "0", not the int 0, so compare it with equals() against a
     * string value.
     */
    public static final String STANDBY_REPORT_SUCCESS = "0";

    // 场景id
    public static final int SCENE_NORMAL = 0;

    /**
     * Scene ids: 0 is the normal scene and 1 is the large-crowd scene.
     */
    public static final int SCENE_LARGE_PEOPLE = 1;

    // 是否设置充电环境内置系统字段
    public static final String SET_CHARGING_ENVIRONMENT = "set_charging_environment";

    public static final String ROBOT_TIME_ZONE_CODE = "robot_time_zone_code";

    /**
     * Stored values for ROBOT_SETTINGS_SCANNER_ACCESS_MODE. These are text values, not numeric
     * codes.
     */
    public static final String SCANNER_ACCESS_MODE_ANDROID = "type_android";

    public static final String SCANNER_ACCESS_MODE_TX1 = "type_tx1";


    public static final String ROBOT_SETTINGS_CHARGING_TYPE = "robot_settings_charging_type";


    public static final String ROBOT_SETTING_ASR_POP_UP_TYPE =
            "robot_setting_asr_pop_up_type";

    // 字符串用于表示电池状态
    public static final String ROBOT_SETTINGS_BATTERY_INFO = "robot_setting_battery_info";

    // 应急信息
    public static final String ROBOT_SETTINGS_EMERGENCY_INFO = "robot_setting_emergency_info";

    public static final String ROBOT_SETTINGS_BMS_WARNING_STATUS =
            "robot_setting_bms_warning_status";



    public static final String ROBOT_SETTING_WAITING_TIME =
            "robot_setting_waiting_time";
    public static final String ROBOT_SETTING_VAD_END = "robot_setting_vad_end";
    public static final String ROBOT_SETTING_FINAL_TIMEOUT =
            "robot_setting_final_timeout";


    public static final String ROBOT_SETTING_CRUISE_LINEAR_SPEED =
            "robot_setting_cruise_linear_speed"; //巡航线速度
    public static final String ROBOT_SETTING_CRUISE_ANGULAR_SPEED =
            "robot_setting_cruise_angular_speed"; //巡航角速度
    public static final String ROBOT_SETTING_NAV_LINEAR_SPEED =
            "robot_setting_nav_linear_speed"; //导航线速度
    public static final String ROBOT_SETTING_NAV_ANGULAR_SPEED =
            "robot_setting_nav_angular_speed"; //导航角速度
    public static final String ROBOT_SETTING_GUIDE_LINEAR_SPEED =
            "robot_setting_guide_linear_speed"; //引导线速度
    public static final String ROBOT_SETTING_GUIDE_ANGULAR_SPEED =
            "robot_setting_guide_angular_speed"; //引导角速度
    public static final String ROBOT_SETTING_GREET_LINEAR_SPEED =
            "robot_setting_greet_linear_speed"; //问候线速度
    public static final String ROBOT_SETTING_GREET_ANGULAR_SPEED =
            "robot_setting_greet_angular_speed"; //问候角速度
    public static final String ROBOT_SETTING_LEAD_LINEAR_SPEED =
            "robot_setting_lead_linear_speed"; //带领线速度
    public static final String ROBOT_SETTING_LEAD_ANGULAR_SPEED =
            "robot_setting_lead_angular_speed"; //带领角速度
    public static final String ROBOT_SETTING_CUSTOM_ANGULAR_SPEED =
            "robot_setting_custom_angular_speed"; //自定义角速度
    public static final String ROBOT_SETTING_ACCELERATION_SPEED_VALUE =
            "robot_setting_acceleration_speed_value"; //加速度
    /**
     * This value uses the "robot_settings_" prefix although the constant name says SETTING.
     */
    public static final String ROBOT_SETTING_DEFAULT_BODY_SPEED =
            "robot_settings_default_body_speed";

    // 低电量是否能够导航
    public static final String ROBOT_SETTING_LOW_BATTERY_NAVI_LOCATION =
            "robot_setting_low_battery_navi_location";

    /**
     * The stored key is exactly this string, capital W included, and it differs from the
     * constant's spelling. Match the value, not the name.
     */
    public static final String ROBOT_SETTINGS_ENABLLE_LOCK_WHEEL =
            "robot_settings_enable_lock_Wheel";


    public static final String ROBOT_SETTINGS_RELOCATION_TYPE =
            "robot_settings_relocation_type";

    public static final String ROBOT_SETTING_AUTO_CHARGE = "robot_setting_auto_charge";
    public static final String ROBOT_SETTING_AUTO_CHARGE_TIMER = "robot_setting_auto_charge_timer";


    public static final String ROBOT_SETTINGS_CHARGING_ENVIRONMENT = "robot_settings_charging_environment";

    // 是否支持有线充电
    public static final String ROBOT_SETTINGS_IS_SUPPORT_WIRED_CHARGING = "robot_settings_is_support_wired_charging";

    public static final String ROBOT_SETTING_NAVIGATION_NONSUPPORT = "robot_settings_navigation_nonsupport";

    //是否支持随动
    public static final String SETTINGS_GLOBAL_SWITCH_FOLLOW_STYLE = "settings_global_switch_follow_style";

    public static final String ROBOT_SETTINGS_POSE_ESTIMATE = "robot_setting_pose_estimate";

    public static final String ROBOT_SETTINGS_WHEEL_OVER_CURRENT = "robot_setting_wheel_over_current";

    /**
     * OTA keys: the new version code and description, update status, type, progress, and
     * auto-charge on low battery.
     */
    public static final String ROBOT_SETTING_OTA_NEW_VERSION_CODE = "robot_setting_ota_new_version_code";

    public static final String ROBOT_SETTING_OTA_NEW_VERSION_DESC = "robot_setting_ota_new_version_desc";

    public static final String ROBOT_SETTING_OTA_UPDATE_STATUS = "robot_setting_ota_update_status";

    public static final String ROBOT_SETTING_OTA_TYPE = "robot_setting_ota_type";

    public static final String ROBOT_SETTING_OTA_UPDATE_PROGRESS = "robot_setting_ota_update_progress";

    public static final String ROBOT_SETTING_OTA_LOW_BATTERY_AUTO_CHARGE = "robot_setting_ota_low_battery_auto_charge";

    public static final String ROBOT_SETTING_NAVIGATION_START_MODE_LEVEL = "robot_setting_navigation_start_mode_level";

    public static final String ROBOT_SETTING_NAVIGATION_WHEEL_SLIP_MODE_LEVEL = "robot_setting_navigation_wheel_slip_mode_level";

    public static final String ROBOT_SETTING_NAVIGATION_BREAK_MODE_LEVEL = "robot_setting_navigation_break_mode_level";

    public static final String ROBOT_SETTING_DISINFECTION_PLAN =
            "robot_setting_disinfection_plan";


    /**
     * The stored key reads "robot_settings_charge_policy", not the constant's name.
     */
    public static final String ROBOT_SETTING_CHARGE_POLICY_TYPE =
            "robot_settings_charge_policy";



    /**
     * 播报的角度中心值
     */
    public static final String ROBOT_SETTING_SOUND_ANGEL_CENTER = "robot_setting_sound_angel_center";

    /**
     * 播报的偏角范围
     */
    public static final String ROBOT_SETTING_SOUND_ANGEL_RANGE = "robot_setting_sound_angel_range";

    public static final String ROBOT_SHOW_AD = "robot_show_ad";


    public static final String ROBOT_SHOW_AD_AND_ROTATE = "robot_show_ad_and_rotate";

    public static final String ROBOT_SETTING_OPEN_OR_NOT_MESSAGE_MUTE_SWITCH = "robot_setting_open_or_not_message_mute_switch";

    public static final String ROBOT_SETTING_OPEN_OR_NOT_CALLS_MUTE_SWITCH = "robot_setting_open_or_not_calls_mute_switch";

    public static final String ROBOT_SETTING_OPEN_OR_NOT_NIGHT_MODE_SWITCH = "robot_setting_open_or_not_night_mode_switch";

    public static final String ROBOT_SETTING_STANDBY_OPK_MODE_SWITCH = "robot_setting_standby_opk_mode";

    /**
     * This holds the same string as ROBOT_SETTING_OPEN_OR_NOT_MESSAGE_MUTE_SWITCH, so both names
     * read and write one stored entry. Changing either string alone would split that entry in two.
     */
    public static final String ROBOT_SETTING_MESSAGE_MUTE_SWITCH = "robot_setting_open_or_not_message_mute_switch";

    /**
     * This is an alias of ROBOT_SETTING_OPEN_OR_NOT_CALLS_MUTE_SWITCH with the identical string.
     * Keep the two values equal.
     */
    public static final String ROBOT_SETTING_CALLS_MUTE_SWITCH = "robot_setting_open_or_not_calls_mute_switch";

    /**
     * This is an alias of ROBOT_SETTING_OPEN_OR_NOT_NIGHT_MODE_SWITCH with the identical string.
     * Keep the two values equal.
     */
    public static final String ROBOT_SETTING_NIGHT_MODE_SWITCH = "robot_setting_open_or_not_night_mode_switch";

    /**
     * Shares its string with ROBOT_SETTING_NIGHT_START_TIME, so either name reaches the same
     * stored start time.
     */
    public static final String ROBOT_SETTING_NIGHT_MODE_START_TIME = "robot_setting_night_start_time";

    public static final String ROBOT_SETTING_NIGHT_START_TIME = "robot_setting_night_start_time";

    /**
     * Shares its string with ROBOT_SETTING_NIGHT_END_TIME, so either name reaches the same stored
     * end time.
     */
    public static final String ROBOT_SETTING_NIGHT_MODE_END_TIME = "robot_setting_night_end_time";

    public static final String ROBOT_SETTING_NIGHT_END_TIME = "robot_setting_night_end_time";

    public static final String ROBOT_SETTING_NIGHT_SOUND_VALUE = "robot_setting_night_sound_value";

    /**
     * 屏幕亮度接口
     */
    public static final String ROBOT_SETTING_BRIGHTNESS_VALUE =  "robot_setting_brightness_value";


    /**
     * 语音音量接口
     */
    public static final String ROBOT_SETTING_SPEECH_VOLUME =  "robot_setting_speech_volume";


    /**
     * 语音语速接口
     */
    public static final String ROBOT_SETTING_SPEECH_SPEED =  "robot_setting_speech_speed";

    public static final String ROBOT_SETTING_SPOKE_MAN = "robot_setting_spoke_man";

    // 唤醒词
    public static final String ROBOT_SETTINGS_WAKE_KEYWORD = "robot_settings_wake_keyword";

    //abnormal sensor
    public static final String ROBOT_SETTING_SENSOR_ABNORMAL = "robot_setting_sensor_abnormal";

    //abnormal sensor
    public static final String ROBOT_SETTING_SENSOR_ABNORMAL_PROMPT = "robot_setting_sensor_abnormal_prompt";

    public static final String ROBOT_SETTING_UVC_CAMERA_SWITCH =
            "robot_setting_uvc_camera_switch";

    //是否使用rgbd
    public static final String ROBOT_SETTING_RGBD_INSTALLED = "robot_setting_rgbd_installed";

    public static final String ROBOT_SETTING_PORTAL_OPK = "robot_portal_opk";


    //app死亡，是否重启app
    public static final String ROBOT_SETTING_DAEMON_SERVICE_DISABLE_RESTART_APP = "robot_settings_daemon_service_disable_restart_app";

    //手动导航需要播放录音
    public static final String ROBOT_SETTING_REMOTE_NAVIGATION_IS_NEED_PLAY_SOUND = "robot_setting_remote_navigation_is_need_play_sound";

    /**
     * 是否允许自动启动situ_service
     */
    public static final String ROBOT_SETTING_ALLOW_AUTO_SITU_SERVICE = "robot_setting_allow_auto_situ_service";
    public static final String ROBOT_SETTING_SITU_SERVICE_STATUS = "robot_setting_situ_service_status";
    public static final String ROBOT_SETTING_SITU_SERVICE_TIME = "robot_setting_situ_service_time";
    public static final String ROBOT_SETTING_SITU_SERVICE_RUNNING_TIME = "robot_setting_situ_service_running_time";
    public static final String ROBOT_SETTINGS_LOST_MAX_DISTANCE_RANGE = "robot_settings_lost_max_distance_range";


    /**
     * 禁止语音控制音量
     */
    public static final String ROBOT_SETTING_DISABLE_VOICE_CONTROL_VOLUME = "robot_setting_disable_voice_control_volume";


    /**
     * 系统状态
     */
    public static final String ROBOT_SETTING_SYSTEM_ENV = "robot_setting_system_environment";

    public static final String ROBOT_SETTING_EMERGENCY_BRAKE_ON_SECURITY_CODE =  "robot_emergency_brake_on_security_code";

    public static final String ROBOT_SETTINGS_SYSTEM_OS_TYPE= "robot_settings_system_os_type";
    /**
     * 系统是否可以被应用控制
     */
    public static final String ROBOT_SETTINGS_SYSTEM_APP_CONTROL = "robot_settings_system_app_control";

    /**
     * 避障距离
     */
    public static final String ROBOT_SETTINGS_OBSTACLES_AVOID_DISTANCE = "robot_settings_obstacles_avoid_distance";


    public static final String ROBOT_SETTINGS_CHASSIS_CLIENT_TYPE = "robot_settings_chassis_client_type";


    public static final String ROBOT_STATUS_ALL = "robot_status_all";

    // speaker role
    public static final String ROBOT_SETTING_SPEAKER_ROLE = "robot_setting_speaker_role";

    // OTA设置状态
    public static final String ROBOT_SETTING_OTA_UPDATE = "robot_setting_ota_update";

    /**
     * 系统是否可以被应用控制的提示语
     */
    public static final String ROBOT_SETTING_SYSTEM_APP_CONTROL_PROMPT = "robot_setting_system_app_control_prompt";


    /**
     * ROBOT_SETTING_CHECKED and ROBOT_SETTING_ENABLE are both 1, and ROBOT_SETTING_DISABLE and
     * ROBOT_SETTING_NOT_CHECKED are both 0. A stored 1 or 0 therefore satisfies either pair of
     * names.
     */
    public static final int ROBOT_SETTING_CHECKED = 1;
    public static final int ROBOT_SETTING_ENABLE = 1;
    public static final int ROBOT_SETTING_DISABLE = 0;

    public static final int ROBOT_SETTING_NOT_CHECKED = 0;

    public static final String ROBOT_SETTINGS_CURRENT_APP = "robot_settings_current_app";

    public static final String ROBOT_SETTINGS_SCANNER_ACCESS_MODE = "robot_settings_scanner_access_mode";

    public static final String ROBOT_SETTINGS_FINISH_CHARGE_LEAVE_PILE = "robot_settings_finish_charge_leave_pile";

    //隐藏厂商信息
    public static final String ROBOT_SETTING_HIDE_MANUFACTURE_INFORMATION = "robot_setting_hide_manufacture_information";


    public static final String ROBOT_USABLE_WHEN_CHARGING = "robot_usable_when_charging";

    public static final String ROBOT_SETTING_MAP_POS_SEPARATE =
            "robot_setting_map_pos_separate";

    public static final String ROBOT_SETTING_CHARGING_REMINDER_SWITCH =
            "robot_settings_charging_reminder_switch";



    /**
     * Fully qualified activity class name inside SETTINGS_PACKAGE_NAME. If the activity is moved
     * or renamed, this string no longer resolves.
     */
    public static final String ROBOT_SETTING_FIRST_CONFIG_WIFI_ACTIVITY =
            "com.qualefen.settings.wifi.view.WifiFirstConfigActivity";
    
    public static final String START = "start";

    /**
     * Robot status codes: busy is 1 and idle is 0.
     */
    public static final int ROBOT_STATUS_BUSY = 1;
    public static final int ROBOT_STATUS_IDLE = 0;

    public static final String ROBOT_SMALL_ACTION = "robot_samll_action";

    public static final String ROBOT_SETTINGS_HCUSB_ENABLE = "robot_settings_hcusb_enable";

    /**
     * 关机需要验证的密码
     */
    public static final String ROBOT_SHUT_DOWN_PASSWORD = "robot_shut_down_password";

    // 长按电源键直接关机
    public static final String ROBOT_SETTING_POWER_KEY_LONG_PRESS_DIRECT_SHUT_DOWN = "robot_settings_power_key_long_press_direct_shut_down";

    public static final String ROBOT_UWB_SWITCH = "robot_uwb_switch";
    public static final String ROBOT_UWB_CHECKING = "robot_uwb_checking";
    public static final String ROBOT_SETTING_PARKING_AREA = "robot_setting_parking_area";

    /**
     * Only the "on" value of ROBOT_UWB_SWITCH is declared here.
     */
    public static final int ROBOT_UWB_SWITCH_ON = 1; // 使用UWB

    /**
     * Values for ROBOT_UWB_CHECKING: 1 starts checking and 0 stops it.
     */
    public static final int ROBOT_UWB_CHECKING_START = 1;
    public static final int ROBOT_UWB_CHECKING_STOP = 0;


    //充电时禁用自动重定位
    public static final String ROBOT_SETTINGS_DISABLE_CHARGING_RELOCATION = "robot_settings_disable_charging_relocation";

    //禁用头控
    public static final String ROBOT_SETTING_DISABLE_HEAD_MOVING = "robot_settings_disable_head_moving";

    public static final String ROBOT_SETTING_DOCKING_AUTO_ADAPT_MODE = "robot_setting_docking_auto_adapt_mode";

    public static final String ROBOT_SETTINGS_NAVIGATION_LINE_TRACKING = "robot_setting_navigation_line_tracking";
    public static final String ROBOT_SETTING_AUTO_RELOCATE_ENABLED = "robot_setting_auto_relocate_enabled";

    public static final String ROBOT_SETTING_ELEVATOR_RANGE = "robot_setting_elevator_range";
    public static final String ROBOT_SETTING_ELEVATOR_CONTROL_ENABLED = "robot_setting_elevator_control_enabled";

    /**
     * Unlike most keys here, these two carry no "robot_" prefix.
     */
    public static final String SETTING_BUILDING_CONFIG = "building_info";

    public static final String SETTING_ELEVATOR_CONFIG = "elevator_config";

    public static final String ROBOT_SETTING_ARM_SWING = "robot_setting_arm_swing";

    /**
     * Default of 1 for the map/position separate setting. It uses the same 1 value as
     * ROBOT_SETTING_ENABLE.
     */
    public static final int SETTING_DEFAULT_MAP_POS_SEPARATE = 1;


    public static final String ROBOT_UWB_STATIONS_DISTANCE = "robot_uwb_stations_distance";

    /**
     * Keys for the two UWB stations, paired with ROBOT_UWB_STATIONS_DISTANCE.
     */
    public static final String ROBOT_UWB_STATION_1 = "robot_uwb_station_1";
    public static final String ROBOT_UWB_STATION_2 = "robot_uwb_station_2";


    /**
     * Fully qualified activity class name inside SETTINGS_PACKAGE_NAME. It must track any rename
     * of that class.
     */
    public static final String SETTINGS_CLASS_NAME =
            "com.qualefen.settings.FirstSetActivity";

    /**
     * Identifiers for the home tab and drawer entries. Each string must stay unique among them.
     */
    public static final String SETTING_HOME_TAB = "home_tab";
    public static final String SETTING_HOME_DRAWER_EQUIPMENT = "drawer_equipment";
    public static final String SETTING_HOME_DRAWER_MEMBER = "drawer_member";
    public static final String SETTING_HOME_DRAWER_MOVEMENT = "drawer_movement";
    public static final String SETTING_HOME_DRAWER_CHARGE = "drawer_charge";
    public static final String SETTING_HOME_DRAWER_SOUND = "drawer_sound";
    public static final String SETTING_HOME_DRAWER_WIFI = "drawer_wifi";
    public static final String SETTING_HOME_DRAWER_NIGHT_MODE = "drawer_night_mode";
    public static final String SETTING_HOME_DRAWER_DEVELOPER_MODE = "drawer_developer_mode";
    public static final String SETTING_HOME_DRAWER_FLIPLO = "drawer_fliplo";
    public static final String SETTINGS_FLIQLO_OPEN_CONDITION = "settings_fliqlo_open_condition";
    public static final String SETTINGS_FLIQLO_REST_SCREEN_OPPORTUNITY = "settings_fliqlo_rest_screen_opportunity";
    public static final String SETTINGS_FLIQLO_FACE_WAKE_UP = "settings_fliqlo_face_wake_up";
    public static final String SETTINGS_FLIQLO_APPEARANCE_TYPE = "settings_fliqlo_appearance_type";
    public static final String SETTINGS_FLIQLO_APPEARANCE_URI = "settings_fliqlo_appearance_uri";

    public static final String SLEEP_LIST = "sleep_list";

    public static final String ROBOT_SETTING_WAKEUP_FREE_HEAD_ANGLE =
            "robot_setting_wakeup_free_head_angle";
    public static final String ROBOT_SETTING_VOICE_MODE =
            "robot_setting_voice_mode";

    public static final String ROBOT_SETTING_SHIPPING_MODE = "robot_setting_shipping_mode";

    public static final String ROBOT_SETTING_DYNAMIC_AVOID = "robot_setting_dynamic_avoid";

    public static final String ROBOT_SETTING_ENABLE_RECOGNIZE_CONTINUE_SWITCH = "robot_enable_recognize_continue_switch";
    public static final String ROBOT_SETTING_DEMO_MODE = "robot_setting_demo_mode";

    public static final String ROBOT_SETTING_ENABLE_ASR_SWITCH = "robot_enable_asr_switch";

    public static final String ROBOT_SETTING_NAVI_FACTORY_ROBOT_RADIUS
            = "robot_setting_navi_factory_robot_radius";

    public static final String ROBOT_SETTING_NAVI_ROBOT_STRUCTURE_MODE
            = "robot_setting_navi_robot_structure_mode";

    public static final String ROBOT_SETTING_ENABLE_DYNAMIC_MAP_FILTER
            = "robot_setting_enable_dynamic_map_filter";

    public static final String ROBOT_SETTING_MAP_OUTSIDE_WARNING
            = "robot_setting_map_outside_warning";
    public static final String ROBOT_SETTING_ENABLE_GRID_FILTER_USE_COSTMAP_OBS
            = "robot_setting_enable_grid_filter_use_costmap_obs";


    public static final String ROBOT_SETTING_BEING_PUSHED_WARNING =
            "robot_setting_being_pushed_warning";

    public static final String ROBOT_SETTING_ENABLE_BLACKCHECK = "robot_setting_enable_blackcheck";
    public static final String ROBOT_SETTING_ENABLE_TARGET_CUSTOM = "robot_setting_enable_target_custom";

    public static final String ROBOT_SETTING_ENABLE_NAVIGATION_INCHARGING =
            "robot_setting_enable_navigation_incharging";

    public static final String ROBOT_SETTING_BAR_MICRO = "robot_setting_bar_micro";
    public static final String ROBOT_SETTING_BAR_CAMERA = "robot_setting_bar_camera";

    public static final String ROBOT_SETTING_NAVI_LETHAL_RADIUS_OFFSET =
            "robot_setting_navi_lethal_radius_offset";

    public static final String ROBOT_SETTING_CLOUD_SERVER_CODE =
            "robot_setting_cloud_server_code";

    public static final String ROBOT_SETTING_LRS_IP = "robot_setting_lrs_ip";
    public static final String ROBOT_SETTING_PACKAGE_NAME = "boot_app_package_name";

    public static final String ROBOT_SETTING_FOCUS_FOLLOW_TRACK_TIMEOUT = "robot_settings_focus_follow_track_timeout";

    public static final String SPECIAL_THETA_ALREADY_SUCCESS_NO_NEED_TO_RESUME = "special_theta_already_success_no_need_to_resume";

    public static final String ROBOT_SETTING_CLOSE_VOLUME_CHANGE_TOAST = "robot_setting_close_volume_change_toast";

    public static final String ROBOT_SETTING_SYSTEM_ADB_ALWAYS_OPEN = "robot_setting_system_adb_always_open";

    public static final String ROBOT_SETTING_PRO_TRAY_LED_SWITCH = "robot_setting_pro_tray_led_switch";

    public static final String ROBOT_SETTING_ENABLE_SINGLE_MARKER = "robot_setting_enable_single_marker";
    /**
     * 不允许二次开发消息
     */
    public static final String ROBOT_SETTING_NOT_ALLOW_SECONDARY_DEVELOPMENT = "robot_setting_not_allow_secondary_development";

    public static final String ROBOT_SETTING_IS_SECONDARY_DEVELOPMENT_PROHIBITED = "robot_setting_is_secondary_development_prohibited";

    public static final String SCREEN_SHOT_PATH = "screen_shot_path";

    public static final String SCREEN_SHOT_RESULT = "screen_shot_result";

    /**
     * Package that owns the activities named by ROBOT_SETTING_FIRST_CONFIG_WIFI_ACTIVITY and
     * SETTINGS_CLASS_NAME.
     */
    public static final String SETTINGS_PACKAGE_NAME = "com.qualefen.settings";

    public static final String SCREEN_DISPLAY_TYPE = "screen_display_type";
    public static final String ROBOT_SETTING_QUICK_SETTING_BAR_SUPPORT_METHOD
            = "robot_settings_quick_setting_bar_support_method";

    /**
     * One second in milliseconds. Because it is a long, an expression like 30 * 24 * 3600 * SECOND
     * evaluates to 2592000000 in long arithmetic instead of overflowing int.
     */
    public static final long SECOND = 1000;

    /**
     * A value of 0 marks the highest priority here.
     */
    public static final int SPECIAL_PLACE_HIGH_PRIORITY = 0;

    /**
     * Point type codes: 3 for standby and 2 for the recharge start. Keep them distinct from each
     * other.
     */
    public static final int STAND_BY_POINT_TYPE = 3;

    public static final int START_BACK_CHARGE_TYPE = 2;

    /**
     * This is a literal place name matched as text. It is not a localized resource, so a place
     * saved under another spelling or language will not match.
     */
    public static final String START_BACK_CHARGE_POSE = "回充点";

    public static final String ROBOT_SETTING_SCREEN_LIGHT_BEFOR_STANDBY = "robot_setting_screen_light_befor_standby";

    public static final String ROBOT_SETTING_BI_LEVEL_NORMAL= "robot_setting_bi_level_normal";

    public static final String ROBOT_SETTING_BI_LEVEL_CALL_CHAIN = "robot_setting_bi_level_call_chain";

    /**
     * 系统app控制
     */
    public static final int ROBOT_SYSTEM_CONTROL = 0;


    /**
     * This negative code cannot collide with the 0/1 flag and status values declared in this
     * class.
     */
    public static final int SERVICE_NOT_SUPPORT = -1;

    /**
     * These two LED codes differ only in the last hex digit. Swapping them swaps which side
     * flashes and which stays off.
     */
    public static final int SLIMTOPLED_LEFTFLASH_RIGHTOFF = 0xDE2C;
    public static final int SLIMTOPLED_LEFTOFF_RIGHTFLASH = 0xDE2B;

    /**
     * 语音包名
     */
    public static final String SPEECH_PACKAGE_NAME = "com.qualefen.speechasrservice";

    /**
     * 语音service名称
     */
    public static final String SPEECH_SERVICE_NAME = "com.qualefen.speechasrservice.SpeechService";

    /**
     * 语音action名称
     */
    public static final String SPEECH_ACTION_NAME = "com.qualefen.speechasrservice.SERVICE";

}
