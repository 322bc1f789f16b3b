package com.qualefen.coreservice.client;

/**
 * Each value is an id, not an ordinal. Sections group ids by topic, but neither the section nor
 * the name prefix decides the number. ACTION_NAVI_GET_SERIAL_NUMBER (205) sits under Head, and
 * ACTION_REMOTE_GET_FLOOR_LIST (404) sits under map management. Ids written in hex share the same
 * number space: ACTION_HEAD_MASTER_SWITCH is 0xd5, that is 213, between the 212 and 214 used
 * elsewhere. Before adding an id, check the whole class, hex values included. These are public
 * static final primitives and strings with constant initialisers, so Java copies their values into
 * every class that reads them at compile time. A changed value only reaches callers once they are
 * recompiled.
 */
public class Definition {

    /**
     * Every other int id in this class is 0 or greater, so -1 cannot stand for a real action.
     */
    public static final int ACTION_INVALID = -1;

    /************************************************
     * 功能： 通用ACTION
     ************************************************/
    public static final int ACTION_COMMON_BEGIN = 100;
    //Common Action
    public static final int ACTION_COMMON = 100;
    /**
     * ACTION_COMMON above shares 100 with ACTION_COMMON_BEGIN, and this id follows at 101.
     */
    public static final int ACTION_GET_STATUS = 101;

    /**
     * Navigation and head ids such as 102 and 138 also fall between ACTION_COMMON_BEGIN (100) and
     * this bound. A value in that span therefore does not by itself mark a common action.
     */
    public static final int ACTION_COMMON_MAX = 200;

    /************************************************
     * 功能： 重要ACTION
     ************************************************/
    public static final int ACTION_PERSISTENT_MAX = 20;

    //Navigation actions
    public static final int ACTION_NAVI_GET_VERSION = 103;
    /**
     * Lines are not in numeric order here, since this is 102 and the line above holds 103.
     * Reordering lines changes nothing, but renumbering changes the id every caller compiled
     * against.
     */
    public static final int ACTION_NAVI_START_UPDATE = 102;
    public static final int ACTION_NAVI_GO_LOCATION = 104;
    public static final int ACTION_NAVI_STOP_NAVIGATION = 105;
    public static final int ACTION_NAVI_IS_IN_NAVIGATION = 106;
    public static final int ACTION_NAVI_SET_LOCATION = 107;
    public static final int ACTION_NAVI_GET_LOCATION = 108;
    public static final int ACTION_NAVI_IS_IN_LOCATION = 109;
    public static final int ACTION_NAVI_MOVE_DIRECTION = 110;
    public static final int ACTION_NAVI_MOVE_DIRECTION_ANGLE = 111;
    public static final int ACTION_NAVI_MOVE_DISTANCE_ANGLE = 112;
    public static final int ACTION_NAVI_STOP_MOVE = 113;
    public static final int ACTION_NAVI_SET_MAX_ACCELERATION = 114;
    public static final int ACTION_NAVI_GET_NAVIGATION_ANGLE_SPEED = 115;
    public static final int ACTION_NAVI_GET_NAVIGATION_LINE_SPEED = 116;
    public static final int ACTION_NAVI_REPORT_NAVIGATION_VELOCITY_CHANGE = 117;
    public static final int ACTION_NAVI_CRUISELAYOUT_START = 118;
    public static final int ACTION_NAVI_CRUISELAYOUT_STOP = 119;
    public static final int ACTION_NAVI_CRUISE_START = 120;
    public static final int ACTION_NAVI_CRUISE_STOP = 121;
    public static final int ACTION_NAVI_RELOCATION = 122;
    public static final int ACTION_NAVI_SET_POSE_LOCATION = 123;
    public static final int ACTION_NAVI_SET_POSE_ESTIMATE = 124;
    public static final int ACTION_NAVI_START_CREATING_MAP = 125;
    public static final int ACTION_NAVI_STOP_CREATING_MAP = 126;
    public static final int ACTION_NAVI_SWITCH_MAP = 127;
    public static final int ACTION_NAVI_GET_PLACE_NAME = 128;
    public static final int ACTION_NAVI_GET_PLACE_LIST = 129;
    public static final int ACTION_NAVI_GO_POSITION = 131;
    public static final int ACTION_NAVI_IS_ESTIMATE = 133;
    public static final int ACTION_NAVI_SAVE_ESTIMATE = 134;
    public static final int ACTION_NAVI_GO_DEFAULT_THETA = 135;
    public static final int ACTION_NAVI_GET_MAP_NAME = 170;
    public static final int ACTION_NAVI_GET_POSITION = 171;
    public static final int ACTION_NAVI_SET_MAP_INFO = 176;
    public static final int ACTION_NAVI_REMOVE_MAP = 165;
    public static final int ACTION_NAVI_REMOVE_LOCATION = 166;
    public static final int ACTION_NAVI_REFRESH_MD5 = 219;
    public static final int ACTION_NAVI_RESUME_SPECIAL_PLACE_THETA = 216;
    public static final int ACTION_NAVI_GET_MAP_INFO = 365;
    public static final int ACTION_NAVI_ADD_MAPPING_POSE = 336;
    public static final int ACTION_NAVI_DELETE_MAPPING_POSE = 337;
    public static final int ACTION_NAVI_GET_UPDATE_PARAMS = 195;
    public static final int ACTION_NAVI_RESET_ESTIMATE = 200;
    public static final int ACTION_NAVI_LOAD_CURRENT_MAP = 225;
    /**
     * Loading without a pose estimate has its own id, 375. It is not ACTION_NAVI_LOAD_CURRENT_MAP
     * (225) plus a flag or offset.
     */
    public static final int ACTION_NAVI_LOAD_CURRENT_MAP_WITHOUT_POSE_ESTIMATE = 375;
    public static final int ACTION_NAVI_PARSE_PLACE_LIST = 232;
    public static final int ACTION_NAVI_GET_ERROR_LOG = 248;
    public static final int ACTION_NAVI_PACK_LOG_FILE = 249;
    public static final int ACTION_NAVI_GET_LOG_FILE = 250;
    public static final int ACTION_NAVI_CHECK_CUR_NAVI_MAP = 254;
    public static final int ACTION_NAVI_TIME_OUT_MSG_DELETE = 255;
    public static final int ACTION_NAVI_TIME_OUT_REPORT = 256;
    public static final int ACTION_NAVI_GET_SHOT_LOG = 257;
    public static final int ACTION_NAVI_GET_LOG_BY_ID = 258;
    public static final int ACTION_NAVI_UPDATE_LOG_STATUS_BY_ID = 259;
    public static final int ACTION_NAVI_RENAME_MAP = 261;
    public static final int ACTION_NAVI_CLEAR_CRUISE_ROUTE = 262;
    public static final int ACTION_NAVI_SET_RADAR_STATUS = 263;
    public static final int ACTION_NAVI_QUERY_RADAR_STATUS = 264;
    public static final int ACTION_NAVI_CHECK_POSE_POSITION = 265;
    public static final int ACTION_NAVI_TURN_BY_NAVIGATION = 315;
    public static final int ACTION_NAVI_CHECK_OBSTACLE = 317;
    public static final int ACTION_NAVI_RECOVERY = 319;
    public static final int ACTION_NAVI_GET_MAP_STATUS = 338;
    public static final int ACTION_NAVI_SET_FORCE_ESTIMATE = 339;
    public static final int ACTION_NAVI_RENAME_MAPPING_POSE = 340;
    public static final int ACTION_NAVI_GET_SENSOR_STATUS = 341;
    public static final int ACTION_NAVI_CONNECT_STATUS = 342;
    public static final int ACTION_NAVI_MOVE_DISTANCE_ANGLE_WITH_OBSTACLES = 343;
    public static final int ACTION_NAVI_SET_MIN_OBSTACLES_DISTANCE = 344;
    public static final int ACTION_NAVI_MOVE_DIRECTION_ANGLE_OBSTACLES = 345;
    public static final int ACTION_NAVI_RESET_MIN_OBSTACLES_DISTANCE = 346;
    public static final int ACTION_NAVI_VISION_CHARGE_START = 347;
    public static final int ACTION_NAVI_VISION_CHARGE_STOP = 348;
    public static final int ACTION_NAVI_ROTATE_IN_PLACE = 405;

    /************************************************
     * 功能： Head子动作
     ************************************************/
    public static final int ACTION_HEAD_TESTCASE = 152;
    public static final int ACTION_HEAD_START_UPDATE = 154;
    public static final int ACTION_HEAD_REGISTER_BY_PIC = 153;
    public static final int ACTION_HEAD_GET_VERSION = 155;
    public static final int ACTION_HEAD_GET_UPDATE_PARAMS = 156;
    public static final int ACTION_HEAD_GET_MOVEMENT = 159;
    public static final int ACTION_HEAD_GET_PICTURE_BY_ID = 145;
    public static final int ACTION_HEAD_GET_SERIAL_NUMBER = 204;
    public static final int ACTION_NAVI_GET_SERIAL_NUMBER = 205;
    /**
     * ACTION_HEAD_RESET_HEAD is 54, below 100, unlike the other head ids in this section.
     */
    public static final int ACTION_HEAD_RESET_HEAD = 54;
    public static final int ACTION_HEAD_MOVE_HEAD = 138;
    public static final int ACTION_HEAD_SWITCH_CAMERA = 139;
    public static final int ACTION_HEAD_SET_TRACK_TARGET = 140;
    public static final int ACTION_HEAD_GET_ALL_PERSON_INFOS = 141;
    public static final int ACTION_HEAD_GET_PERSON_INFO_BY_NAME = 142;
    public static final int ACTION_HEAD_STOP_SEND_PERSON_INFOS = 143;
    public static final int ACTION_HEAD_SEARCH_PERSON_BY_NAME = 144;
    public static final int ACTION_HEAD_GET_LAST_POSITION = 147;
    public static final int ACTION_HEAD_IS_HEADER_CONNECTED = 148;
    public static final int ACTION_HEAD_VIDEO_RECORD = 151;
    public static final int ACTION_HEAD_GET_GESTURE_INFOS = 157;
    public static final int ACTION_HEAD_STOP_GESTURE_INFOS = 158;
    public static final int ACTION_HEAD_GET_ALL_FACE_POS = 160;
    public static final int ACTION_HEAD_STOP_ALL_FACE_POS = 161;
    public static final int ACTION_HEAD_GET_STATUS = 162;
    public static final int ACTION_HEAD_GET_CAMERA_STATUS = 164;
    public static final int ACTION_HEAD_GET_DEPTH_STATUS = 193;
    public static final int ACTION_HEAD_GET_FOV_STATUS = 194;
    public static final int ACTION_HEAD_RECORD_FACE_DATA = 222;
    public static final int ACTION_HEAD_SWITCH_TRACK_TARGET = 251;
    public static final int ACTION_HEAD_START_VISION = 304;
    public static final int ACTION_HEAD_STOP_VISION = 305;
    public static final int ACTION_HEAD_START_HEAD_COUNT = 306;
    public static final int ACTION_HEAD_STOP_HEAD_COUNT = 307;
    public static final int ACTION_HEAD_START_PICTURE_REPORT = 308;
    public static final int ACTION_HEAD_STOP_PICTURE_REPORT = 309;
    public static final int ACTION_HEAD_START_BODY_REPORT = 310;
    public static final int ACTION_HEAD_STOP_BODY_REPORT = 311;
    public static final int ACTION_HEAD_AVATAR_FACE_DATA = 316;
    public static final int ACTION_HEAD_RECOVERY = 318;
    public static final int ACTION_HEAD_ACTIONS = 324;
    public static final int ACTION_HEAD_GET_HEAD_COUNT = 329;
    public static final int ACTION_HEAD_GET_FOV_CAMERA_INFO = 334;
    public static final int ACTION_HEAD_GET_MASK_INFO_BY_ID = 376;

