/*
 * Receives persona-change events from the remote service as JSON on a binder thread and hands them
 * to a PersonaListener on a chosen Looper, which is the main looper by default. The binder-side
 * method only drops empty input and posts a runnable. Gson parsing and the listener call both
 * happen inside that runnable, so listener code always runs on the handler's thread. JSON that
 * fails to parse is logged and dropped.
 */
package com.qualefen.coreservice.client.messagedispatcher;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.coreservice.client.actionbean.PersonaBean;
import com.qualefen.coreservice.client.persona.PersonaListener;
import com.qualefen.coreservice.listener.IPersonaListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 人设变更回调分发器
 *
 * 默认在主线程中回调
 */
public class PersonaDispatcher extends IPersonaListener.Stub {
    private static final String TAG = "PersonaDispatcher";

    private PersonaListener mListener;
    private Handler mHandler;
    /**
     * All parsing happens inside runnables posted to mHandler, so with one looper these parses
     * never overlap.
     */
    private Gson mGson = new Gson();

    public PersonaDispatcher(Looper looper, PersonaListener listener) {
        mHandler = new Handler(looper);
        mListener = listener;
        Log.d(TAG, "PersonaDispatcher created with looper: " + looper);
    }

    public PersonaDispatcher(PersonaListener listener) {
        // PersonaListener.getDispatcher uses this constructor, so listeners obtained that way are
        // called back on the main thread.
        this(Looper.getMainLooper(), listener);
    }

    @Override
    public void onPersonaChanged(final String personaJson) throws RemoteException {
        Log.d(TAG, "onPersonaChanged: json=" + personaJson);

        // A null or empty string returns here before anything is posted, so the listener never
        // hears about it.
        if (TextUtils.isEmpty(personaJson)) {
            Log.w(TAG, "onPersonaChanged: personaJson is empty");
            return;
        }

        // 在指定的 Handler 线程中回调
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    PersonaBean persona = mGson.fromJson(personaJson, PersonaBean.class);

                    // A JSON literal null parses to a null PersonaBean, which ends up here and is
                    // only logged.
                    if (persona != null && mListener != null) {
                        mListener.onPersonaChanged(persona);
                    } else {
                        Log.w(TAG, "onPersonaChanged: persona or listener is null");
                    }
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "onPersonaChanged: failed to parse json", e);
                }
            }
        });
    }
}
