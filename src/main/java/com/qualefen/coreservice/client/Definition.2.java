package com.qualefen.coreservice.client;

/**
 * Shared constants for action ids, result codes, command names and keys. Callers compare the
 * values, not the names, so a changed value changes every user of it. Values also repeat across
 * groups: 0xEE, 0xFF and 2 each appear under more than one name.
 */
public class Definition {
    /**
     * Among the ACTION_RESPONSE_* codes, the two successes are 0 and 3, and every failure is
     * negative, from -1 down to -9.
     */
    public static final int ACTION_RESPONSE_SUCCESS = 0;
    public static final int ACTION_RESPONSE_STOP_SUCCESS = 3;
    public static final int ACTION_RESPONSE_ALREADY_RUN = -1; //动作已经运行，不能重复执行
    public static final int ACTION_RESPONSE_NOT_SUPPORT_ACTION = -2; //动作没有注册
    public static final int ACTION_RESPONSE_START_ERROR = -3; //动作启动失败
    public static final int ACTION_RESPONSE_STOP_RES_ERROR = -4; //动作中断失败
    public static final int ACTION_RESPONSE_PARAMETER_ERROR = -5; //动作参数错误
    public static final int ACTION_RESPONSE_REQUEST_RES_ERROR = -6; //申请资源失败
    public static final int ACTION_RESPONSE_SEND_STOP_CMD_ERROR = -7; //Action发送Stop指令失败
    public static final int ACTION_RESPONSE_PERMISSION_DENIED = -8; //权限未允许
    public static final int ACTION_RESPONSE_RES_UNAVAILBALE = -9; //资源不可用

    public static final int ACTION_WAKEUP = 18;

    /****************************运动状态相关****************************/
    public static final int ACTION_SEARCH_TARGET                  = 19;         //SearchTarget扫描桌子位置
    public static final int ACTION_RESET_ESTIMATE                 = 24;        //resetEstimate清除当前定位
    public static final int ACTION_SET_CURRENT_MAP = 26; //SetCurrentMap设置当前地图
    public static final int ACTION_SPECIAL_CRUISE = 29;//特殊巡游（Test版本）
    /**
     * Action ids are not kept in numeric order: 22 follows 29 here, and 42 comes next. Java
     * accepts a repeated value without complaint, so check every id in the class before picking a
     * new one.
     */
    public static final int ACTION_SET_START_CHARGE_POSE          = 22;        //setStartChargePose(for cat),设置站点充电位置
    public static final int ACTION_ROBOT_STANDBY                  = 42; //机器人待命

    public static final int ACTION_UNREGISTER = 16; //取消注册状态

    /**
     * 65535 is 0xFFFF, the largest unsigned 16-bit value. It is far above every other action id
     * here.
     */
    public static final int ACTION_STOP_ALL_ACTIONS = 65535;          //停掉全部动作；

    public static final String CATEGORY_OPEN_APP = "com.category.open.app";

    /******************************充电*********************************/
    public static final String ACTION_STOP_CHARGE_BY_UI = "action_stop_charge_by_ui";
    public static final String ACTION_STOP_CHARGING_BY_APP = "action_stop_charging_by_app";
    public static final String ACTION_UPLOAD = "robot_action_upload";

    public static final int ACTION_REPORT_NAVIGATION_STATUS = 146;

    /***************************silence actions***********************************/
    public static final int ACTION_SWITCH_DETECT_ALGORITHM = 149;

    /******************************人体跟随状态**********************************/
    public static final int ACTION_SMART_FOCUS_FOLLOW    = 37;
    public static final int BODY_FOLLOW_PERSON_ID_MIDDLE = 10000;
    public static final int BODY_FOLLOW_PERSON_ID_LARGE  = 10001;

