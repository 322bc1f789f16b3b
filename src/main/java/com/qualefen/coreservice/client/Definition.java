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
}
