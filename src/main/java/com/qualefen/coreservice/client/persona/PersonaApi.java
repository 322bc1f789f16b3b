/*
 * A client singleton that reaches the persona service through a binder taken from the pool, and
 * offers persona query, switch, reset and change-listener registration. onConnect must succeed
 * first. Until mApi is stored, checkApiConnected makes every call log an error and return null,
 * false or nothing. Personas cross the binder as JSON strings, written with Gson on set and parsed
 * on get. Pushed changes arrive through each listener's PersonaDispatcher. Remote and parse
 * failures are logged and turned into null or false instead of being thrown.
 */
package com.qualefen.coreservice.client.persona;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.coreservice.IPersonaApi;
import com.qualefen.coreservice.IRobotBinderPool;
import com.qualefen.coreservice.client.BaseSubApi;
import com.qualefen.coreservice.client.actionbean.PersonaBean;
import com.qualefen.coreservice.client.messagedispatcher.PersonaDispatcher;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 人设系统API
 *
 * 提供人设查询、切换、重置功能
 */
public class PersonaApi extends BaseSubApi {
    private static final String TAG = "PersonaApi";

    /**
     * Stays null until onConnect gets a non-null binder, and every public call checks it first.
     */
    private IPersonaApi mApi;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PersonaApi sInstance = new PersonaApi();
    private final Gson mGson = new Gson();

    private PersonaApi() {
        // Private constructor for singleton
    }

    public static PersonaApi getInstance() {
        return sInstance;
    }

    @Override
    public void onConnect(IRobotBinderPool binderPool, Context mContext) {
        Log.i(TAG, "onConnect");
        if (binderPool != null) {
            try {
                // Pool code 14 selects the persona binder. A null binder or a RemoteException
                // leaves mApi at its previous value, which is null on first connect.
                IBinder binder = binderPool.queryBinder(14, null);
                if (binder != null) {
                    mApi = IPersonaApi.Stub.asInterface(binder);
                    Log.i(TAG, "onConnect: PersonaApi connected");
                } else {
                    Log.e(TAG, "onConnect: binder is null");
                }
            } catch (RemoteException e) {
                Log.e(TAG, "onConnect: failed", e);
            }
        } else {
            Log.e(TAG, "onConnect: pool is null");
        }
    }

    /**
     * 获取当前人设
     *
     * @return PersonaBean 当前人设，失败返回null
     */
    public PersonaBean getCurrentPersona() {
        Log.d(TAG, "getCurrentPersona");

        // When not connected this returns null, which is the same result as having no persona.
        if (!checkApiConnected()) {
            return null;
        }

        try {
            String json = mApi.getCurrentPersona();
            // A null or empty reply means the service has no current persona.
            if (!TextUtils.isEmpty(json)) {
                // A JSON literal null yields a null persona, which is returned as is.
                PersonaBean persona = mGson.fromJson(json, PersonaBean.class);
                Log.d(TAG, "getCurrentPersona: success, name=" +
                    (persona != null ? persona.getName() : "null"));
                return persona;
            } else {
                Log.w(TAG, "getCurrentPersona: no persona found");
                return null;
            }
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "getCurrentPersona: failed to parse json", e);
            return null;
        } catch (RemoteException e) {
            Log.e(TAG, "getCurrentPersona: failed", e);
            return null;
        }
    }

    /**
     * 设置人设
     *
     * @param persona 要设置的人设
     * @return true: 切换成功, false: 切换失败
     */
    public boolean setPersona(PersonaBean persona) {
        Log.d(TAG, "setPersona: " + (persona != null ? persona.getName() : "null"));

        // The connection is checked before the null argument, so when both fail only the
        // not-connected error is logged.
        if (!checkApiConnected()) {
            return false;
        }

        if (persona == null) {
            Log.e(TAG, "setPersona: persona is null");
            return false;
        }

        try {
            // The whole bean is sent as JSON, and the service's boolean answer is returned
            // unchanged.
            String json = mGson.toJson(persona);
            boolean result = mApi.setPersona(json);
            if (result) {
                Log.i(TAG, "setPersona: success");
            } else {
                Log.e(TAG, "setPersona: failed");
            }
            return result;
        } catch (RemoteException e) {
            Log.e(TAG, "setPersona: failed", e);
            return false;
        }
    }

    /**
     * 重置为默认人设
     *
     * @return true: 重置成功, false: 重置失败
     */
    public boolean resetToDefault() {
        Log.d(TAG, "resetToDefault");

        if (!checkApiConnected()) {
            return false;
        }

        try {
            // No JSON is involved here; the service picks the default persona itself.
            boolean result = mApi.resetToDefault();
            if (result) {
                Log.i(TAG, "resetToDefault: success");
            } else {
                Log.e(TAG, "resetToDefault: failed");
            }
            return result;
        } catch (RemoteException e) {
            Log.e(TAG, "resetToDefault: failed", e);
            return false;
        }
    }

    /**
     * 注册人设变更监听器
     *
     * @param listener 监听器
     */
    public void registerPersonaListener(PersonaListener listener) {
        Log.d(TAG, "registerPersonaListener");

        if (!checkApiConnected()) {
            return;
        }

        if (listener == null) {
            Log.e(TAG, "registerPersonaListener: listener is null");
            return;
        }

        try {
            // getDispatcher creates the dispatcher once and caches it, so registering and later
            // unregistering one listener give the service the same binder object.
            PersonaDispatcher dispatcher = listener.getDispatcher();
            mApi.registerPersonaListener(dispatcher);
            Log.i(TAG, "registerPersonaListener: success");
            // onRegistered runs only after the remote call returns without throwing.
            listener.onRegistered();
        } catch (RemoteException e) {
            Log.e(TAG, "registerPersonaListener: failed", e);
        }
    }

    /**
     * 注销人设变更监听器
     *
     * @param listener 监听器
     */
    public void unregisterPersonaListener(PersonaListener listener) {
        Log.d(TAG, "unregisterPersonaListener");

        if (!checkApiConnected()) {
            return;
        }

        if (listener == null) {
            Log.e(TAG, "unregisterPersonaListener: listener is null");
            return;
        }

        try {
            PersonaDispatcher dispatcher = listener.getDispatcher();
            mApi.unregisterPersonaListener(dispatcher);
            Log.i(TAG, "unregisterPersonaListener: success");
            // As with registration, onUnRegistered runs only when the remote call did not throw.
            listener.onUnRegistered();
        } catch (RemoteException e) {
            Log.e(TAG, "unregisterPersonaListener: failed", e);
        }
    }

    /**
     * 检查API是否已连接
     *
     * @return true: 已连接, false: 未连接
     */
    private boolean checkApiConnected() {
        // Every public method except onConnect calls this first.
        if (mApi == null) {
            Log.e(TAG, "API not connected, please connect SystemApi first");
            return false;
        }
        return true;
    }
}