    /************************************************
     * 功能： Co-Processor子动作
     ************************************************/
    public static final int ACTION_REMOTE_CHARGE_PILE = 202;
    public static final int ACTION_REMOTE_FIRST_CHARGING = 201;
    public static final int ACTION_REMOTE_NEXT_STATE = 312;

    /************************************************
     * 功能： CAN
     ************************************************/
    public static final int ACTION_CAN_BATTERY_TIME_REMAIN = 189;
    public static final int ACTION_CAN_CHARGE_TIME_REMAIN = 190;
    public static final int ACTION_CAN_GET_MOTOR_H_VERSION = 196;
    public static final int ACTION_CAN_GET_MOTOR_V_VERSION = 197;
    public static final int ACTION_CAN_GET_PSB_VERSION = 198;
    public static final int ACTION_CAN_ROBOT_REBOOT = 199;
    public static final int ACTION_CAN_GET_AUTO_CHARGE_VERSION = 214;
    public static final int ACTION_CAN_GET_BATTERY_VERSION = 215;
    public static final int ACTION_CAN_GET_ROTATE_SUPPORT = 223;
    public static final int ACTION_CAN_GET_INFRARED_INFO = 244;
    public static final int ACTION_CAN_START_CHARGE_WITHOUT_ESTIMATE = 245;
    public static final int ACTION_CAN_GET_WHEEL_L_VERSION = 246;
    public static final int ACTION_CAN_GET_WHEEL_R_VERSION = 247;
    public static final int ACTION_CAN_SET_VERTICAL_MAX_LIMIT_ANGLE = 252;
    public static final int ACTION_CAN_SET_LOCK_ENABLE = 321;
    public static final int ACTION_CAN_GET_DOOR_STATUS = 322;
    public static final int ACTION_CAN_DORMANCY_START = 323;
    public static final int ACTION_CAN_CAP_SCREEN = 325;
    public static final int ACTION_CAN_GET_CPU_TEMPERATURE = 330;
    /**
     * The arm ids run without gaps from 406 to 416. 416 is the highest numeric id in this class,
     * so 417 upward is unused here.
     */
    public static final int ACTION_CAN_ARM_LEFT_REL_MOVE = 406;
    public static final int ACTION_CAN_ARM_LEFT_ABS_MOVE = 407;
    public static final int ACTION_CAN_ARM_RIGHT_REL_MOVE = 408;
    public static final int ACTION_CAN_ARM_RIGHT_ABS_MOVE = 409;
    public static final int ACTION_CAN_GET_LEFT_ARM_POSITION = 410;
    public static final int ACTION_CAN_GET_RIGHT_ARM_POSITION = 411;
    public static final int ACTION_CAN_ARM_LEFT_RESET_DEFAULT = 412;
    public static final int ACTION_CAN_ARM_RIGHT_RESET_DEFAULT = 413;
    public static final int ACTION_CAN_ARM_DUAL_REL_MOVE = 414;
    public static final int ACTION_CAN_ARM_DUAL_ABS_MOVE = 415;
    public static final int ACTION_CAN_ARM_BOTH_RESET_DEFAULT = 416;

    /************************************************
     * 功能： 电梯、门控
     ************************************************/
    public static final int ACTION_CONTROL_ELECTRIC_DOOR = 53;
    public static final int ACTION_CONTROL_OPEN_ELEVATOR_DOOR = 384;
    public static final int ACTION_CONTROL_CLOSE_ELEVATOR_DOOR = 385;
    public static final int ACTION_CONTROL_RELEASE_ELEVATOR = 386;
    public static final int ACTION_CONTROL_CALL_ELEVATOR = 387;
    public static final int ACTION_CONTROL_GET_ELEVATOR_STATUS = 388;
    public static final int ACTION_CONTROL_REGISTER_ELEVATOR = 391;

    /************************************************
     * 功能： 遥控
     ************************************************/
    public static final int ACTION_REMOTE_BIND_STATUS = 183;
    public static final int ACTION_REMOTE_POSTMSG = 180;
    public static final int ACTION_REMOTE_DETECT = 168;
    public static final int ACTION_REMOTE_GET_MAP_ID = 221;
    public static final int ACTION_REMOTE_GET_PERSON_INFO = 224;
    public static final int ACTION_REMOTE_DELETE_MAP = 228;
    public static final int ACTION_REMOTE_GET_MAP_LIST_INFO = 230;
    public static final int ACTION_REMOTE_GET_ASK_WAY_LIST = 267;
    public static final int ACTION_REMOTE_CANCEL_UPLOAD_FILE = 398;

    /************************************************
     * 功能： 地图、点管理相关
     ************************************************/
    /**
     * 地图同步相关接口
     */
    public static final int ACTION_NAVI_SET_MAP_SYNC_STATE = 366;
    /**
     * The map sync ids run from 366 to 370, directly after ACTION_NAVI_GET_MAP_INFO at 365.
     */
    public static final int ACTION_NAVI_SET_MAP_UUID = 367;
    public static final int ACTION_NAVI_SET_MAP_FINISH_STATE = 368;
    public static final int ACTION_NAVI_SET_MAP_UPDATE_TIME = 369;
    public static final int ACTION_NAVI_SET_MAP_FORBID_LINE = 370;
    /**
     * 引导/巡游点策略相关
     */
    public static final int ACTION_NAVI_SET_PATROL_LIST = 209;
    public static final int ACTION_NAVI_GET_PLACELIST_WITH_NAMELIST = 212;
    public static final int ACTION_NAVI_GET_PLACE_LIST_WITH_NAME = 211;
    public static final int ACTION_NAVI_GET_PATROL_LIST = 210;
    public static final int ACTION_NAVI_HAS_OBSTACLE_IN_AREA = 403;
    public static final int ACTION_REMOTE_GET_FLOOR_LIST = 404;
    public static final int ACTION_NAVI_GET_CONFIG = 208;
    public static final int ACTION_NAVI_SET_CONFIG = 207;
    public static final int ACTION_NAVI_SET_FIXED_ESTIMATE = 234;
    public static final int ACTION_NAVI_IS_HAS_VISION = 235;
    public static final int ACTION_NAVI_SET_CRUISE_ROUTE = 236;
    public static final int ACTION_NAVI_GET_CRUISE_ROUTE = 237;
    public static final int ACTION_NAVI_CLEAR_CUR_NAVI_MAP = 238;
    public static final int ACTION_NAVI_EDIT_PLACE = 239;
    public static final int ACTION_NAVI_GET_PLACELIST_BY_MAPNAME = 240;
    public static final int ACTION_REMOTE_MODIFY_DETECT_NAME = 241;
    public static final int ACTION_REMOTE_FIRST_CONFIG_LOGIN_STATE = 242;
    public static final int ACTION_REMOTE_FIRST_CONFIG_ROBOT_INFO = 243;
    public static final int ACTION_NAVI_GET_INTERNATIONAL_PLACE_LIST = 332;
    public static final int ACTION_NAVI_SAVE_PLACE_LIST = 331;
    public static final int ACTION_NAVI_UPDATE_PLACE_LIST = 333;
    public static final int ACTION_REMOTE_DELETE_PLACE_LIST = 354;
    public static final int ACTION_NAVI_GET_INTERNATIONAL_PLACE_LIST_FOR_REPORT = 391;
    public static final int ACTION_NAVI_GET_PLACELIST_BY_TYPE = 396;
    public static final int ACTION_NAVI_GO_POSITION_BY_TYPE = 397;
    public static final int ACTION_NAVI_GET_LOCAL_MAP_NAME_LIST = 393;
    public static final int ACTION_NAVI_GET_LOCAL_MAP_INFO_LIST = 394;
    public static final int ACTION_NAVI_MAP_HAS_VISION = 392;
    public static final int ACTION_DOWNLOAD_WHOLE_MAP_PKG = 231;
    /**
     * 道路、闸机数据
     */
    public static final int ACTION_NAVI_SAVE_ROAD_DATA = 377;
    public static final int ACTION_NAVI_AUTO_DRAW_ROAD = 378;
    public static final int ACTION_NAVI_SAVE_GATE_DATA = 395;
    /**
     * 多楼层配置
     */
    public static final int ACTION_NAVI_QUERY_MULTI_FLOOR_CONFIG = 379;
    public static final int ACTION_NAVI_INSERT_MULTI_FLOOR_CONFIG = 380;
    public static final int ACTION_NAVI_UPDATE_MULTI_FLOOR_CONFIG = 381;
    public static final int ACTION_NAVI_REMOVE_MULTI_FLOOR_CONFIG = 382;
    public static final int ACTION_NAVI_GET_MULTI_FLOOR_CONFIG_AND_POSE = 383;
    public static final int ACTION_NAVI_GET_MULTI_FLOOR_CONFIG_AND_COMMON_POSE = 389;
    /**
     * 充电区域配置
     */
    public static final int ACTION_NAVI_QUERY_CHARGE_AREA_CONFIG = 399;
    public static final int ACTION_NAVI_INSERT_CHARGE_AREA_CONFIG = 400;
    public static final int ACTION_NAVI_UPDATE_CHARGE_AREA_CONFIG = 401;
    public static final int ACTION_NAVI_REMOVE_CHARGE_AREA_CONFIG = 402;

    /************************************************
     * 功能： 引导服务
     ************************************************/
    /**
     * 引导
     */
    public static final int ACTION_LEADPERSON = 0;
    /**
     * ACTION_LEADPERSON is 0, the lowest id in this class, and it is a real action distinct from
     * ACTION_INVALID (-1).
     */
    public static final int ACTION_LEAD = 12;
    public static final int ACTION_FOLLOW = 13;
    public static final int ACTION_NAVIGATION = 14;
    public static final int ACTION_REGISTER = 15;
    public static final int ACTION_RECOGNIZE = 41;
    /**
     * ACTION_HEAD_REGISTER (136) and ACTION_HEAD_UNREGISTER (137) are listed here rather than with
     * the other head ids.
     */
    public static final int ACTION_HEAD_UNREGISTER = 137;
    public static final int ACTION_HEAD_REGISTER = 136;
    /**
     * Each versioned variant has its own id rather than an offset from the base. ACTION_RECOGNIZE
     * is 41, _v0 is 45 and _v1 is 47, while ACTION_REGISTER is 15, _v0 is 44 and _v1 is 46.
     */
    public static final int ACTION_RECOGNIZE_v0 = 45;

    public static final int ACTION_FOCUS_FOLLOW = 17;
    public static final int ACTION_REGISTER_v0 = 44;
    public static final int ACTION_HEAD_RESTART = 163;
    public static final int ACTION_REGISTER_v1 = 46;
    public static final int ACTION_RECOGNIZE_v1 = 47;
    public static final int ACTION_OBSTACLE_FOLLOW = 30;
    public static final int ACTION_DEFAULT = 11;

    public static final int ACTION_BODY_FOLLOW = 35;
    public static final int ACTION_NAVIGATION_FOLLOW = 36;
    public static final int ACTION_HEAD_PICTURE_REPORT_CONFIG = 326;
    public static final int ACTION_HEAD_UNQUALIFIED_PICTURE_CONFIG = 327;
    public static final int ACTION_FACE_TRACK = 43;
    public static final int ACTION_ADVANCED_NAVIGATION = 52;
    public static final int ACTION_GUIDE_SCORE_RECORDING = 260;

    /************************************************
     * 功能： 功夫(教学)服务  + Gongfu子动作
     ************************************************/
    public static final int ACTION_GONGFU = 27;
    /**
     * ACTION_CRUISE (23) is a separate id from ACTION_NAVI_CRUISE_START (120) and
     * ACTION_NAVI_CRUISE_STOP (121).
     */
    public static final int ACTION_CRUISE = 23;
    public static final int ACTION_LOCATE_VISION = 25;