    /*********************************遥控服务******************************/
    public static final int ACTION_REMOTE_REGISTER                  = 167;
    public static final int ACTION_STOP_TRACK_TARGET                = 169;
    public static final int ACTION_SWITCH_AUTO_CHARGE_MODE          = 175;
    public static final int ACTION_REMOTE_VERIFY                    = 178;
    public static final int ACTION_REMOTE_SKILL                     = 179;
    public static final int ACTION_REMOTE_REGISTER_TEMPID           = 182;
    public static final int ACTION_REMOTE_WAKEUP_TIMES              = 188;
    public static final int ACTION_REMOTE_POST_SET_PLACE            = 206;
    public static final int ACTION_REMOTE_POST_PREPARED             = 203;
    public static final int ACTION_REMOTE_POST_REMOTE_MESSAGE       = 187;
    public static final int ACTION_REMOTE_POST_BATTERY_TIME_REMAIN  = 191;
    public static final int ACTION_REMOTE_POST_CHARGE_TIME_REMAIN   = 192;
    public static final int ACTION_REMOTE_RN_INSTALL_STATUS         = 268;
    /**
     * 130 and 132 sit below the other remote-control ids, which run from 167 to 335.
     */
    public static final int ACTION_REMOTE_PPT_MQTT_PIPE           = 130;
    public static final int ACTION_REMOTE_PPT_MQTT_ACTION         = 132;
    public static final int ACTION_REMOTE_REFRESH_QRCODE            = 313;
    public static final int ACTION_REMOTE_SKILL_DATA_REPORT = 314;
    public static final int ACTION_REMOTE_TENCENT_UPLOAD = 335;
    public static final int ACTION_REMOTE_QRCODE = 177;

    /**************************遥控广播**************************************/
    public static final String ACTION_REMOTE_REBOOT = "action_remote_reboot";
    public static final int ACTION_REMOTE_TEXT_TO_MP3 = 253;
    public static final int ACTION_REMOTE_UPLOAD_MAP_TO_SERVER      = 218;

    public static final int ACTION_SHIPPING_MODE = 217;
    public static final int ACTION_REMOTE_UNBIND_ROBOT = 320;

    //==============导航服务状态===============
    public static final String ACTION_SWITCH_MAP = "action_switch_map";
    public static final int ACTION_REMOTE_SWITCH_MAP_INFO = 229;
    public static final int ACTION_REMOTE_UPLOAD_OPER_LOG = 233;
    public static final int ACTION_REMOTE_UPLOAD_PLACE_LIST = 227;
    public static final int ACTION_REMOTE_UPLOAD_MAP_PKG = 226;
    public static final int ACTION_REMOTE_POST_CRUISE_STATUS = 220;

    public static final int BEING_PUSHED = 1;  //动作被较低优先级抢占（Being pushed）

    public static final String ACTIVITY_FINISH_RESULT = "activity_finish_result";
    public static final String ALGORITHM_INIT_EXCEPTION = "algorithm_init_exception";

    public static final String BINDER_FLAG_EXTERNAL = "External";
    public static final String ACTION_REPOSITION = "action_reposition";
    public static final String ARRIVED = "arrived";

    /**************************FakeChargService 使用的相关字段****************/
    public static final String CHASSIS_CLIENT_TYPE_WAITER       = "client_waiter";
    public static final String CHASSIS_CLIENT_TYPE_TK1          = "client_tk1";

    // 机器人处于待命状态
    public static final String ALREADY_IN_STANDBY = "-1";
    /**
     * These standby results are Strings holding negative numbers. Compare them with equals(), not
     * ==, and not against the int result codes.
     */
    public static final String CAN_NOT_ENTER_STANDBY = "-2";
    public static final String CAN_NOT_EXIT_STANDBY = "-5";

    public static final String CLIENT_PACKAGE_NAME = "client_package_name";

    public static final String CHARGE_OTA = "ota_charge"; //ota过程中断充电
    public static final String CHARGE_SETTING = "setting_charge"; //设置中影响的充电
    public static final String CHARGE_SETTING_TIMING = "setting_charge_timing"; //设置中定时影响的充电
    public static final String CHARGE_LOW = "battery_low"; //电池电量低影响的充电
    public static final String CHARGE_POWER_STABLE = "charge_power_stable"; //充电线松动影响的充电
    public static final String CHARGE_WECHAT = "WeChat_charge";
    public static final String CHARGE_POWER_DOWN = "charge_power_down";
    public static final String CHARGE_SLOW = "charge_slow";
    public static final String CHASSIS_CRASH = "chassis_crash";
    public static final String BOSS_AVATAR_ON_MOBILE = "boss_avatar_on_mobile";
    public static final String BUILD_NEW_MAP_ON_MOBILE = "build_new_map_on_mobile";

