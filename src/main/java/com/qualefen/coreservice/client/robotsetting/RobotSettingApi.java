/*
 * A lazily created singleton for reading, writing and watching robot settings held by a remote
 * service, reached through binder-pool code 4. Values travel as strings, and the int and float
 * accessors convert through getRobotString and setRobotString. When the key is empty, mApi is
 * unset or the remote call throws, calls do nothing or return false, an empty string or 0.
 * onConnect also reads two settings to set OrionBase's domain environment. Listener registration
 * merges keys into one dispatcher per listener, using the handler thread's looper when one exists.
 */
package com.qualefen.coreservice.client.robotsetting;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.base.OrionBase;
import com.qualefen.coreservice.IRobotBinderPool;
import com.qualefen.coreservice.IRobotSettingApi;
import com.qualefen.coreservice.client.BaseSubApi;
import com.qualefen.coreservice.client.ProductInfo;
import com.qualefen.coreservice.client.messagedispatcher.RobotSettingDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RobotSettingApi extends BaseSubApi {
    public static final String TAG = RobotSettingApi.class.getSimpleName();

    private static RobotSettingApi instance;

    private IRobotSettingApi mApi;

    private RobotSettingApi() {
        // registerRobotSettingListener later uses mHandlerThread's looper when it is non-null.
        startNewThread(TAG);
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized RobotSettingApi getInstance() {
        if (instance == null) {
            instance = new RobotSettingApi();
        }

        return instance;
    }

    @Override
    public void onConnect(IRobotBinderPool binderPool, Context context) {
        Log.i(TAG, "on connect");
        try {
            // If the query throws, mApi keeps its prior value. The reads below then return an
            // empty string and 0 when mApi is null.
            mApi = IRobotSettingApi.Stub.asInterface(binderPool.queryBinder(4, null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        //根据服务器区域和系统环境设置base的域名环境
        String zone = RobotSettingApi.getInstance().getRobotString("robot_settings_cloud_server_zone");
        // The flag is true only when the setting parses to exactly 1. A missing or non-numeric
        // value becomes 0 and gives false.
        OrionBase.setDomainEnv(ProductInfo.isOverSea(), zone,
                RobotSettingApi.getInstance().getRobotInt("robot_setting_system_environment") == 1);
    }

    /**
     * 通过key判断是否存在机器配置
     *
     *
     * @param key 设置名
     * @return boolean
     */
    public boolean containsRobotConfig(String key) {
        if (!TextUtils.isEmpty(key) && mApi != null) {
            try {
                return mApi.containsRobotConfig(key);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 通过key判断是否存在机器设置
     *
     *
     * @param key 设置名
     * @return boolean
     */
    public boolean hasRobotSetting(String key) {
        if (!TextUtils.isEmpty(key) && mApi != null) {
            try {
                return mApi.hasRobotSetting(key);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取int类型的机器配置
     *
     * @param key 机器人配置名
     * @return int 数值
     */
    public int getRobotInt(String key) {
        // For example, "12" becomes 12, while an empty string, "abc" and "1.5" all stay 0, since
        // parseInt rejects decimals and the exception is swallowed.
        int result = 0;
        String value = getRobotString(key);
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * 获取float类型的机器设置
     *
     * @param key 机器人设置名
     * @return float 数值
     */
    public float getRobotFloat(String key) {
        // For example, "1.5" becomes 1.5f, and an empty string leaves 0 after the stack trace is
        // printed.
        float result = 0;
        String value = getRobotString(key);
        try {
            result = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取string类型的机器设置
     *
     * @param key 机器人设置名
     * @return String 字符串
     */
    public String getRobotString(String key) {
        if (!TextUtils.isEmpty(key) && mApi != null) {
            try {
                String result = mApi.getRobotSetting(key);
                // A null result from the service becomes "". Numeric getters
                // therefore fall back to 0.
                return result == null ? "" : result;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 设置int类型的设置
     *
     * @param key 机器人配置名
     */
    public void setRobotInt(String key, int value) {
        // For example, 3 is stored as "3", and reading it back with getRobotFloat gives 3.0f.
        setRobotString(key, String.valueOf(value));
    }

    /**
     * 设置float类型的机器配置
     *
     * @param key 机器人配置名
     */
    public void setRobotFloat(String key, float value) {
        setRobotString(key, String.valueOf(value));
    }

    /**
     * 设置String类型的机器设置
     *
     * @param key 机器人配置名
     */
    public void setRobotString(String key, String value) {
        // The value is forwarded unchanged, including null. An empty key or a missing connection
        // makes this a no-op.
        if (!TextUtils.isEmpty(key) && mApi != null) {
            try {
                mApi.setRobotSetting(key, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 监听配置的变化
     *
     * @param listener 监听器
     */
    public void registerRobotSettingListener(RobotSettingListener listener, String... key) {
        // At least one key is required; with none, nothing is registered and the listener is not
        // updated.
        if (listener == null || key.length == 0 || mApi == null) return;
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and old keys may be appended.
        List<String> keyList = new ArrayList<>(Arrays.asList(key));
        try {
            RobotSettingDispatcher dispatcher;
            // Re-registering keeps the existing dispatcher and sends the union of keys. For
            // example, old keys a and b with new keys b and c give the list b, c, a.
            if (listener.getDispatcher() != null) {// 合并已注册的key
                dispatcher = listener.getDispatcher();
                for (String oldKey : listener.getKeyList()) {
                    if (!keyList.contains(oldKey)) {
                        keyList.add(oldKey);
                    }
                }
            } else {
                // A first registration gets a new dispatcher, tied to the handler thread's looper
                // when one exists.
                if (mHandlerThread == null) {
                    dispatcher = mMessageDispatcher.obtainRobotSettingDispatcher(listener);
                } else {
                    dispatcher = mMessageDispatcher.obtainRobotSettingDispatcher(mHandlerThread.getLooper(), listener);
                }
            }
            // The listener stores the dispatcher and merged keys before the remote call, so it
            // keeps them even if that call throws.
            listener.onRegistered(dispatcher, keyList);
            mApi.registerRobotSettingListener(keyList, dispatcher);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消监听设置的变化
     *
     * @param listener 监听器
     */
    public void unRegisterRobotSettingListener(RobotSettingListener listener) {
        // A listener without a dispatcher was never registered, so there is nothing to remove.
        if (listener == null || listener.getDispatcher() == null || mApi == null) return;
        try {
            mApi.unregisterRobotSettingListener(listener.getDispatcher());
            // onUnRegistered runs only after the remote call returns without throwing.
            listener.onUnRegistered();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