    /************************************************
     * 功能： 智能避障
     ************************************************/
    public static final int ACTION_POSE_NAVIGATION = 31;
    public static final int ACTION_NAVIGATION_BACK = 32;
    public static final int ACTION_ANGLE_RESET = 33;
    public static final int ACTION_GO_POSITION = 34;
    public static final int ACTION_HORIZONTAL_TURN_HEAD = 40;
    public static final int ACTION_HEAD_TURN_HEAD = 266;
    public static final int ACTION_RADAR_ALIGN = 55;

    /************************************************
     * 功能： 红外检测
     ************************************************/
    public static final int ACTION_BLUE_FOV_LIGHT = 48;
    public static final int ACTION_RED_FOV_LIGHT = 49;

    /************************************************
     * 功能： 巡检
     ************************************************/
    public static final int ACTION_INSPECTION = 20;
    public static final int ACTION_GET_FULL_CHECK_STATUS = 28;
    public static final int ACTION_REMOTE_GUESTINFO = 181;

    /************************************************
     * 功能： emergency
     ************************************************/
    public static final int ACTION_EMERGENCY_STATUS = 0xb8;         //外部急停接口动作

    /************************************************
     * 功能： 灯的ACTION
     ************************************************/
    public static final int ACTION_LAMP_ANIMATION = 0xb9;         //控制灯光动作
    /**
     * ACTION_EMERGENCY_STATUS (0xb8), ACTION_LAMP_ANIMATION (0xb9) and this one (0xba) are 184,
     * 185 and 186 in decimal. The neighbours 183 and 189 are taken by ACTION_REMOTE_BIND_STATUS
     * and ACTION_CAN_BATTERY_TIME_REMAIN.
     */
    public static final int ACTION_LAMP_COLOR = 0xba;             //控制灯的颜色

    /************************************************
     * 功能： 头部的ACTION
     ************************************************/
    public static final int ACTION_HEAD_MASTER_SWITCH = 0xd5;//总开关

    /************************************************
     * 功能： 自动回充
     ************************************************/
    //---------------------------------自动回充状态-------------------
    public static final int ACTION_AUTO_CHARGE_START = 0xac;    //自动回充开始
    /**
     * The auto charge start, end and status ids, 0xac to 0xae, are 172 to 174. They sit between
     * ACTION_NAVI_GET_POSITION (171) and ACTION_NAVI_SET_MAP_INFO (176).
     */
    public static final int ACTION_AUTO_CHARGE_END = 0xad;      //自动回充结束
    public static final int ACTION_AUTO_CHARGE_STATUS = 0xae; //自动回充状态信息
    /**
     * ACTION_AUTO_NAVI_CHARGE is 21 and shares no range with the hex auto charge ids above.
     */
    public static final int ACTION_AUTO_NAVI_CHARGE = 21;

    /************************************************
     * 功能： 充电
     ************************************************/
    public static final int ACTION_JUDGE_IN_CHARGING_PILE = 51;
    public static final int ACTION_LEAVE_CHARGING_PILE = 50;

    /************************************************
     * 功能： 地图管理
     ************************************************/
    public static final int ACTION_NAVI_START_EXTEND_MAP = 349;      // 扩展建图
    public static final int ACTION_NAVI_RELOAD_MAP = 350;                   // 重新加载地图
    public static final int ACTION_NAVI_LOAD_MAP = 351;                     // 加载地图
    public static final int ACTION_NAVI_CANCEL_CREATE_MAP = 352;            //取消建图
    public static final int ACTION_NAVI_SET_RELOCATION = 353;               //设置重定位
    public static final int ACTION_REMOTE_GET_PLACE_LIST = 355;        //获取点列表信息
    public static final int ACTION_NAVI_QUERY_MULTIPLE_MAP_STATUS = 356;
    public static final int ACTION_NAVI_STOP_EXPANSION_MAP = 390;

    /**
     * The actions from here on are strings and are matched as text, not numbers. A sender and a
     * receiver only meet when both use exactly the same string, so editing the text separates
     * them.
     */
    public static final String ACTION_APP_LANGUAGE_CHANGE = "action_app_language_change";
    /*E70恢复模块初始化位姿接口*/
    public static final String ACTION_E70_RECOVERY_REPOSITION = "action_e70_recovery_reposition";
    /**
     * OTA升级
     */
    public static final String ACTION_OTA_NEW_VERSION = "com.qualefen.ota.intent.action.NEW_VERSION";
    /**
     * The three OTA actions share the prefix "com.qualefen.ota.intent.action." and differ only in
     * the last segment.
     */
    public static final String ACTION_OTA_DOWNLOAD_FILE_STATUS = "com.qualefen.ota.intent.action.DOWNLOAD_STATUS";
    public static final String ACTION_OTA_UPDATE_UI_DISPLAY = "com.qualefen.ota.intent.action.UPDATE_UI_DISPLAY";

    /**
     * 导入地图
     */
    public static final String ACTION_IMPORT_MAP = "com.qualefen.maptool.LoadMap";

    /**
     * 外部服务
     */
    public static final String ACTION_EXTERNAL_SERVICE = "com.qualefen.robotos.SERVICE";

    /*
     * Shared constants for action ids, result codes, command names and keys. Callers compare the
     * values, not the names, so a changed value changes every user of it. Values also repeat across
     * groups: 0xEE, 0xFF and 2 each appear under more than one name.
     */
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

    /*
     * core service 的数据定义
     *
     */
    // 导航的指令
    /**对齐开始*/
    public static final String CMD_NAVI_ALIGN_START="cmd_navi_align_start";

    /**对齐取消*/
    public static final String CMD_NAVI_ALIGN_CANCEL="cmd_navi_align_cancel";

    /**加载地图*/
    public static final String CMD_NAVI_LOAD_CURRENT_MAP="cmd_navi_load_current_map";

    /**
     * 开始面码结果上报
     */
    public static final String CMD_HEAD_START_PICTURE_REPORT = "cmd_head_start_picture_report";

    /**
     * 停止面码结果上报
     */
    public static final String CMD_HEAD_STOP_PICTURE_REPORT = "cmd_head_stop_picture_report";

    /**
     * 配置面码抓拍上报
     */
    public static final String CMD_HEAD_PICTURE_REPORT_CONFIG = "cmd_head_picture_report_config";

    /**
     * 配置不合格的面码抓拍上报
     */
    public static final String CMD_HEAD_UNQUALIFIED_PICTURE_CONFIG = "cmd_head_unqualified_picture_config";


    /**
     * 查看当前地图是否有脚码
     */
    public static final String CMD_NAVI_MAP_HAS_VISION = "cmd_navi_map_has_vision";

    /**
     * 查看地图信息
     */
    public static final String CMD_NAVI_GET_MAP_INFO = "cmd_navi_get_map_info";

    /**
     * 根据sd卡中的地图名查看地图信息
     */
    public static final String CMD_NAVI_GET_MAP_INFO_BY_SD_MAP_NAMES = "cmd_navi_get_map_info_by_sd_map_names";

    /**
     * 视觉定位
     */
    public static final String CMD_NAVI_LOCATE_VISION = "cmd_navi_locate_vision";

    /**
     * 判断当前机器人是否在导航中
     */
    public static final String CMD_NAVI_IS_IN_NAVIGATION = "cmd_navi_is_in_navigation";

    /**
     * 判断当前机器人是否在某位置
     */
    public static final String CMD_NAVI_IS_IN_LOCATION = "cmd_navi_is_in_location";

    /**
     * 判断当前机器人是否已经估计
     */
    public static final String CMD_NAVI_IS_ESTIMATE = "cmd_navi_is_estimate";

    /**
     * 取消建图
     */
    public static final String CMD_NAVI_CANCEL_CREATE_MAP = "cmd_navi_cancel_create_map";

    /**
     * 获取地图映射信息
     */
    public static final String CMD_NAVI_GET_MAPPING_INFO = "cmd_navi_get_mapping_info";

    /**
     * 增加一个点到地图映射信息内
     */
    public static final String CMD_NAVI_ADD_MAPPING_POSE = "cmd_navi_add_mapping_pose";

    /**
     * 删除地图映射信息内的某个点
     */
    public static final String CMD_NAVI_DELETE_MAPPING_POSE = "cmd_navi_delete_mapping_pose";

    /**
     * 获取地图名
     */
    public static final String CMD_NAVI_GET_MAP_NAME = "cmd_navi_get_map_name";

    /**
     * 添加地图信息
     */
    public static final String CMD_NAVI_ADD_MAP_INFO = "cmd_navi_add_map_info";

    /**
     * 判断区域内是否有障碍物
     */
    public static final String CMD_NAVI_HAS_OBSTACLE_IN_AREA = "cmd_navi_has_obstacle_in_area";

    /**
     * 判断当前是否有脚码
     */
    public static final String CMD_NAVI_IS_HAS_VISIION = "cmd_navi_is_has_vision";

    /**
     * 开始巡航
     */
    public static final String CMD_NAVI_CRUISE_START = "cmd_navi_cruise_start";

    /**
     * 获取巡逻列表
     */
    public static final String CMD_NAVI_GET_PATROL_LIST = "cmd_navi_get_patrol_list";

    /**
     * 导航地点，通过类型
     * */
    public static final String CMD_NAVI_GO_POSITION_BY_TYPE = "cmd_navi_go_position_by_type";

    /**
     * 导航地点，通过名字
     * */
    public static final String CMD_NAVI_GO_POSITION = "cmd_navi_go_position";

    /**
     * 获取地点位置，不需要已估计
     * */
    public static final String CMD_NAVI_GET_POSITION_WITHOUT_ESTIMATE = "cmd_navi_get_position_without_estimate";

    /**
     * 获取地点位置
     * */
    public static final String CMD_NAVI_GET_POSITION = "cmd_navi_get_position";

    /**
     * 导航地点，通过坐标
     * */
    public static final String CMD_NAVI_GO_LOCATION = "cmd_navi_go_location";

    /**
     * 当前所在的地址
     * */
    public static final String CMD_NAVI_GET_LOCATION = "cmd_navi_get_location";

    /**
     * 当前所在的地址，高频获取
     * */
    public static final String CMD_NAVI_GET_LOCATION_HIGH_FREQUENCY = "cmd_navi_get_location_high_frequency";

    /**
     * 获取所有位置信息
     * */
    public static final String CMD_NAVI_GET_PLACE_LIST = "cmd_navi_get_place_list";

    /**
     * 按名字获取位置列表
     * */
    public static final String CMD_NAVI_GET_PLACE_LIST_WITH_NAME = "cmd_navi_get_place_list_with_name";

    /**
     * 获取位置名
     * */
    public static final String CMD_NAVI_GET_PLACE_NAME = "cmd_navi_get_place_name";

    /**
     * 解析位置列表
     * */
    public static final String CMD_NAVI_PARSE_PLACE_LIST = "cmd_navi_parse_place_list";

    /**
     * <pre>
     * 通知清空缓存的地图数据</pre>
     * */
    public static final String CMD_NAVI_CLEAR_CUR_NAVI_MAP = "cmd_navi_clear_cur_navi_map";

    /**
     * Every field here is a compile-time constant, so Java copies its text into each class that
     * uses it. A changed value reaches other classes only after they are recompiled as well. This
     * is the stop key paired with CMD_NAVI_CRUISE_START.
     */
    public static final String CMD_NAVI_CRUISE_STOP = "cmd_navi_cruise_stop";

    /**
     * A separate key from CMD_NAVI_HAS_OBSTACLE_IN_AREA and from
     * CMD_NAVI_MOVE_DISTANCE_ANGLE_WITH_OBSTACLES, although all three mention obstacles.
     */
    public static final String CMD_NAVI_CHECK_OBSTACLE = "cmd_navi_check_obstacle";