    /**************************BI 埋点上报******************************/
    public static final int BI_LEVEL_VERBOSE = 0;
    public static final int BI_LEVEL_DEBUG = 1;
    public static final int BI_LEVEL_INFO = 2;
    public static final int BI_LEVEL_WARN = 3;
    public static final int BI_LEVEL_ERROR = 4;
    public static final int BI_LEVEL_ASSET = 5;
    /**
     * Levels rise from VERBOSE 0 to ASSET 5. NONE at 10001 lies above all of them, so any ordering
     * comparison puts it past every real level.
     */
    public static final int BI_LEVEL_NONE = 10001;

    public static final String BI_TYPE_NORMAL = "bi_type_normal";
    public static final String BI_TYPE_CALL_CHAIN = "bi_type_call_chain";
    public static final String BI_PARAM_LEVEL = "level";
    public static final String BI_PARAM_DATA = "data";
    public static final String BI_PARAM_NOT_FORCE = "notForce";
    public static final String BI_PARAM_TABLE_NAME = "tableName";
    public static final String BI_PARAM_TYPE = "type";
    public static final String BOOT_APP_PACKAGE_NAME = "boot_app_package_name";

    public static final String CHARGING_PILE_CONFIGURED = "charging_pile_configured";
    public static final String CHARGING_TYPE_PILE = "charging_pile";
    public static final String CHARGING_TYPE_WIRE = "charging_wire";

    public static final String CAMERA_DISCONNECT = "camera_disconnect";
    public static final String CAN_DISCONNECT = "can_disconnect";

    /******************************充电状态*************************************/
    public static final int CHARGING_POINT_TYPE = 1;  //本体和充电桩接触
    /**
     * These int codes give the contact kind. They are a separate set from the CHARGING_TYPE_*
     * string values above.
     */
    public static final int CHARGING_POLE_TYPE = 2;   //本体和充电网线接触

    public static final String CHARGE_FAIL_STATUS = "charge_fail_status";

    /**
     * The failure codes run without gaps from 1001 to 1012, so the next free code is 1013.
     */
    public static final int CHARGE_FAIL_WHEN_NOT_ESTIMATE       = 1001; // 未定位
    public static final int CHARGE_FAIL_WHEN_NAVIGATION         = 1002; // 正在导航
    public static final int CHARGE_FAIL_WHEN_LARGE_MAP_NAVI_TIMEOUT = 1003; // 大地图状态下导航超时
    public static final int CHARGE_FAIL_WHEN_PARSE_IN_LOCATION  = 1004; // 正在定位中
    public static final int CHARGE_FAIL_WHEN_NOT_MOVE_FOR_20S   = 1005; // 底盘持续20秒静止
    public static final int CHARGE_FAIL_WHEN_PSB_CHARGE         = 1006; // 处于PSB正常充电
    public static final int CHARGE_FAIL_WHEN_PSB_NO_SIGNAL      = 1007; // 处于PSB无信号
    public static final int CHARGE_FAIL_WHEN_VISION_CHARGE_START = 1008; // VISION开启
    public static final int CHARGE_FAIL_WHEN_VISION_CHARGE_STOP = 1009; // VISION关闭
    public static final int CHARGE_FAIL_VISION_CHARGE_TIMEOUT   = 1010; // VISION超时
    public static final int CHARGE_FAIL_NOT_EXIST_CHARGING_PILE_POSE  = 1011; // 充电点不存在
    public static final int CHARGE_FAIL_NOT_EXIST_CHARGING_WIRE_POSE = 1012; // 充电线不存在
    public static final String CHARGE_FAIL_REASON = "charge_fail_reason";

    // 回到充电点策略：1：可以回到充电点，0：不回充电点
    public static final int BACKTO_CHARGEPOINT_POLICY = 0;
    /**
     * The charge policies are 0 and 1. CHARGE_MAX_POLICY at 2 is one past the last defined policy.
     */
    public static final int CHARGE_VISION_POLICY = 0; // 自动充电的时候关闭底层充电状态机
    public static final int CHARGE_WIRE_POLICY   = 1; // 使用传统的充电线充电
    public static final int CHARGE_MAX_POLICY    = 2;
    public static final int CHARGEPOINT_MAX_POLICY = 5;

