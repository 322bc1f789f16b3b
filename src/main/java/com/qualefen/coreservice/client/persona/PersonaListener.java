/*
 * Base class that callers extend to receive persona changes. It lazily owns one PersonaDispatcher
 * on the main looper, which parses pushed JSON and calls onPersonaChanged. onRegistered and
 * onUnRegistered are optional hooks that PersonaApi calls after successful remote calls.
 */
package com.qualefen.coreservice.client.persona;

import com.qualefen.coreservice.client.actionbean.PersonaBean;
import com.qualefen.coreservice.client.messagedispatcher.PersonaDispatcher;

/**
 * 人设变更监听器
 */
public abstract class PersonaListener {
    private PersonaDispatcher mDispatcher;

    /**
     * 人设变更回调
     *
     * @param persona 新人设
     */
    public abstract void onPersonaChanged(PersonaBean persona);

    /**
     * Listener注册成功回调
     */
    public void onRegistered() {
    }

    /**
     * Listener注销回调
     */
    public void onUnRegistered() {
    }

    /**
     * 获取分发器
     *
     * @return PersonaDispatcher
     */
    public PersonaDispatcher getDispatcher() {
        // Creating it once and reusing it lets register and unregister hand the service the same
        // binder.
        if (mDispatcher == null) {
            mDispatcher = new PersonaDispatcher(this);
        }
        return mDispatcher;
    }
}