    /**
     * find by line ids
     * */
    public static final String CMD_NAVI_FIND_BY_LINE_IDS = "cmd_navi_find_by_line_ids";

    /**
     * find by gate ids
     * */
    public static final String CMD_NAVI_FIND_BY_GATE_IDS = "cmd_navi_find_by_gate_ids";

    /**
     * batch insert or update gate
     * */
    public static final String CMD_NAVI_BATCH_INSERT_OR_UPDATE_GATE = "cmd_navi_batch_insert_or_update_gate";

    /**
     * find gate relation
     * */
    public static final String CMD_NAVI_FIND_GATE_RELATION = "cmd_navi_find_gate_relation";

    /**
     * delete by line ids
     * */
    public static final String CMD_NAVI_DELETE_BY_LINE_IDS = "cmd_navi_delete_by_line_ids";

    /**
     * delete by gate ids
     * */
    public static final String CMD_NAVI_DELETE_BY_GATE_IDS = "cmd_navi_delete_by_gate_ids";

    /**
     * delete except line ids
     * */
    public static final String CMD_NAVI_DELETE_EXCEPT_LINE_IDS = "cmd_navi_delete_except_line_ids";

    //<editor-fold desc="导航状态">
    public static final String CMD_NAVI_PAUSE_NAVIGATION = "cmd_navi_pause_navigation";

    //</editor-fold>

    //<editor-fold desc="地图相关">

    public static final String CMD_NAVI_GET_PLACELIST_BY_MAPNAME_MINI = "cmd_navi_get_placelist_by_mapname_mini";

    public static final String CMD_NAVI_PARSE_MAP_DATA = "cmd_navi_parse_map_data";

    /**
     * This value differs from CMD_NAVI_CLEAR_CUR_NAVI_MAP only in "check" against "clear". A slip
     * between the two words yields the other valid key rather than an unknown one, so the mistake
     * does not show up as a failed match.
     */
    public static final String CMD_NAVI_CHECK_CUR_NAVI_MAP = "cmd_navi_check_cur_navi_map";

    public static final String CMD_NAVI_CHECK_POSE_POSITION = "cmd_navi_check_pose_position";

    public static final String CMD_NAVI_GET_NAVI_PATH_INFO = "cmd_navi_get_navi_path_info";

    public static final String CMD_NAVI_GET_NAVI_PATH_DETAIL = "cmd_navi_get_navi_path_detail";

    /**
     * This is the navigation counterpart of CMD_HEAD_GET_UPDATE_PARAMS. Only the "navi" and "head"
     * segments keep the two keys apart.
     */
    public static final String CMD_NAVI_GET_UPDATE_PARAMS = "cmd_navi_get_update_params";

    /**
     * A separate key from CMD_HEAD_GET_VERSION and CMD_HEAD_OTA_GET_VERSION; the "navi" segment is
     * the only difference from the first of them.
     */
    public static final String CMD_NAVI_GET_VERSION = "cmd_navi_get_version";

    public static final String CMD_NAVI_GET_ERROR_LOG = "cmd_navi_get_error_log";

    /**
     * A separate key from CMD_HEAD_GET_SERIAL_NUMBER, differing only in the "navi" and "head"
     * segments.
     */
    public static final String CMD_NAVI_GET_SERIAL_NUMBER = "cmd_navi_get_serial_number";

    public static final String CMD_NAVI_GET_CONFIG = "cmd_navi_get_config";

    /**
     * The query key and the insert key below share the "charge_area_config" stem and differ only
     * in the verb.
     */
    public static final String CMD_NAVI_QUERY_CHARGE_AREA_CONFIG = "cmd_navi_query_charge_area_config";

    public static final String CMD_NAVI_INSERT_CHARGE_AREA_CONFIG = "cmd_navi_insert_charge_area_config";

    public static final String CMD_NAVI_ENABLE_REPORT_LINE_DATA = "cmd_navi_enable_report_line_data";

    public static final String CMD_NAVI_GET_INTERNATIONAL_PLACE_LIST = "cmd_navi_get_international_place_list";

    /**
     * This value differs from the one above only by the trailing "_inter". A startsWith check on
     * "cmd_navi_get_international_place_list" accepts both, so compare the whole string.
     */
    public static final String CMD_NAVI_GET_INTERNATIONAL_PLACE_LIST_INTER = "cmd_navi_get_international_place_list_inter";

    /**
     * <pre>
     * 按名字列表获取位置列表</pre>
     * */
    public static final String CMD_NAVI_GET_PLACELIST_WITH_NAMELIST = "cmd_navi_get_placelist_with_namelist";

    /**
     * <pre>
     * 按地图名获取位置列表</pre>
     * */
    public static final String CMD_NAVI_GET_PLACELIST_BY_MAPNAME = "cmd_navi_get_placelist_by_mapname";

    /**
     * <pre>
     * 按类型获取位置列表</pre>
     * */
    public static final String CMD_NAVI_GET_PLACELIST_BY_TYPE = "cmd_navi_get_placelist_by_type";

    /**
     * Another key that begins with the full text of CMD_NAVI_GET_INTERNATIONAL_PLACE_LIST, so a
     * prefix match would confuse the two. Only an exact comparison separates them.
     */
    public static final String CMD_NAVI_GET_INTERNATIONAL_PLACE_LIST_FOR_REPORT = "cmd_navi_get_international_place_list_for_report";

    /**
     * A separate key from CMD_NAVI_GET_MAP_NAME; the extra "current" makes it a different string.
     */
    public static final String CMD_NAVI_GET_CURRENT_MAP_NAME = "cmd_navi_get_current_map_name";

    public static final String CMD_NAVI_GET_MAP_STATUS = "cmd_navi_get_map_status";

    public static final String CMD_NAVI_GET_LOCAL_MAP_INFO_LIST = "cmd_navi_get_local_map_info_list";

    public static final String CMD_NAVI_COPY_IMPORT_MAP_FILE = "cmd_navi_copy_import_map_file";

    public static final String CMD_NAVI_GET_FULL_CHECK_STATUS = "cmd_navi_get_full_check_status";

    /**
     * The get key and the clear key below share the "cruise_route" stem and differ only in the
     * verb.
     */
    public static final String CMD_NAVI_GET_CRUISE_ROUTE = "cmd_navi_get_cruise_route";

    public static final String CMD_NAVI_CLEAR_CRUISE_ROUTE = "cmd_navi_clear_cruise_route";

    /**
     * This value starts with the full text of CMD_NAVI_GET_NAVI_PATH_INFO and is a separate key
     * from it.
     */
    public static final String CMD_NAVI_GET_NAVI_PATH_INFO_TO_GOALS = "cmd_navi_get_navi_path_info_to_goals";

    public static final String CMD_NAVI_CONNECT_STATUS = "cmd_navi_connect_status";

    /**
     * "navi_angle_speed" here and "navigation_angle_speed" two lines below are different strings
     * and so different keys. Every value in this class has to stay distinct, because two constants
     * holding the same text cannot be told apart by any comparison on that text.
     */
    public static final String CMD_NAVI_GET_NAVI_ANGLE_SPEED = "cmd_navi_get_navi_angle_speed";

    public static final String CMD_NAVI_GET_NAVIGATION_LINE_SPEED = "cmd_navi_get_navigation_line_speed";

    public static final String CMD_NAVI_GET_NAVIGATION_ANGLE_SPEED = "cmd_navi_get_navigation_angle_speed";

    public static final String CMD_NAVI_PACK_LOG_FILE = "cmd_navi_pack_log_file";

    public static final String CMD_NAVI_GET_LOG_FILE = "cmd_navi_get_log_file";

    public static final String CMD_NAVI_GET_SHOT_LOG = "cmd_navi_get_shot_log";

    public static final String CMD_NAVI_GET_LOG_BY_ID = "cmd_navi_get_log_by_id";

    public static final String CMD_NAVI_GET_SENSOR_STATUS = "cmd_navi_get_sensor_status";

    public static final String CMD_NAVI_GO_DEFAULT_THETA = "cmd_navi_go_default_theta";

    public static final String CMD_NAVI_OTA_DOWNGRADE = "cmd_navi_ota_downgrade";

    /**
     * A separate key from CMD_HEAD_RECOVERY, differing only in the "navi" and "head" segments.
     */
    public static final String CMD_NAVI_RECOVERY = "cmd_navi_recovery";

    public static final String CMD_NAVI_AUTO_DRAW_ROAD = "cmd_navi_auto_draw_road";

    public static final String CMD_NAVI_ENABLE_DEPTH_IMAGE = "cmd_navi_enable_depth_image";

    public static final String CMD_NAVI_ENABLE_IR_IMAGE = "cmd_navi_enable_ir_image";

    public static final String CMD_NAVI_HAS_PLACE_IN_MAPNAME = "cmd_navi_has_place_in_mapname";

    public static final String CMD_NAVI_GET_ADDITIONAL_DEVICES = "cmd_navi_get_additional_devices";

    public static final String CMD_NAVI_MOVE_DISTANCE_ANGLE = "cmd_navi_move_distance_angle";

    /**
     * This value starts with the full text of CMD_NAVI_MOVE_DISTANCE_ANGLE, so exact matching is
     * what tells the two apart.
     */
    public static final String CMD_NAVI_MOVE_DISTANCE_ANGLE_WITH_OBSTACLES = "cmd_navi_move_distance_angle_with_obstacles";

    public static final String CMD_NAVI_MOVE_ANGLE_PID = "cmd_navi_move_angle_pid";

    /**
     * The direction keys form a chain of prefixes. "cmd_navi_move_direction" starts the angle key
     * below, and the angle key in turn starts the control, obstacles and soft keys. Only exact
     * matching keeps all five apart.
     */
    public static final String CMD_NAVI_MOVE_DIRECTION = "cmd_navi_move_direction";

    public static final String CMD_NAVI_MOVE_DIRECTION_ANGLE = "cmd_navi_move_direction_angle";

    public static final String CMD_NAVI_MOVE_DIRECTION_ANGLE_CONTROL = "cmd_navi_move_direction_angle_control";

    public static final String CMD_NAVI_MOVE_DIRECTION_ANGLE_OBSTACLES = "cmd_navi_move_direction_angle_obstacles";

    public static final String CMD_NAVI_MOVE_DIRECTION_ANGLE_SOFT = "cmd_navi_move_direction_angle_soft";

    // 移动指令的子类型
    public static final String CMD_NAVI_MOVE_SUB_BACKWARD = "backward";

    /**
     * The move sub-types are bare words without the "cmd_" prefix. They are values for the
     * sub-type of a move command, not command names, and they match only as exact, case-sensitive
     * text.
     */
    public static final String CMD_NAVI_MOVE_SUB_FORWARD = "forward";

    public static final String CMD_NAVI_MOVE_SUB_ROTATE = "rotate";

    public static final String CMD_NAVI_MOVE_SUB_STOP = "stop";

    public static final String CMD_NAVI_MOVE_SUB_TURN_BACK = "turn_back";

    public static final String CMD_NAVI_MOVE_SUB_TURN_LEFT = "turn_left";

    public static final String CMD_NAVI_MOVE_SUB_TURN_RIGHT = "turn_right";

    /**
     * The "cruiselayout" start and stop keys are separate from CMD_NAVI_CRUISE_START and
     * CMD_NAVI_CRUISE_STOP. The shared "cruise" stem does not make them interchangeable.
     */
    public static final String CMD_NAVI_CRUISELAYOUT_START = "cmd_navi_cruiselayout_start";

    public static final String CMD_NAVI_CRUISELAYOUT_STOP = "cmd_navi_cruiselayout_stop";

    public static final String CMD_NAVI_GET_EXTRA_FILE_DATA = "cmd_navi_get_extra_file_data";

    public static final String CMD_NAVI_HAS_EXTRA_FILE = "cmd_navi_has_extra_file";