    /**************************** 自动充电状态 ****************************************/
    public static final int AUTOCHARGE_STATUS_SHUTDOWN  = 0x00; // 停止
    /**
     * States 0x00 to 0x05 are consecutive. FAIL breaks the run at 0xFF (255), and NO_SIGNAL is
     * plain decimal 10, so neither can be reached by counting up from DONE.
     */
    public static final int AUTOCHARGE_STATUS_INIT      = 0x01; // 初始化
    public static final int AUTOCHARGE_STATUS_READY     = 0x02; // 准备中
    public static final int AUTOCHARGE_STATUS_ONGOING   = 0x03; // 运行中
    public static final int AUTOCHARGE_STATUS_LOCKED    = 0x04; // 锁车
    public static final int AUTOCHARGE_STATUS_DONE      = 0x05; // 完成
    public static final int AUTOCHARGE_STATUS_FAIL      = 0xFF; // 失败
    public static final int AUTO_CHARGE_STATUS_NO_SIGNAL = 10; // 无信号

    private static final int BASE_PASS_GATE_STATUS = 32770000;
    private static final int BASE_ELEVATOR_STATUS = 32750000;

    /**
     * Each error base is the exact negative of its status base. The pass-gate and elevator bases
     * are 20000 apart (32770000 vs 32750000), and all four fit well inside int range.
     */
    private static final int BASE_PASS_GATE_ERROR = -32770000;
    private static final int BASE_ELEVATOR_ERROR = -32750000;

    public static final int BMS_WARNING_STATUS_BMS_STATUS_BASE = 1000;
    public static final int BMS_WARNING_STATUS_CAN_CHARGING_NORMAL = 1;
    public static final int BMS_WARNING_STATUS_CAN_CHARGING_SLOW_RECHARGE = 2;
    /**
     * 1001 equals BMS_STATUS_BASE + 1. The two CAN_CHARGING codes, 1 and 2, sit below the base.
     */
    public static final int BMS_WARNING_STATUS_BMS_CHARGING_SLOW = 1001;

    /**
     * 0xFF (255) here has the same value as AUTOCHARGE_STATUS_FAIL. A CHECK_* code only means
     * something within its own set.
     */
    public static final int CHECK_CHARGE_PANEL_ERROR = 0xFF;
    public static final int CHECK_FAIL = 0;
    public static final int CHECK_SUC = 1;
    public static final int CHECK_SOCKET_SUC = 2;
    public static final int CHECK_CAN_FAIL = 3;
    public static final int CHECK_PASS = -2;

    /******************************开关门状态********************************************/
    public static final int CAN_DOOR_STATUS_FG2LOW = 0xee;
    /**
     * These are single-byte door status codes, not the per-door bit masks below. FG2LOW above has
     * the same value 0xEE as CAN_DOOR_HEARTBEAT_STATUS_ABNORMAL, so a raw byte alone cannot tell
     * the two apart.
     */
    public static final int CAN_DOOR_STATUS_CLOSE = 0x44;
    public static final int CAN_DOOR_STATUS_OPEN = 0x33;
    public static final int CAN_DOOR_STATUS_RUNNING = 0x66;
    public static final int CAN_DOOR_STATUS_TIMEOUT = 0x55;
    public static final int CAN_DOOR_STATUS_BLOCKING_STOP = 0xE2;
    public static final int CAN_DOOR_STATUS_BLOCK_AND_BOUNCE = 0xe3;

    /**
     * Each door owns one hex digit of the mask: open is 1 and close is 2 in that digit. Door N is
     * therefore shifted by 4*(N-1) bits, e.g. door 3 open is 1 << 8 = 0x0100 and door 4 close is 2
     * << 12 = 0x2000.
     */
    public static final int CAN_DOOR_DOOR1_OPEN = 0x0001; // 左前门开
    public static final int CAN_DOOR_DOOR1_CLOSE = 0x0002; // 左前门关
    public static final int CAN_DOOR_DOOR2_OPEN = 0x0010; // 右前门开
    public static final int CAN_DOOR_DOOR2_CLOSE = 0x0020; // 右前门关
    public static final int CAN_DOOR_DOOR3_OPEN = 0x0100; // 左后门开
    public static final int CAN_DOOR_DOOR3_CLOSE = 0x0200; // 左后门关
    public static final int CAN_DOOR_DOOR4_OPEN = 0x1000;
    public static final int CAN_DOOR_DOOR4_CLOSE = 0x2000;

