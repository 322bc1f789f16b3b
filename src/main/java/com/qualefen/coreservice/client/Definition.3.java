package com.qualefen.coreservice.client;

/**
 * core service 的数据定义
 *
 */
public class Definition {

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

}