    public static final String CMD_NAVI_GET_MOTION_DISTANCE = "cmd_navi_get_motion_distance";

    /**
     * The string is not this constant's name in lower case: the value has one "navi" segment where
     * the name has two. Text built from the name would not match it, so refer to the constant
     * instead of retyping the string.
     */
    public static final String CMD_NAVI_GET_NAVI_GATE_PASSING_ROUTE = "cmd_navi_get_gate_passing_route";

    /**
     * "mult" is spelled without the "i" used by the multi-floor keys below, in both the name and
     * the value. Keep that spelling exactly when matching.
     */
    public static final String CMD_NAVI_GET_NAVI_MULT_GATE_PASSING_ROUTE = "cmd_navi_get_navi_mult_gate_passing_route";

    public static final String CMD_NAVI_INSERT_MULTI_FLOOR_CONFIG = "cmd_navi_insert_multi_floor_config";

    public static final String CMD_NAVI_GET_MULTI_FLOOR_CONFIG_AND_POSE = "cmd_navi_get_multi_floor_config_and_pose";

    public static final String CMD_NAVI_GET_MULTI_FLOOR_CONFIG_AND_COMMON_POSE = "cmd_navi_get_multi_floor_config_and_common_pose";

    public static final String CMD_NAVI_QUERY_MULTI_FLOOR_CONFIG = "cmd_navi_query_multi_floor_config";

    /**
     * The value keeps a capital R in "multiRobot". String.equals and a switch on strings are
     * case-sensitive, so "cmd_navi_get_multirobot_config" would not equal this key.
     */
    public static final String CMD_NAVI_GET_MULTI_ROBOT_CONFIG = "cmd_navi_get_multiRobot_config";

    public static final String CMD_NAVI_QUERY_MULTIPLE_MAP_STATUS = "cmd_navi_query_multiple_map_status";

    public static final String CMD_NAVI_EDIT_PLACE = "cmd_navi_edit_place";

    public static final String CMD_NAVI_CHANGE_NAVIGATION_SPEED = "cmd_navi_change_navigation_speed";

    public static final String CMD_NAVI_DETECT_QRCODE_BY_PIC = "cmd_navi_detect_qrcode_by_pic";

    public static final String CMD_NAVI_QUERY_RADAR_STATUS = "cmd_navi_query_radar_status";

    //</editor-fold>


    //dump相关
    /**
     * start record
     */
    public static final String CMD_DUMP_START_RECORD = "cmd_dump_start_record";

    /**
     * stop record
     */
    public static final String CMD_DUMP_STOP_RECORD = "cmd_dump_stop_record";

    /**
     * upload file
     */
    public static final String CMD_DUMP_UPLOAD_FILE = "cmd_dump_upload_file";

    /**
     * dump report
     */
    public static final String CMD_DUMP_REPORT = "cmd_dump_report";

    /**
     * dump upload report status
     */
    public static final String CMD_DUMP_UPLOAD_REPORT_STATUS = "cmd_dump_upload_report_status";

    /**
     * request key frame
     */
    public static final String CMD_DUMP_GET_KEY_FRAME = "cmd_dump_get_key_frame";

    /**
     * control close gate door
     */
    public static final String CMD_CONTROL_CLOSE_GATE_DOOR = "cmd_control_close_gate_door";

    /**
     * control open reverse gate door
     */
    public static final String CMD_CONTROL_OPEN_REV_GATE_DOOR = "cmd_control_open_rev_gate_door";

    /**
     * control open gate door
     */
    public static final String CMD_CONTROL_OPEN_GATE_DOOR = "cmd_control_open_gate_door";

    /**
     * register elevator
     */
    public static final String CMD_CONTROL_REGISTER_ELEVATOR = "cmd_control_register_elevator";

    /**
     * release elevator
     */
    public static final String CMD_CONTROL_RELEASE_ELEVATOR = "cmd_control_release_elevator";

    /**
     * control open elevator door
     */
    public static final String CMD_CONTROL_OPEN_ELEVATOR_DOOR = "cmd_control_open_elevator_door";

    /**
     * control get elevator status
     */
    public static final String CMD_CONTROL_GET_ELEVATOR_STATUS = "cmd_control_get_elevator_status";

    /**
     * control release gate
     */
    public static final String CMD_CONTROL_RELEASE_GATE = "cmd_control_release_gate";

    /**
     * control robot state update
     */
    public static final String CMD_CONTROL_ROBOT_STATE_UPDATE = "cmd_control_robot_state_update";

    /**
     * update gate devices info
     */
    public static final String CMD_GATE_UPDATE_GATE_DEVICES_INFO = "cmd_gate_update_gate_devices_info";

    /**
     * update gate bind line state
     */
    public static final String CMD_GATE_UPDATE_BIND_LINE_STATE = "cmd_gate_update_bind_line_state";

    /**
     * get all gate devices
     */
    public static final String CMD_GATE_GET_ALL_GATE_DEVICES = "cmd_gate_get_all_gate_devices";

    /**
     * head version
     */
    public static final String CMD_HEAD_GET_VERSION = "cmd_head_get_version";

    // begin for head service
    /**
     * head start vision
     */
    public static final String CMD_HEAD_START_VISION = "cmd_head_start_vision";

    /**
     * head Get Depth Status
     */
    public static final String CMD_HEAD_GET_DEPTH_STATUS = "cmd_head_get_depth_status";

    /**
     * head stop vision
     */
    public static final String CMD_HEAD_STOP_VISION = "cmd_head_stop_vision";

    /**
     * head update
     */
    public static final String CMD_HEAD_START_UPDATE = "cmd_head_start_update";

    /**
     * head ota get version
     */
    public static final String CMD_HEAD_OTA_GET_VERSION = "cmd_head_ota_get_version";

    /**
     * head get update params;
     */
    public static final String CMD_HEAD_GET_UPDATE_PARAMS = "cmd_head_get_update_params";

    /**
     * head recovery
     */
    public static final String CMD_HEAD_RECOVERY = "cmd_head_recovery";

    /**
     * head restart
     */
    public static final String CMD_HEAD_RESTART = "cmd_head_restart";

    /**
     * head turn head
     */
    public static final String CMD_HEAD_TURN_HEAD = "cmd_head_turn_head";

    /**
     * head reset
     */
    public static final String CMD_HEAD_RESET_HEAD = "cmd_head_reset_head";

    /**
     * head move head
     */
    public static final String CMD_HEAD_MOVE_HEAD = "cmd_head_move_head";

    /**
     * head get status
     */
    public static final String CMD_HEAD_GET_STATUS = "cmd_head_get_status";

    /**
     * head get serial number
     */
    public static final String CMD_HEAD_GET_SERIAL_NUMBER = "cmd_head_get_serial_number";

    /**
     * head video record
     */
    public static final String CMD_HEAD_VIDEO_RECORD = "cmd_head_video_record";

    /**
     * hide avatar face;
     */
    public static final String CMD_HEAD_DISABLE_AVATAR_FACE = "cmd_head_disable_avatar_face";

    /**
     * show avatar face;
     */
    public static final String CMD_HEAD_ENABLE_AVATAR_FACE = "cmd_head_enable_avatar_face";

    /**
     * Fov switch status
     */
    public static final String CMD_HEAD_GET_FOV_STATUS = "cmd_head_get_fov_status";

    /**
     * get fov camera info
     */
    public static final String CMD_HEAD_GET_FOV_CAMERA_INFO = "cmd_head_get_fov_camera_info";

    /**
     * switch head camera
     */
    public static final String CMD_HEAD_SWITCH_CAMERA = "cmd_head_switch_camera";

    /**
     * track target
     */
    public static final String CMD_HEAD_SET_TRACK_TARGET = "cmd_head_set_track_target";

    /**
     * stop track target
     */
    public static final String CMD_HEAD_STOP_TRACK_TARGET = "cmd_head_stop_track_target";

    /**
     * target tracker switch
     */
    public static final String CMD_HEAD_SWITCH_TRACK_TARGET = "cmd_head_switch_track_target";

    /**
     * register head
     */
    public static final String CMD_HEAD_REGISTER = "cmd_head_register";

    /**
     * register person by picture
     */
    public static final String CMD_HEAD_REGISTER_BY_PIC = "cmd_head_register_by_pic";

    /**
     * unregister head
     */
    public static final String CMD_HEAD_UNREGISTER = "cmd_head_unregister";

    /**
     * inspection
     */
    public static final String CMD_HEAD_INSPECTION = "cmd_head_inspection";

    /**
     * start head body report
     */
    public static final String CMD_HEAD_START_BODY_REPORT = "cmd_head_start_body_report";

    /**
     * stop head body report
     */
    public static final String CMD_HEAD_STOP_BODY_REPORT = "cmd_head_stop_body_report";

    /**
     * start body tracker
     */
    public static final String CMD_HEAD_START_BODY_TRACKER = "cmd_head_start_body_tracker";

    /**
     * stop body tracker
     */
    public static final String CMD_HEAD_STOP_BODY_TRACKER = "cmd_head_stop_body_tracker";

    /**
     * start scp
     */
    public static final String CMD_HEAD_START_SCP = "cmd_head_start_scp";

    /**
     * stop sending person infos
     */
    public static final String CMD_HEAD_STOP_SEND_PERSON_INFOS = "cmd_head_stop_send_person_infos";

    /**
     * get movement
     */
    public static final String CMD_HEAD_GET_MOVEMENT = "cmd_head_get_movement";

    /**
     * get last position
     */
    public static final String CMD_HEAD_GET_LAST_POSITION = "cmd_head_get_last_position";

    /**
     * test case
     */
    public static final String CMD_HEAD_TESTCASE = "cmd_head_testcase";

    /**
     * master switch
     */
    public static final String CMD_HEAD_MASTER_SWITCH = "cmd_head_master_switch";

    /**
     * start head count
     */
    public static final String CMD_HEAD_START_HEAD_COUNT = "cmd_head_start_head_count";

    /**
     * stop head count
     */
    public static final String CMD_HEAD_STOP_HEAD_COUNT = "cmd_head_stop_head_count";

    /**
     * Is head connected
     */
    public static final String CMD_HEAD_IS_HEADER_CONNECTED = "cmd_head_is_header_connected";

    /**
     * report head count
     */
    public static final String CMD_HEAD_REPORT_HEAD_COUNT = "cmd_head_report_head_count";

    /**
     * body report
     */
    public static final String CMD_HEAD_BODY_REPORT = "cmd_head_body_report";
    /**
     * get person info by name
     */
    public static final String CMD_HEAD_GET_PERSON_INFO_BY_NAME = "cmd_head_get_person_info_by_name";
    /**
     * get stranger's mask Info
     */
    public static final String CMD_HEAD_GET_MASK_INFO_BY_ID = "cmd_head_get_mask_info_by_id";
    /**
     * get stranger's picture
     */
    public static final String CMD_HEAD_GET_PICTURE_BY_ID = "cmd_head_get_picture_by_id";
    /**
     * search person by name
     */
    public static final String CMD_HEAD_SEARCH_PERSON_BY_NAME = "cmd_head_search_person_by_name";
    /**
     * get status
     */
    public static final String CMD_GET_STATUS = "cmd_get_status";
    /**
     * get all person infos
     */
    public static final String CMD_HEAD_GET_ALL_PERSON_INFOS = "cmd_head_get_all_person_infos";
    /**
     * get all person infos on track
     */
    public static final String CMD_HEAD_GET_ALL_PERSON_INFOS_ON_TRACK = "cmd_head_get_all_person_infos_on_track";
    /**
     * stop all person infos on track
     */
    public static final String CMD_HEAD_STOP_ALL_PERSON_INFOS_ON_TRACK = "cmd_head_stop_all_person_infos_on_track";

    /**
     * head start status listener
     */
    public static final String CMD_HEAD_START_STATUS_LISTENER = "cmd_head_start_status_listener";