    // 关前门
    public static final int CAN_DOOR_DOOR1_DOOR2_CLOSE = CAN_DOOR_DOOR1_CLOSE
            | CAN_DOOR_DOOR2_CLOSE;
    /**
     * Front doors: 0x0001 | 0x0010 = 0x0011 to open. The close mask above is 0x0002 | 0x0020 =
     * 0x0022.
     */
    public static final int CAN_DOOR_DOOR1_DOOR2_OPEN = CAN_DOOR_DOOR1_OPEN
            | CAN_DOOR_DOOR2_OPEN;
    // 关后门
    public static final int CAN_DOOR_DOOR3_DOOR4_CLOSE = CAN_DOOR_DOOR3_CLOSE
            | CAN_DOOR_DOOR4_CLOSE;
    /**
     * Rear doors: 0x0100 | 0x1000 = 0x1100 to open. The close mask above is 0x0200 | 0x2000 =
     * 0x2200.
     */
    public static final int CAN_DOOR_DOOR3_DOOR4_OPEN = CAN_DOOR_DOOR3_OPEN
            | CAN_DOOR_DOOR4_OPEN;
    // 关全部门
    public static final int CAN_DOOR_ALL_CLOSE = CAN_DOOR_DOOR1_DOOR2_CLOSE
            | CAN_DOOR_DOOR3_DOOR4_CLOSE;
    /**
     * With all four doors, ALL_CLOSE is 0x2222 and ALL_OPEN is 0x1111. The two masks share no bit,
     * so one value can carry an open and a close request for different doors.
     */
    public static final int CAN_DOOR_ALL_OPEN = CAN_DOOR_DOOR1_DOOR2_OPEN
            | CAN_DOOR_DOOR3_DOOR4_OPEN;

    // 心跳状态
    public static final int CAN_DOOR_HEARTBEAT_STATUS_ABNORMAL = 0xee; //238
    public static final int CAN_DOOR_HEARTBEAT_STATUS_NORMAL = 0xaa; //170

    /**************************部分常量**************************************/
    public static final String ARM_LEFT = "left";
    public static final String ARM_RIGHT = "right";
    public static final String BIND_CODE = "bind_code";
    public static final String BIND_SID = "bind_sid";

    public static final String AGENT_PACKAGE_NAME = "com.qualefen.agentservice";
    public static final String AGENT_SERVICE_NAME = "com.qualefen.agentservice.SpeechService";

    /**
     * With an explicit Intent, Android resolves only an exact package and class name match. These
     * three values must therefore equal what the CAN service package declares.
     */
    public static final String CAN_ACTION_NAME = "com.qualefen.canservice.SERVICE";
    public static final String CAN_PACKAGE_NAME = "com.qualefen.canservice";
    public static final String CAN_SERVICE_NAME = "com.qualefen.canservice.service.CanService";

    public static final String BIND_STATUS       = "bind_status";
    public static final int    BIND_SUCCESS      = 1;
    public static final int    BIND_FAILURE      = 0;
    public static final int    BIND_UNKNOWN      = -1;

    /**************************编辑点****************************************/
    public static final String ADDPLACE = "ADD";//新增点

    /**************************绑定****************************************/
    public static final int BIND_SYSTEM                = 2;
    /**
     * BIND_SYSTEM and BIND_NONEED share the value 2. A check against one also matches the other,
     * and a switch cannot list both as case labels. Values 5 and 8 are not used by any BIND_*
     * constant here.
     */
    public static final int BIND_NONEED                = 2;
    public static final int BIND_ACCOUNT               = 7;
    public static final int BIND_HW                    = 6;
    public static final int BIND_SETTING               = 4;
    public static final int BIND_PERSON                = 3;
    public static final int BIND_ROBOT                 = 1;
    public static final int BIND_ROBOT_BACKGROUND      = 13;
    public static final int BIND_PERSONA               = 14;
    public static final int BIND_SHARE_MEMORY          = 12;
    public static final int BIND_SURFACE_SHARE         = 11;
    public static final int BIND_PERMISSION            = 10;
    public static final int BIND_OTA                   = 9;

