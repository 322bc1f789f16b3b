package com.qualefen.coreservice.client;

/**
 * Holds constants and enums only. Most enums carry an explicit code in a field, and that code, not
 * ordinal(), is the value to pass on.
 */
public class Definition {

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