    /**
     * head stop status listener
     */
    public static final String CMD_HEAD_STOP_STATUS_LISTENER = "cmd_head_stop_status_listener";

    /**
     * get picture
     */
    public static final String CMD_HEAD_GET_PICTURE = "cmd_head_get_picture";

    // end for head service

    /**
     * start record face
     */
    public static final String CMD_HEAD_RECORD_FACE_START = "cmd_head_record_face_start";

    /**
     * stop record face
     */
    public static final String CMD_HEAD_RECORD_FACE_STOP = "cmd_head_record_face_stop";

    /**
     * get all face position
     */
    public static final String CMD_HEAD_GET_ALL_FACE_POS = "cmd_head_get_all_face_pos";

    /**
     * This is the stop key paired with CMD_HEAD_GET_ALL_FACE_POS above.
     */
    public static final String CMD_HEAD_STOP_ALL_FACE_POS = "cmd_head_stop_all_face_pos";

    /**
     * get gesture infos
     */
    public static final String CMD_HEAD_GET_GESTURE_INFOS = "cmd_head_get_gesture_infos";

    /**
     * This is the stop key paired with CMD_HEAD_GET_GESTURE_INFOS above.
     */
    public static final String CMD_HEAD_STOP_GESTURE_INFOS = "cmd_head_stop_gesture_infos";

    /**
     * get head count
     */
    public static final String CMD_HEAD_GET_HEAD_COUNT = "cmd_head_get_head_count";

    /**
     * guide score
     */
    public static final String CMD_GUIDE_SCORE = "cmd_guide_score";

    /**
     * get head camera status
     */
    public static final String CMD_HEAD_GET_CAMERA_STATUS = "cmd_head_get_camera_status";
    /**
     * d430 calibration
     */
    public static final String CMD_D430_CALIBRATION_START = "cmd_d430_calibration_start";

    /**
     * This is the stop key paired with CMD_D430_CALIBRATION_START above.
     */
    public static final String CMD_D430_CALIBRATION_STOP = "cmd_d430_calibration_stop";

    /**
     * The value uses the "cmd_iob_" prefix, unlike the navigation and head keys around it.
     */
    public static final String CMD_IOB_LED_EFFECT = "cmd_iob_led_effect";

    /*
     * Holds only compile-time constants: command name strings and send result codes. Java copies a
     * static final String or int set from a literal into every class that reads it, so a changed value
     * takes effect in other classes only after they are rebuilt. Renaming a field changes no value
     * that is sent or compared. Every string value here is distinct. Keep it that way, because two
     * commands sharing a value could not be told apart by that value.
     */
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

    /*
     * Every field here is a primitive or String constant. Java copies such values into the calling
     * class when it compiles, so changing a value only reaches callers after they are rebuilt.
     */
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

    /*
     * Every member is a compile-time String or int constant, so javac copies the value into each class
     * that uses it. After changing a value, recompile every user, or old and new builds will disagree
     * on the key. The class has no state and is only a holder for these names.
     */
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

    /*
     * Holds only constants. Every field is a static final constant initialised from a literal, so the
     * compiler copies its value into each class that uses it. After changing a value, recompile those
     * classes too, or they keep the old text or number.
     */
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

    /*
     * Every field here is a compile-time constant, so Java copies its value into each class that reads
     * it. A changed value takes effect in those classes only after they are recompiled. Peers match
     * values as exact, case-sensitive strings or ints. Renaming a Java field is harmless, but editing
     * a value breaks every peer that still sends the old one.
     */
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

    /*
     * Shared keys, codes and component names. For a key, only its string value is stored or compared,
     * so renaming a constant is harmless. Changing a string orphans whatever was saved under the old
     * value.
     */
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

    /*
     * Constants shared by clients of the core service. The int codes come in separate families that
     * reuse values: 1 is standby success, a head-turn status, a wheel status, a log state and the pile
     * type. An int is only meaningful together with the family the caller expects. String constants
     * are keys compared by their exact text, so the text is the contract, not the field name.
     */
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

    /*
     * Holds constants and enums only. Most enums carry an explicit code in a field, and that code, not
     * ordinal(), is the value to pass on.
     */
    /*----- Define the status of device -----*/
    public static final String SYSTEM_STANDBY = "system_standby";
    public static final String SYSTEM_DORMANCY = "system_dormancy";                 //休眠
    public static final String SYSTEM_START_CHARGE = "system_start_charge";
    public static final String SYSTEM_STOP_CHARGE_CONFIRM = "system_stop_charge_confirm";//二次确认
    public static final String SYSTEM_REPOSITION = "system_reposition";             //重定位
    public static final String SYSTEM_REMOTE_REPOSITION = "system_remote_reposition"; //遥控重定位
    public static final String SYSTEM_NAVI_LOAD_MAP = "system_navi_load_map";       //加载地图
    public static final String SYSTEM_OTA = "system_ota";
    public static final String SYSTEM_AUTO_OTA = "system_auto_ota";
    public static final String SYSTEM_RECOVERY = "system_recovery";
    public static final String SYSTEM_BATTERY = "system_battery";                   //去充电
    public static final String SYSTEM_BATTERY_LOW = "system_battery_low";           //低电量
    public static final String SYSTEM_SHUTDOWN = "system_shutdown";
    public static final String SYSTEM_SHUTDOWN_TIMER = "system_shutdown_timer";
    public static final String SYSTEM_EMERGENCY = "system_emergency";               //急停
    public static final String SYSTEM_REMOTE_CONTROL = "system_remote_control";     //遥控
    public static final String SYSTEM_REMOTE_BIND = "system_remote_bind";           //遥控绑定
    public static final String SYSTEM_OUTSIDE_MAP = "system_outside_map";           //不在地图里
    public static final String SYSTEM_INSPECTION = "system_inspection";
    public static final String SYSTEM_CALIBRATION = "system_calibration";
    public static final String SYSTEM_TIME_WARNING = "system_time_warning";
    public static final String SYSTEM_NAVI_SENSOR_RECOVERY = "system_navi_sensor_recovery";
    public static final String SYSTEM_FUNCTION_KEY = "system_function_key";         //功能按键
    public static final String SYSTEM_RADAR = "system_radar";                       //雷达检测
    public static final String SYSTEM_ENABLE_TARGET_CUSTOM="system_enable_target_custom";
    public static final String SYSTEM_BLE_MANUAL_EXIT="system_ble_manual_exit";
    public static final String SYSTEM_LEAVE_PILE_TO_POINT_END="system_leave_pile_to_point_end";
    public static final String SYSTEM_PUSH_WARNING = "system_push_warning";
    public static final String SYSTEM_SET_CHARGE_PILE = "system_set_charge_pile";
    public static final String SYSTEM_WHEEL_OVER_DANGER_EXIT = "system_wheel_over_danger_exit";

    /*--- Define the server status from vendor ---*/

    public static final String WECHAT_FIRST_RECHARGING = "WeChat_first_recharging";    //系统二次充电引导
    public static final String WECHAT_SET_CHARGING_PILE = "WeChat_set_charging_pile";  //设置充电桩位置
        
    /*------------- Version Define ---------------*/
    public static final String VERSION_NOT_MATCH = "version_not_match";
    public static final String VERSION_ROBOT_OS = "version_robot_os";
    public static final String VERSION_MODULE_APP = "version_module_app";
    public static final String VERSION_UPGRADE_ON_MOBILE = "version_upgrade_on_mobile";

    
    /*UI的action*/
    public static final String UI_ACTION_NAME = "com.qualefen.robotui.activity.START";

    /*-------------Action Define ---------------*/
    public static final int SYNC_ACTION_IS_CHARGING = 101;                          //判断机器是否在充电中
    public static final int SYNC_ACTION_GET_INSPECTION_RESULT = 103;                //获取自检结果
    public static final int SYNC_ACTION_GET_BIND_INFO = 104;                        //获取绑定信息
    public static final int SYNC_ACTION_IS_ROBOT_ESTIMATE = 105;                    //判断机器是否在进行充电桩标定
    public static final int SYNC_ACTION_IS_CHARGE_PILE_EXIT = 106;                  //判断充电桩是否存在
    public static final int SYNC_ACTION_IS_SUPPORT_HEAD_REVERSE = 107;              //当前产品是否支持头部反转
    public static final int SYNC_ACTION_IS_IN_LOCATION = 108;                       //判断是否已经在某个点上
    public static final int SYNC_ACTION_IS_IN_RECEPTION_LOCATION = 109;             //是否已经在接待点
    public static final int SYNC_ACTION_GET_PLACE_DISTANCE = 110;                   //获取机器人距离指定地点的距离
    public static final int SYNC_ACTION_GET_SPECIAL_LOCATION = 111;                 //获取特殊点位
    public static final int SYNC_ACTION_GET_CURRENT_LOCATION = 112;                 //获取机器人当前位置
    public static final int SYNC_ACTION_GET_CRUISE_ROUTE = 113;                     //获取巡航路线
    public static final int SYNC_ACTION_GET_MAP_NAME = 114;                         //获取地图名称
    public static final int SYNC_ACTION_GET_CHANNEL_INFO = 116;                     //获取通道信息
    public static final int SYNC_ACTION_GET_MQTT_INFO = 117;                        //获取Mqtt配置
    public static final int SYNC_ACTION_SYNC_APP_DATA_STATUS = 118;                 //同步app数据状态
    public static final int SYNC_ACTION_GET_LOCAL_AND_SERVER_LANGUAGE = 120;        //获取本地语言及服务端语言
    public static final int SYNC_ACTION_GET_LOCAL_SUPPORT_LANGUAGE = 121;           //获取本地支持的语言列表
    public static final int SYNC_ACTION_GET_REMOTE_LANGUAGE = 122;                  //获取远端语言
    public static final int SYNC_ACTION_IS_LOADING_POSE = 123;                      //是否正在加载位置
    public static final int SYNC_ACTION_GET_CURRENT_MULTI_FLOOR_INFO = 124;         //获取当前的多层地图信息
    public static final int SYNC_ACTION_GET_MULTI_FLOOR_INFOS = 125;                //获取多层地图信息列表
    public static final int SYNC_ACTION_IS_PLACE_EXISTS = 126;                      //根据位置名称判断是否存在
    public static final int SYNC_ACTION_MULTI_FLOOR_INFO_BY_INDEX = 128;            //根据floorIndex获取多层地图信息
    public static final int SYNC_ACTION_GET_ELEVATOR_RANGE = 129;                   //获取电梯范围
    public static final int SYNC_ACTION_GET_PLACE_POSE_DISTANCE = 131;              //根据位置名称获取到该位置的距离
    public static final int SYNC_ACTION_GET_SPECIAL_LOCATION_BY_TYPEID = 132;       //根据typeId获取相应的特殊位置
    public static final int SYNC_ACTION_GET_LINE_SPEED = 134;                       //获取线速度
    
    // 电梯行为
    public enum ElevatorAction{
        //默认，什么都不做
        ACTION_DEFAULT,
        // 需要坐电梯
        ACTION_NEED_ELEVATOR,
        // 多机坐梯的行为，播报等待
        ACTION_MULTI_ROBOT,
        // 普通导航，直接前往目的地即可
        ACTION_DEFAULT_NAVI,
        // 不需要坐电梯，直接前往目的地即可
        ACTION_NO_NEED_ELEVATOR,
        // 已经在电梯内, 可以不做任何动作
        ACTION_ALREADY_INSIDE_ELEVATOR,
        // 导航成功
        ACTION_NAVI_SUC,
        // 导航失败
        ACTION_NAVI_FAIL,
        // 电梯已经到了
        ACTION_ELEVATOR_ARRIVED,
        // 切地图成功
        ACTION_SWITCH_MAP_SUC,
        // 出电梯成功, 需要回到电梯外门口进行后续动作
        ACTION_BACK_GATE,
        // 出电梯成功, 需要去往目标楼层的电梯内地图位置，然后导航到具体点位
        ACTION_CONTINUE_TO_CENTER,
        // 需要过门
        ACTION_NEED_GATE,
        // 不需要过门
        ACTION_NO_NEED_GATE,
        // 过门
        ACTION_GATE_NAV,
        // 门已打开
        ACTION_GATE_OPENED,
        // 注册电梯成功
        ACTION_REGISTER_ELEVATOR_SUC,
        //需要在电梯门口等待点等待电梯
        ACTION_NEED_ELEVATOR_WAIT_POINT,
        // 不需要去电梯门口等待点等待
        ACTION_NO_NEED_ELEVATOR_WAIT_POINT,
        // 到达电梯门口等待点
        ACTION_GO_ELEVATOR_WAIT_POINT_SUC,
    }

