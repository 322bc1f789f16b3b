package com.qualefen.coreservice.client;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SettingsUtil {
    private static final String TAG = SettingsUtil.class.getSimpleName();
    private static final String AUTHORITY = "settings";
    private static final String TABLE = "global";
    private static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);
    /**
     * Holds only the observer from the most recent register call. unregisterSettingsListener acts
     * on every observer kept in registeredObservers.
     */
    private static MyContentObserver myContentObserver;
    /**
     * Shared by every caller in the process, this list grows by one per registered name and is
     * emptied only by unregisterSettingsListener. Registering the same name twice adds two
     * observers, and both fire on each change.
     */
    private static final List<MyContentObserver> registeredObservers = new ArrayList<>();

    /**
     * These package names are matched exactly against Context.getPackageName() in checkPermission;
     * a package absent from ACCEPT_PACKAGE_LIST cannot write through this class.
     */
    private static final String CORE_SERVICE = "com.qualefen.coreservice";
    private static final String HOME = "com.qualefen.home";
    private static final String FIRST_CONFIG = "com.qualefen.firstconfig";
    private static final String MODULE_APP = "com.qualefen.moduleapp";
    private static final String MAP_TOOL = "com.qualefen.maptool";

    // Packages allowed to write settings through this class
    private static final List<String> ACCEPT_PACKAGE_LIST = Collections.unmodifiableList(
            Arrays.asList(CORE_SERVICE, HOME, FIRST_CONFIG, MODULE_APP, MAP_TOOL)
    );

    /**
     * With SOURCE retention the marker is discarded at compile time, so nothing checks at runtime
     * that a name passed to these methods is one of the constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RobotSettingKey {

    }

    /**
     * These are key names in the global table. Several stored strings differ from their constant
     * names, so callers should pass the constant rather than a hand-written string.
     */
    public static final String ROBOT_SETTING_RUNNING_TEST =
            "com.android.runningtest";
    public static final String ROBOT_PREVENT_COLLISION =
            "robot_prevent_collision";
    public static final String ROBOT_SETTING_ORION_FACTORY_MMI =
            "com.android.orionfactorymmi";
    public static final String ROBOT_SETTING_OPK_INSTALL_LIST =
            "robot_setting_opk_install_list";
    public static final String ROBOT_SETTING_GUIDE_ANGULAR_SPEED =
            "robot_setting_guide_angular_speed";
    public static final String ROBOT_SETTING_GUIDE_LINEAR_SPEED =
            "robot_setting_guide_linear_speed";
    public static final String ROBOT_SETTING_LEAD_ANGULAR_SPEED =
            "robot_setting_lead_angular_speed";
    public static final String ROBOT_SETTING_LEAD_LINEAR_SPEED =
            "robot_setting_lead_linear_speed";

    public static final String ROBOT_SETTING_NAV_ANGULAR_SPEED =
            "robot_setting_nav_angular_speed";
    public static final String ROBOT_SETTING_NAV_LINEAR_SPEED =
            "robot_setting_nav_linear_speed";
    public static final String ROBOT_SETTING_GREET_ANGULAR_SPEED =
            "robot_setting_greet_angular_speed";
    public static final String ROBOT_SETTING_GREET_LINEAR_SPEED =
            "robot_setting_greet_linear_speed";

    public static final String ROBOT_SETTING_TTS_LANG =
            "robot_setting_tts_lang";

    public static final String ROBOT_SETTING_ASR_LANG =
            "robot_setting_asr_lang";

    public static final String ROBOT_SETTING_MULTI_MODEL_INT =
            "robot_setting_multi_model";
    public static final String ROBOT_SETTING_CRUISE_ANGULAR_SPEED =
            "robot_setting_cruise_angular_speed";
    public static final String ROBOT_SETTING_CRUISE_LINEAR_SPEED =
            "robot_setting_cruise_linear_speed";
    public static final String ROBOT_SETTING_HOME_LAUNCHER_COMPONENT =
            "robot_setting_home_launcher_component";
    public static final String ROBOT_SETTING_WAKE_ANSWER_INT =
            "robot_setting_wake_answer";
    public static final String ROBOT_SETTING_VAD_END_INT =
            "robot_setting_vad_end";
    public static final String ROBOT_SETTING_SPOKE_MAN_INT =
            "robot_setting_spoke_man";
    public static final String ROBOT_SETTING_SPEECH_RATE_INT =
            "robot_setting_speech_rate";
    public static final String ROBOT_SETTING_SPEECH_PIT_INT =
            "robot_setting_speech_pit";
    public static final String ROBOT_SETTING_POWERON_SWITCH =
            "robot_setting_poweron_switch";
    public static final String ROBOT_SETTING_POWERON_TIMER =
            "robot_setting_poweron_time";
    public static final String ROBOT_SETTING_SHUTDOWN_SWITCH =
            "robot_setting_shutdown_switch";
    public static final String ROBOT_SETTING_SHUTDOWN_TIMER =
            "robot_setting_shutdown_time";
    public static final String ROBOT_SETTING_SHUTDOWN_TIMER_DEF =
            "robot_setting_shutdown_time_def";
    public static final String ROBOT_SETTING_IS_AUTO_LANG =
            "robot_setting_is_auto_lang";
    public static final String ROBOT_SETTINGS_HCUSB_ENABLE =
            "robot_settings_hcusb_enable";
    public static final String ROBOT_SOUND_TYPE =
            "robot_sound_type";
    public static final String ROBOT_SHIPPING_MODE =
            "robot_setting_shipping_mode";
    public static final String ROBOT_SMALL_ACTION =
            "robot_samll_action";
    public static final String ROBOT_SETTING_OTA_UPDATE_INT =
            "robot_setting_ota_update";
    public static final String ROBOT_SETTING_CURRENT_CHARACTER =
            "robot_setting_current_character";
    public static final String ROBOT_SETTING_SITU_SERVICE_STATUS =
            "robot_setting_situ_service_status";
    public static final String ROBOT_SETTING_WAITING_TIME =
            "robot_setting_waiting_time";
    public static final String ROBOT_SETTING_SYSTEM_ENV =
            "robot_setting_system_environment";
    public static final String ROBOT_SETTING_CHASSIS_MULTI_ID =
            "robot_setting_chassis_multi_id";
    public static final String ROBOT_SETTING_CHARGING_CHAT =
            "robot_usable_when_charging";
    public static final String ROBOT_FOCUS_FOLLOW_ANGLE =
            "robot_focus_follow_angle";
    public static final String ROBOT_OBSTACLES_AVOID =
            "robot_obstacles_avoid";
    public static final String ROBOT_CHECK_CLIFF =
            "robot_check_cliff";


    public static final String ROBOT_SETTING_SOUND_ANGEL_CENTER_FLOAT =
            "robot_setting_sound_angel_center";
    public static final String ROBOT_SETTING_SOUND_ANGEL_RANGE_FLOAT =
            "robot_setting_sound_angel_range";

    public static final String ROBOT_SETTING_AUTO_CHARGE_INT =
            "robot_setting_auto_charge";
    public static final String ROBOT_SETTING_OPK_INFO =
            "robot_setting_opk_info";
    public static final String ROBOT_SETTING_CHARGING_ENVIRONMENT =
            "robot_settings_charging_environment";

    public static final String ROBOT_SETTING_INSPECTION_RESULT =
            "robot_setting_inspection_result";

    public static final String ROBOT_SETTING_PLATFORM_NAME =
            "robot_setting_platform_name";

    public static final String ROBOT_SETTING_SPEECH_VOLUME_INT =
            "robot_setting_speech_volume";

    public static final String ROBOT_SETTING_SPEECH_SPEED_INT =
            "robot_setting_speech_speed";

    public static final String ROBOT_SETTING_AUTO_BACK_RECEPTION =
            "robot_auto_back_reception";

    public static final String ROBOT_SETTING_LANGS_RANGE =
            "robot_setting_langs_range";

    public static final String ROBOT_SETTING_VOICE_SUPPORT_MULTILINGUAL =
            "robot_setting_voice_support_multilingual";
    public static final String ROBOT_SETTINGS_OTA_INSTALLING_OS =
            "ota_installing_os";

    public static final String ROBOT_SETTING_BAD_NETWORK_INT =
            "robot_setting_bad_network";

    public static final String ROBOT_SETTING_INSPECT_FAIL_AUTO_REBOOT =
            "robot_setting_inspect_fail_auto_reboot";

    /**
     * Defaults exposed for callers. Nothing in this class applies them; the getters fall back only
     * to the def argument they receive.
     */
    public static final float ROBOT_SETTING_DEFAULT_GREET_LINEAR_SPEED = 0.3f;
    public static final float ROBOT_SETTING_DEFAULT_FOLLOW_LINEAR_SPEED = 1.0f;
    public static final float ROBOT_SETTING_DEFAULT_FOLLOW_ANGULAR_SPEED = 1.2f;
    public static final float ROBOT_SETTING_DEFAULT_LINEAR_SPEED = 0.7f;
    public static final float ROBOT_SETTING_DEFAULT_ANGULAR_SPEED = 1.2f;
    public static final double ROBOT_SETTING_FOLLOW_DISTANCE_TO_PERSON_MIN = 0.6d;
    public static final double ROBOT_SETTING_FOLLOW_DISTANCE_TO_PERSON = 1.0d;

    public static Uri getUriFor(@RobotSettingKey String name) {
        return getUriFor(CONTENT_URI, name);
    }

    private static Uri getUriFor(Uri contentUri, @RobotSettingKey String name) {
        return Uri.withAppendedPath(contentUri, name);
    }

    /**
     * Returns false in three cases: the package check fails, the provider reports failure, or the
     * write throws. A thrown exception, such as a SecurityException when the app lacks the
     * platform's write permission, is printed and swallowed rather than rethrown.
     */
    public static boolean putInt(Context context, @RobotSettingKey String name, int value) {
        boolean result = false;
        // The check runs before any resolver access, so a rejected caller causes no provider
        // traffic at all.
        if (!checkPermission(context)) {
            Log.e(TAG, "Permission deny");
            return result;
        }
        try {
            result = Settings.Global.putInt(context.getContentResolver(), name, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Throws SettingNotFoundException when the key is absent or its stored string does not parse
     * as an int.
     */
    public static int getInt(Context context, @RobotSettingKey String name)
            throws Settings.SettingNotFoundException {
        return Settings.Global.getInt(context.getContentResolver(), name);
    }

    /**
     * Returns def when the key is absent or its value does not parse as an int, so a missing key
     * and a malformed value look the same to the caller.
     */
    public static int getInt(Context context, @RobotSettingKey String name, int def) {
        return Settings.Global.getInt(context.getContentResolver(), name, def);
    }

    /**
     * Follows the same gate-then-write pattern as putInt and has the same false-on-failure result.
     */
    public static boolean putLong(Context context, @RobotSettingKey String name, long value) {
        boolean result = false;
        if (!checkPermission(context)) {
            Log.e(TAG, "Permission deny");
            return result;
        }
        try {
            result = Settings.Global.putLong(context.getContentResolver(), name, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Throws SettingNotFoundException when the key is absent or not a valid long.
     */
    public static long getLong(Context context, @RobotSettingKey String name)
            throws Settings.SettingNotFoundException {
        return Settings.Global.getLong(context.getContentResolver(), name);
    }

    public static long getLong(Context context, @RobotSettingKey String name, long def) {
        return Settings.Global.getLong(context.getContentResolver(), name, def);
    }

    /**
     * Follows the same gate-then-write pattern as putInt; the float is stored as its string form
     * in the global table.
     */
    public static boolean putFloat(Context context, @RobotSettingKey String name, float value) {
        boolean result = false;
        if (!checkPermission(context)) {
            Log.e(TAG, "Permission deny");
            return result;
        }
        try {
            result = Settings.Global.putFloat(context.getContentResolver(), name, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Throws SettingNotFoundException when the key is absent or not a valid float.
     */
    public static float getFloat(Context context, @RobotSettingKey String name)
            throws Settings.SettingNotFoundException {
        return Settings.Global.getFloat(context.getContentResolver(), name);
    }

    /**
     * Falls back to def for a missing key or a malformed value.
     */
    public static float getFloat(Context context, @RobotSettingKey String name, float def) {
        return Settings.Global.getFloat(context.getContentResolver(), name, def);
    }

    /**
     * Follows the same gate and exception handling as the other put methods.
     */
    public static boolean putString(Context context, @RobotSettingKey String name, String value) {
        boolean result = false;
        if (!checkPermission(context)) {
            Log.e(TAG, "Permission deny");
            return result;
        }
        try {
            result = Settings.Global.putString(context.getContentResolver(), name, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Has no default overload and returns null when the key is not set, so callers must handle
     * null.
     */
    public static String getString(Context context, @RobotSettingKey String name) {
        return Settings.Global.getString(context.getContentResolver(), name);
    }

    /**
     * Checks only the package name reported by the given context against the allow list. It is not
     * an Android permission check; the platform still enforces its own write permission, and its
     * refusal surfaces as a caught exception in the put methods.
     */
    private static boolean checkPermission(Context context) {
        return ACCEPT_PACKAGE_LIST.contains(context.getPackageName());
    }

    /**
     * 注册多个Uri对应的Observer
     * @param context 上下文
     * @param nameList Uri列表
     * @param settingsListener Setting变化的回调接口
     */
    public static void registerSettingsListener(Context context, List<String> nameList
            ,final SettingsListener settingsListener){
        // Each name gets its own observer. Each call replaces the static field, and every
        // observer is kept for unregistering. An empty list registers
        // nothing, and a null list throws.
        Iterator<String> iterator = nameList.iterator();
        // Names are registered in list order, so after the loop myContentObserver holds the
        // observer for the last name.
        while (iterator.hasNext()){
            registerSettingsListener(context,iterator.next(), settingsListener);
        }

    }

    /**
     * 注册监听Setting变化的方法
     * @param context 上下文
     * @param name uri路径
     * @param settingsListener setting变化的回调接口
     */
    public static void registerSettingsListener(Context context, String name, final SettingsListener settingsListener) {
        // Overwrites the observer from any earlier call, which leaves the static field pointing at
        // the newest observer only.
        myContentObserver = new MyContentObserver(settingsListener);
        // The observer goes into the list before it is registered, so unregisterSettingsListener
        // reaches it even if registration throws.
        registeredObservers.add(myContentObserver);

        // With notifyForDescendants set to true, changes to URIs below the key path also trigger
        // this observer. The listener then receives the last segment of that deeper URI, not the
        // key name.
        context.getContentResolver().registerContentObserver(getUriFor(name), true,
                myContentObserver);
    }

    /**
     * 取消注册onChange回调
     *
     * @param context
     */
    public static void unregisterSettingsListener(Context context) {
        // Every registered observer is unregistered and the list is cleared afterwards.
        for (MyContentObserver observer : registeredObservers) {
            // Each observer is removed from the same content resolver type it was registered with;
            // the context given here must reach the same process resolver.
            context.getContentResolver().unregisterContentObserver(observer);
        }
        // Clearing after the loop instead of removing inside it avoids modifying the list while
        // iterating it. It also resets the list, so a later register call starts from empty.
        registeredObservers.clear();
    }


    /**
     * Bridges platform change notifications to a SettingsListener, handing over only the key
     * segment of the changed URI.
     */
    private static class MyContentObserver extends ContentObserver {
        private final SettingsListener settingsListener;

        /**
         * Creates a content observer that runs on a new Handler.
         *
         * @param settingsListener The listener notified on setting changes.
         */
        public MyContentObserver(SettingsListener settingsListener) {
            // The no-argument Handler binds to the Looper of the thread that constructs it.
            // Registration must therefore happen on a thread with a Looper, and onChange callbacks
            // arrive on that thread.
            super(new Handler());
            this.settingsListener = settingsListener;
        }


        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String lastPathSegment = uri.getLastPathSegment();
            // A null listener passed at registration only fails here, when the first change
            // arrives, as a NullPointerException.
            settingsListener.onChange(selfChange, lastPathSegment);
            Log.d(TAG, "CoreService SettingUtil onChange:" + lastPathSegment + " changed");
        }
    }

    /**
     * Implementations receive selfChange as reported by the platform, plus the changed key name
     * taken from the URI's last segment.
     */
    public interface SettingsListener {
        void onChange(boolean selfChange, String lastPathSegment);
    }

}