    /**************************命令****************************************/
    public static final String CMD_BACKUP_START_VISION = "cmd_backup_start_vision";
    public static final String CMD_BACKUP_STOP_VISION = "cmd_backup_stop_vision";
    public static final String CMD_CANCEL_COMMAND = "cmd_cancel_command";
    public static final String CMD_CAN_ARM_BOTH_RESET_DEFAULT = "cmd_can_arm_both_reset_default";
    public static final String CMD_CAN_ARM_DUAL_ABS_MOVE = "cmd_can_arm_dual_abs_move";
    public static final String CMD_CAN_ARM_DUAL_REL_MOVE = "cmd_can_arm_dual_rel_move";
    public static final String CMD_CAN_ARM_DUAL_STOP = "cmd_can_arm_dual_stop";
    public static final String CMD_CAN_ARM_LEFT_ABS_MOVE = "cmd_can_arm_left_abs_move";
    public static final String CMD_CAN_ARM_LEFT_REL_MOVE = "cmd_can_arm_left_rel_move";
    public static final String CMD_CAN_ARM_LEFT_RESET_DEFAULT = "cmd_can_arm_left_reset_default";
    public static final String CMD_CAN_ARM_LEFT_STOP = "cmd_can_arm_left_stop";
    public static final String CMD_CAN_ARM_RIGHT_ABS_MOVE = "cmd_can_arm_right_abs_move";
    public static final String CMD_CAN_ARM_RIGHT_REL_MOVE = "cmd_can_arm_right_rel_move";
    public static final String CMD_CAN_ARM_RIGHT_RESET_DEFAULT = "cmd_can_arm_right_reset_default";
    public static final String CMD_CAN_ARM_RIGHT_STOP = "cmd_can_arm_right_stop";
    public static final String CMD_CAN_AUTO_CHARGE_END = "cmd_can_auto_charge_end";
    public static final String CMD_CAN_AUTO_CHARGE_START = "cmd_can_auto_charge_start";
    public static final String CMD_CAN_BATTERY_TIME_REMAIN = "cmd_can_battery_time_remain";
    public static final String CMD_CAN_BOTTOM_LED_EFFECT = "cmd_can_bottom_led_effect";
    public static final String CMD_CAN_CAP_SCREEN = "cmd_can_cap_screen";
    public static final String CMD_CAN_CHARGE_TIME_REMAIN = "cmd_can_charge_time_remain";
    public static final String CMD_CAN_CLAVICLE_LED_EFFECT = "cmd_can_clavicle_led_effect";
    public static final String CMD_CAN_DISABLE_ARM_REPORT = "cmd_can_disable_arm_report";
    public static final String CMD_CAN_DORMANCY_START = "cmd_can_dormancy_start";
    public static final String CMD_CAN_ELECTRIC_DOOR_CTRL = "cmd_can_electric_door_ctrl";
    public static final String CMD_CAN_ENABLE_ARM_REPORT = "cmd_can_enable_arm_report";
    public static final String CMD_CAN_GET_AUTO_CHARGE_VERSION = "cmd_can_get_auto_charge_version";
    public static final String CMD_CAN_GET_BATTERY_INFO = "cmd_can_get_battery_info";
    public static final String CMD_CAN_GET_BATTERY_VERSION = "cmd_can_get_battery_version";
    public static final String CMD_CAN_GET_BOARD_VERSION = "cmd_can_get_board_version";
    public static final String CMD_CAN_GET_CHARGE_STATUS = "cmd_can_get_charge_status";
    public static final String CMD_CAN_GET_CPU_TEMPERATURE = "cmd_can_get_cpu_temperature";
    public static final String CMD_CAN_GET_DOOR_STATUS = "cmd_can_get_door_status";
    public static final String CMD_CAN_GET_ELECTRIC_DOOR_STATUS = "cmd_can_get_electric_door_status";
    public static final String CMD_CAN_GET_ELECTRIC_DOOR_VERSION = "cmd_can_get_electric_door_version";
    public static final String CMD_CAN_GET_EMERGENCY_STATUS = "cmd_can_get_emergency_status";
    public static final String CMD_CAN_GET_INFRARED_INFO = "cmd_can_get_infrared_info";
    public static final String CMD_CAN_GET_LEFT_ARM_POSITION = "cmd_can_get_left_arm_position";
    public static final String CMD_CAN_GET_MOTOR_H_VERSION = "cmd_can_get_motor_h_version";
    public static final String CMD_CAN_GET_MOTOR_V_VERSION = "cmd_can_get_motor_v_version";
    public static final String CMD_CAN_GET_MULTI_FUNC_SWITCH_STATE = "cmd_can_get_multi_func_switch_state";
    public static final String CMD_CAN_GET_PSB_S_VERSION = "cmd_can_get_psb_s_version";
    public static final String CMD_CAN_GET_PSB_VERSION = "cmd_can_get_psb_version";
    public static final String CMD_CAN_GET_RIGHT_ARM_POSITION = "cmd_can_get_right_arm_position";
    public static final String CMD_CAN_GET_ROTATE_SUPPORT = "cmd_can_get_rotate_support";
    public static final String CMD_CAN_GET_STATUS = "cmd_can_get_status";
    public static final String CMD_CAN_GET_WHEEL_L_VERSION = "cmd_can_get_wheel_l_version";
    public static final String CMD_CAN_GET_WHEEL_R_VERSION = "cmd_can_get_wheel_r_version";
    public static final String CMD_CAN_IS_ARM_MOVABLE = "cmd_can_is_arm_movable";
    public static final String CMD_CAN_LAMP_ANIM = "cmd_can_lamp_anim";
    public static final String CMD_CAN_LAMP_CLOSE = "cmd_can_lamp_close";
    public static final String CMD_CAN_LAMP_COLOR = "cmd_can_lamp_color";
    public static final String CMD_CAN_LAMP_JNI2 = "cmd_can_lamp_jni2";
    public static final String CMD_CAN_LAMP_OPEN = "cmd_can_lamp_open";
    public static final String CMD_CAN_OTA_GET_STATE = "cmd_can_ota_get_state";
    public static final String CMD_CAN_OTA_START = "cmd_can_ota_start";
    public static final String CMD_CAN_RESET_WHEEL = "cmd_can_reset_wheel";
    public static final String CMD_CAN_ROBOT_REBOOT = "cmd_can_robot_reboot";
    public static final String CMD_CAN_ROBOT_SHUTDOWN = "cmd_can_robot_shutdown";
    public static final String CMD_CAN_SET_LED_LIGHT = "cmd_can_set_led_light";
    public static final String CMD_CAN_SET_LOCK_ENABLE = "cmd_can_set_lock_enable";
    public static final String CMD_CAN_SET_POWER_LPM = "cmd_can_set_power_lpm";
    public static final String CMD_CAN_SET_VERTICAL_MAX_LIMIT_ANGLE = "cmd_can_set_vertical_max_limit_angle";
    public static final String CMD_CAN_SET_XD_FAN_ENABLE = "cmd_can_set_xd_fan_enable";
    /**
     * The value ends in "_enable" although the constant name does not. Code comparing strings sees
     * only the value.
     */
    public static final String CMD_CAN_SET_XD_POWER = "cmd_can_set_xd_power_enable";
    public static final String CMD_CAN_SET_XD_RANK = "cmd_can_set_xd_rank";
    public static final String CMD_CAN_SHIPPING_MODE = "cmd_can_shipping_mode";
    public static final String CMD_CAN_START_CHARGE_WITHOUT_ESTIMATE = "cmd_can_start_charge_without_estimate";
    public static final String CMD_CAN_STOP_SEND_INFRARED_INFO = "cmd_can_stop_send_infrared_info";
    public static final String CMD_CAN_TRAY_LED_EFFECT = "cmd_can_tray_led_effect";
    public static final String CMD_CAN_TRAY_LIGHT_EFFECT = "cmd_can_tray_light_effect";
    public static final String CMD_CARD_INDICATE_CMD_CHANNEL = "cmd_card_indicate_cmd_channel";
    public static final String CMD_CARD_NOTIFY_CMD_CHANNEL = "cmd_card_notify_cmd_channel";
    /**
     * The value has a capital L, unlike the all-lowercase values around it. String.equals is
     * case-sensitive, so a lowercase copy would not match.
     */
    public static final String CMD_CHECK_MODULE_LOADING = "cmd_check_module_Loading";
    public static final String CMD_CHECK_TRACK_LEVEL = "cmd_check_track_level";
    public static final String CMD_CONFIG_GATE_DOOR = "cmd_config_gate_door";
    public static final String CMD_CONTROL_CALL_ELEVATOR = "cmd_control_call_elevator";
    public static final String CMD_CONTROL_CALL_GATE = "cmd_control_call_gate";
    public static final String CMD_CONTROL_CLOSE_ELEVATOR_DOOR = "cmd_control_close_elevator_door";

}