    /**
     * No explicit codes. Anything that stores ordinal() shifts when constants are inserted or
     * reordered, and anything that stores name() breaks on a rename.
     */
    public enum AdvNaviStrategy{
        DEFAULT,
        ELEVATOR,
        LORA_PRIORITY,
        TO_LAST_POINT,
        DYNAMIC_POINT,
        STAR_BY_LORA,
        STAR_BY_POINT,
        TRAIN_BY_POINT,
        DYNAMIC_TRAIN_BY_POINT,
        GATE
    }


    public static final String UNKNOWN_ERROR = "unknown_error";
    public static final String VISION_ACTION_NAME="com.qualefen.visionsdk.SERVICE";
    public static final String VISION_PACKAGE_NAME="com.qualefen.visionsdk";
    public static final String VISION_SERVICE_NAME="com.qualefen.visionsdk.service.VisionSdkService";
    public static final String VISION_OTHER_EXCEPTION = "vision_other_exception";
    public static final int VISION_CHARGEPOINT_POLICY=0x02;//充电桩标定策略
    public static final int VISION_CHARGEPOINT_SIDE_POLICY=0x04;//侧面充电桩标定策略
    public static final int WIRE_CHARGING_POLICY = 0x03;//有线充电策略
    // 上传功能计算数据类型
    public static final int UPLOAD_DATA_TYPE_LOG = 100;//上传log
    public static final int UPLOAD_DATA_TYPE_VISION = 101;//上传底盘截图和相机截图
    public static final int UPLOAD_DATA_TYPE_CHASSIS = 102;//上传底盘log
    public static final int UPLOAD_DATA_TYPE_OTHER = 103;
    public static final int UPLOAD_DATA_TYPE_UNQUALIFIED = 104; //上传底盘、相机截图

    public static final int UNCHECK = -1;

    /**
     * The trailing space is part of the tag string.
     */
    public static final String TAG_NAVI_LOG_REPORT = "tag_navi_log_report ";

    /**
     * Values descend from RANGE_HIGH 10 to RANGE_SUPER_LOW 3. The field is package-private and not
     * final, like most value fields in these enums, so code in this package can change it at
     * runtime.
     */
    public enum LOST_MAX_DISTANCE{
        RANGE_HIGH(10),RANGE_MIDDLE(7),RANGE_LOW(5),RANGE_SUPER_LOW(3);
        int value;
        LOST_MAX_DISTANCE(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
    }

    /**
     * Codes start at 1, so no mode maps to 0.
     */
    public enum WheelControlMode{
        // 锁定轮子
        TYPE_LOCK(1),
        // 释放轮子
        TYPE_RELEASE(2);
        int value;
        WheelControlMode(int value){this.value = value;}
        public int getValue(){return value;}
    }

    /*------------- 地图生成策略 ---------------*/

    public enum CreateMapType {
        STANDARD("standard"),
        VISION_AND_TARGET("visionAndTarget"),
        VISION("vision");
        private String type;
        CreateMapType(String type){this.type=type;}
        public String getType(){return type;}
    }

    public enum TargetType {
        // 无标定点
        TYPE_TARGET_NONE(0),
        // 普通标定点
        TYPE_TARGET_NORMAL(1),
        TYPE_TARGET_QL(2),
        TYPE_TARGET_PD(3);
        int value;
        TargetType(int value){this.value=value;}
        public int getValue(){return value;}
    }

    public enum VisionType {
        // 无视觉
        TYPE_NONE(0),
        // 有视觉
        TYPE_VISION(1);
        int value;
        VisionType(int value){this.value=value;}
        public int getValue(){return value;}
    }
    /**
     * Codes are explicit and not contiguous, with 6 to 10 unused, so store or compare getValue()
     * and never ordinal(). TYPE_VISION_TARGET_NORMAL has ordinal 6 but value 11.
     */
    public enum MapType {
        // 未知
        TYPE_UNKNOWN(0),
        // 无视觉
        TYPE_NORMAL(1),
        // 有视觉
        TYPE_VISION(2),
        //有标定点的图
        TYPE_TARGET_NORMAL(3),
        //有自定义的图
        TYPE_TARGET_CUSTOM(4),
        //有自定义的图--dir
        TYPE_TARGET_CUSTOM_D(5),
        //同时有标定点和视觉的图
        TYPE_VISION_TARGET_NORMAL(11),
        TYPE_VISION_TARGET_QL(12),
        TYPE_VISION_TARGET_PD(13);

        int value;
        MapType(int value){this.value=value;}
        public int getValue(){return value;}
    }

    /**
     * Priorities are not unique: 22 is used for meal go and cruise, 23 for leading go and portal
     * leading. A priority therefore cannot identify a constant, and declaration order is not
     * priority order. Values range from 13 to 25.
     */
    public enum NavigationPriority{
        //开放平台带路去程
        PRIORITY_OPK_LEADING_GO(23),
        //开放平台带路返程
        PRIORITY_OPK_LEADING_BACK(16),
        //开放平台送餐去程
        PRIORITY_OPK_MEAL_GO(22),
        //开放平台送餐返程
        PRIORITY_OPK_MEAL_BACK(19),
        // 巡航
        PRIORITY_OPK_CRUISE(22),
        //开放平台服务机器人去程
        PRIORITY_OPK_SERVICE_GO(21),
        //开放平台服务机器人返程
        PRIORITY_OPK_SERVICE_BACK(18),
        //开放平台传送门带路
        PRIORITY_OPK_PORTAL_LEADING(23),
        //开放平台传送门返程
        PRIORITY_OPK_PORTAL_BACK(17),
        //开放平台传送门去程
        PRIORITY_OPK_PORTAL_GO_FORWARD(15),
        //低电量回充
        PRIORITY_SYSTEM_LOW_BATTERY_CHARGE(24),
        //定时关机优先级
        PRIORITY_SYSTEM_TIMED_SHUT_DOWN(14),
        //视频通话导航优先级
        PRIORITY_VIDEO_CALL_NAVIGATION(13),
        //视频通话遥控优先级
        PRIORITY_VIDEO_CALL_REMOTE_CONTROL(25);

        int priority;
        NavigationPriority(int priority){this.priority = priority;}
        public int getPriority(){return priority;}

    }

    public enum ChassisCameraType {
        // 无相机
        TYPE_NONE(0),
        // 单目相机
        TYPE_MONO(1),
        // 深度相机
        TYPE_DEPTH(2),
        // 顶部红外
        TYPE_TOP_IR(3),
        // 充电红外
        TYPE_CHARGE_IR(4);
        int value;
        ChassisCameraType(int value){this.value=value;}
        public int getValue(){return value;}
    }

    public enum OSType {
        /**默认类型*/
        DEFAULT("default"),
        ROBOTOS("robotos"),
        AGENTOS("agentos");
        
        String value;
        OSType(String value){
            this.value= value;
        }
        public String getValue() {
            return value;
        }
        /**
         * Exact, case-sensitive match on the string value, so "ROBOTOS" or any unknown string
         * returns null. A null argument also returns null rather than throwing, because getValue()
         * is the receiver of equals. Callers must null-check the result.
         */
        public static OSType fromValue(String value) {
            for (OSType type : OSType.values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            // 未匹配到时返回null
            return null;
        }
    }

    /**服务器区域类型*/
    public enum CloudServerZone {
        /**默认类型*/
        DEFAULT("default"),
        /**日服*/
        JP("jp"),
        /**美服*/
        US("us"),
        /**
         * The lone semicolon closes the constant list after the trailing comma, so a new zone is
         * added as one line above it.
         */
        ;
        
        String value;
        CloudServerZone(String value){
            this.value= value;
        }
        public String getValue() {
            return value;
        }
        /**
         * Same rules as OSType.fromValue: "JP" or null gives null, and only "default", "jp" and
         * "us" match.
         */
        public static CloudServerZone fromValue(String value) {
            for (CloudServerZone type : CloudServerZone.values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            // 未匹配到时返回null
            return null;
        }
    }

    /**
     * Values currently equal ordinals, but only getValue() keeps its code if constants are
     * reordered.
     */
    public enum RelocationMode {
        // 强制重定位
        FORCE(0),
        // 手动重定位
        MANUL(1),
        // 激光重定位
        LASER(2),
        // 视觉重定位
        VISION(3),
        // 固定点重定位
        FIXED(4),
        // 指定点重定位
        TARGET(5);
        int value;
        RelocationMode(int value){this.value=value;}
        public int getValue(){return value;}
    }

    /**
     * 跟随模式
     */
    public enum TrackMode {
        // 人脸跟随
        FACE(2),
        // 人体跟随，在前方带路
        BODY_LEAD(4),
        // 人体跟随，在背后跟随
        BODY_FOLLOW(5);
        /**
         * Codes skip 1 and 3, so ordinal and value differ: BODY_LEAD has ordinal 1 but value 4.
         */
        int value;
        TrackMode(int value){this.value=value;}
        public int getValue(){return value;}
    }

    public enum CameraType {
        FORWARD ("forward" ),
        BACKWARD ("backward");
        String value;
        CameraType(String value){this.value=value;}
        public String getValue(){return value;}
    }
    
    public static final String TYPE_ACTION_AUTO_NAVI_CHARGE = "type_action_auto_navi_charge";
    public static final String TYPE_ACTION_NAVI_INSPECTION_FAILURE = "type_action_navi_inspection_failure";
    public static final String TYPE_ACTION_CHARGE_PILE_ESTIMATE_FAILUE = "type_action_charge_pile_estimate_failue";
    public static final String TYPE_ACTION_NAVI_OPEN_RADAR_ERROR = "type_action_navi_open_radar_error";

    /** Robot Elevator State*/
    public enum RobotElevatorState{
        /** 进入电梯完成 */
        ENTER_ELEVATOR_COMPLETE(1),
        /** 出电梯完成 */
        LEAVE_ELEVATOR_COMPLETE(2),
        /** 结束进电梯 */
        END_ENTER_ELEVATOR(3),
        /** 结束出电梯 */
        END_LEAVE_ELEVATOR(4),
        /** 乘梯时候请求保持开门 */
        REQUEST_KEEP_DOOR_OPEN(5);

        /**
         * Unlike most enums here, the code is final and private.
         */
        private final int value;

        RobotElevatorState(int value){
            this.value = value;
        }
        public int getValue(){
            return value;
        }
    }

    /** SnapResult*/
    public enum SnapResult{
        // 拍照成功
        success(0),
        // 命令错误
        cmd_error(1),
        // fileId错误
        file_id_error(2),
        // 保存地址错误
        file_path_error(3);

        int value;
        SnapResult(int value){
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public enum IR_DEVICE {
        MONO(0),
        TOP_IR(1),
        BACK_IR(2),
        STEREO(3);
        int id;

        IR_DEVICE(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }
    public enum DEPTH_DEVICE {
        DEPTH_1(0),
        DEPTH_2(1),
        DEPTH_3(2),
        DEPTH_4(3);
        int id;

        DEPTH_DEVICE(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum RUNNING_ERROR_TYPE {
        TYPE_VISION {
            @Override
            public String getErrorType() {
                return "vision_error";
            }
        },
        TYPE_NAVIGATION {
            @Override
            public String getErrorType() {
                return "navigation_error";
            }
        },
        TYPE_RADAR {
            @Override
            public String getErrorType() {
                return "radar_error";
            }
        },
        TYPE_MULTIPLE_ROBOT {
            @Override
            public String getErrorType() {
                return "multiple_robot_error";
            }
        },
        TYPE_CHARGE {
            @Override
            public String getErrorType() {
                return "charge_error";
            }

            @Override
            public String getErrorMsg(String errorType, Object... error) {
                // Joins error[0] and error[1] with "-": ("x", 3, "low") gives "3-low", and extra
                // arguments are ignored. Fewer than two arguments throws
                // ArrayIndexOutOfBoundsException and a null array throws NullPointerException;
                // both are caught and return UNKNOWN_ERROR.
                try {
                    return error[0] + "-" + error[1];
                } catch (Exception e) {
                    return UNKNOWN_ERROR;
                }
            }
        },
        TYPE_CAN {
            @Override
            public String getErrorType() {
                return "can_error";
            }
        };

        /**
         * Fallback for constants without an override; every constant declared above overrides it.
         */
        public String getErrorType() {
            return "";
        }

        /**
         * Returns its argument unchanged for every constant, since no constant overrides it.
         */
        public String getErrorMsg(String errorMsgType) {
            return errorMsgType;
        }

        /**
         * Default is an empty string; only TYPE_CHARGE builds a message from the extra arguments.
         */
        public String getErrorMsg(String errorType, Object... error) {
            return "";
        }
    }

    /**
     * Bit flags OR-ed into a map's finish state. Each one is a distinct power of two, so (state &
     * flag) tests a single step, and STATE_NO_MAP (0) is the empty mask. STATE_POINT1_SET_DONE is
     * 4 and STATE_POINT2_SET_DONE is 2. The final ints are compile-time constants inlined by
     * callers, so reading them does not initialize this class. Only reading STATE_COMPLETE_MAP
     * runs the ProductInfo checks.
     */
    public static class MAPFINISHSTATE{
        public static final int STATE_NO_MAP=0;//无地图
        public static final int STATE_CREATE_DONE=1;//建图完成
        public static final int STATE_POINT1_SET_DONE=4;//设置点1
        public static final int STATE_POINT2_SET_DONE=2;//设置点2

        public static final int STATE_GATE_ENTER_SET_DONE=8;//设置进门点
        public static final int STATE_GATE_OUTER_SET_DONE=16;//设置出门点
        public static final int STATE_ELEVATOR_CENTER_SET_DONE=32;//电梯门中间点
        /**
         * Evaluated once, when MAPFINISHSTATE is first initialized, and not final, so it never
         * follows later ProductInfo changes but can be reassigned. Checks run in order: an
         * elevator-control product needs only STATE_CREATE_DONE (1); the isDeliveryProduct,
         * isMeissaPlus or isMeissa2 checks need 1|4 = 5; a mini product whose device properties
         * set TOPIR_mini2 or esp32 to "1" needs 1; everything else needs 1|4|2 = 7. A missing
         * property reads as "0", and a mini product with null properties falls through to 7.
         */
        public static int STATE_COMPLETE_MAP = (((ProductInfo.isElevatorCtrlProduct())) ? STATE_CREATE_DONE : ((ProductInfo.isDeliveryProduct()|| ProductInfo.isMeissaPlus()||ProductInfo.isMeissa2()) ? (STATE_CREATE_DONE|STATE_POINT1_SET_DONE):(ProductInfo.isMiniProduct()&& ProductInfo.getDeviceProperties()!=null&&("1".equals(ProductInfo.getDeviceProperties().getProperty("TOPIR_mini2","0"))||"1".equals(ProductInfo.getDeviceProperties().getProperty("esp32","0")))
                ?STATE_CREATE_DONE:
                (STATE_CREATE_DONE|
                        STATE_POINT1_SET_DONE|
                        STATE_POINT2_SET_DONE)))); //完整建图
    }


    public static class MAPCOLOR {
        /**
         * Colors are ARGB ints; the 0xFF top byte makes these fully opaque.
         */
        public static final int UNDETECT = 0xFF567C79;//未探测区域
        public static final int PASS = 0xFFFFFFFF;// 可行区域
        public static final int OBSTACLE = 0xFF1A1A1A;// 障碍点
        public static final int BLOCK = 0xFFFF0033;// 禁行点
        /**
         * Same RGB as OBSTACLE, with alpha 0x80 (128 of 255), about 50% opacity.
         */
        public static final int OBSTACLE_EXPANSION = 0x801A1A1A;// 障碍点扩展显示
        /**
         * Same RGB as BLOCK, at the same 0x80 alpha as OBSTACLE_EXPANSION.
         */
        public static final int BLOCK_EXPANSION = 0x80FF0033;// 禁行点扩展显示
    }

    public static final int TRAY_LIGHT_EFFECT_ALLOFF = 0x0;
    public static final int TRAY_LIGHT_EFFECT_TRAY01OFF = 0x10;
    public static final int TRAY_LIGHT_EFFECT_TRAY01ON = 0x11;
    public static final int TRAY_LIGHT_EFFECT_TRAY02OFF = 0x20;
    public static final int TRAY_LIGHT_EFFECT_TRAY02ON = 0x21;
    public static final int TRAY_LIGHT_EFFECT_TRAY03OFF = 0x30;
    public static final int TRAY_LIGHT_EFFECT_TRAY03ON = 0x31;
    public static final int TRAY_LIGHT_EFFECT_ALLON = 0xFF;

    public static final int ZCB2UARTLED_ALLOFF = 0xDE00;
    public static final int ZCB2UARTLED_YELLOWBREATH = 0xDE13;
    public static final int ZCB2UARTLED_ORANGEBREATH = 0xDE12;

    public static final int ZCB2UARTLED_GREENNORMAL = 0xDE18;
    public static final int ZCB2UARTLED_GREENBREATH = 0xDE10;



    public static final int ZCB2UARTLED_YELLOWNORMAL = 0xDE17;

    public static final int ZCB2UARTLED_REGFLASH = 0xDE21;
    public static final int ZCB2UARTLED_YELLOWFLASH = 0xDE22;
    public static final int ZCB2UARTLED_GREENFLASH = 0xDE28;
    //蓝闪
    public static final int ZCB2UARTLED_BLUEFLASH = 0xDE27;
    public static final int ZCB2UARTLED_BLUENORMAL = 0xDE14;
    public static final int ZCB2UARTLED_BLUEBREATH = 0xDE11;

    // 红灯常亮
    public static final int ZCB2UARTLED_REDNORMAL = 0xDE15;
    // 橙灯常亮
    public static final int ZCB2UARTLED_ORANGENORMAL = 0xDE16;
    //左转
    public static final int ZCB2UARTLED_TURNLEFT = 0xDE20;
    //右转
    public static final int ZCB2UARTLED_TURNRIGHT = 0xDE19;
    //左转向灯闪烁
    public static final int ZCB2UARTLED_LEFTFLASH_RIGHTOFF = 0xDE29;
    //右转向灯闪烁
    public static final int ZCB2UARTLED_LEFTOFF_RIGHTFLASH= 0xDE2A;
    //蓝灯流水正向
    public static final int ZCB2UARTLED_BLUEMETEORFORWARD = 0xDE25;
    //蓝灯流水反向
    public static final int ZCB2UARTLED_BLUEMETEORREVERSE = 0xDE26;
    //蓝灯正向亮
    public static final int ZCB2UARTLED_BLUEFORWARDON= 0xDE23;
    //蓝灯正向灭
    public static final int ZCB2UARTLED_BLUEFORWARDOFF = 0xDE24;

    public static final int TRAY_LED_EFFECT_BLUEFORWARDON = 0x43;
    public static final int TRAY_LED_EFFECT_BLUEFORWARDOFF = 0x44;
    public static final int TRAY_LED_EFFECT_TRAY1 = 0x41;
    public static final int TRAY_LED_EFFECT_TRAY2 = 0x42;
    public static final int TRAY_LED_EFFECT_BLUEMETEORFORWARD = 0x45;
    public static final int TRAY_LED_EFFECT_BLUEMETEORREVERSE = 0x46;

  //托盘灯全亮
  public static final int TRAYLEDS_ALLON = 0x00DFFF;
  //托盘灯全灭
  public static final int TRAYLEDS_ALLOFF = 0x00DF00;
  //托盘灯1号位开
  public static final int TRAYLEDS_TRAY01ON = 0x00DF11;
  //托盘灯1号位关
  public static final int TRAYLEDS_TRAY01OFF = 0x00DF10;
  //托盘灯2号位开
  public static final int TRAYLEDS_TRAY02ON = 0x00DF21;
  //托盘灯2号位关
  public static final int TRAYLEDS_TRAY02OFF = 0x00DF20;
  //托盘灯3号位开
  public static final int TRAYLEDS_TRAY03ON = 0x00DF31;
  //托盘灯3号位关
  public static final int TRAYLEDS_TRAY03OFF = 0x00DF30;


    public static final String UPLOAD_PACKAGE_NAME="com.qualefen.uploadservice";
    public static final String UPLOAD_SERVICE_NAME = "com.qualefen.uploadservice.service.RobotUploadService";//上传service的完整类名
    public static final String UPLOAD_ACTION_NAME ="com.qualefen.uploadservice.SERVICE";//上传service的action，用于隐式启动service
    public static final String UPLOAD_TYPE_TENCENT = "tencent";//腾讯云上传标识
    
    /** The fileType for upload */
    /** 上传人脸相关的图片*/
    public static final int UPLOAD_FILE_TYPE_FACE_GALLERY = 1;
    /** 上传人脸识别成功的照片*/
    public static final int UPLOAD_FILE_TYPE_PICTURE_REPORT = 2;
    /** 上传人脸识别不成功的照片*/
    public static final int UPLOAD_FILE_TYPE_UNQUALIFIED_PICTURE = 3;
    /** 上传视频*/
    public static final int UPLOAD_FILE_TYPE_VIDEO = 4;
    /** 上传抓拍图像*/
    public static final int UPLOAD_FILE_TYPE_SNAPSHOT = 5;
    /** 上传log日志*/
    public static final int UPLOAD_FILE_TYPE_LOG = 6;
    /** 上传orionBase*/
    public static final int UPLOAD_FILE_TYPE_ORIONBASE = 10;
    /** 其他*/
    public static final int UPLOAD_FILE_TYPE_OTHER = 100;
    

    /** 上传动作类型*/
    public static final int UPLOAD_ACTION_TYPE_UPLOAD = 1000; //上传动作
    public static final int UPLOAD_ACTION_TYPE_DOWNLOAD = 1010; //下载动作
    
    //未绑定超时解除
    public static final String UNBIND_NO_CHECK = "unbind_no_check";
    
    /** 时间提醒的参数 */
    public static final String TIME_WARNING_PARAM_NO_NOTIFY_ALWAYS = "isNoNotifyAlways";
    public static final String UNDERLINE = "_";

    /** 一周的毫秒数 */
    public static final long WEEK = 604800000L;
    
    public static final String TYPE_PFD_TOPIR_STATUS = "type_pfd_topir_status"; //pfd得到底部头尾部红外的检测结果
    public static final String TYPE_PFD_RGBD_STATUS = "type_pfd_rgbd_status"; //pfd得到底部rgbd的检测结果
    public static final String TYPE_PFD_MAP_PGM_SET = "type_pfd_map_pgm_set";
    public static final String TYPE_PFD_MAP_PGM_GET = "type_pfd_map_pgm_get";

    public static final String TYPE_FORBIDLINE = "forbidLine";
}
