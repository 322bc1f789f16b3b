/*
 * Base class for the speech callbacks passed to SkillApi.registerCallBack. It extends the
 * ISkillCallback binder stub, so the remote service invokes it across IPC. Subclasses must
 * implement onStart, onStop, onQueryEnded, onSpeechParResult and onVolumeChange; the other
 * callbacks default to doing nothing, and onGetMultipleModeInfos returns null.
 */
package com.qualefen.coreservice.client.speech;

import android.os.RemoteException;

import com.qualefen.coreservice.ISkillCallback;

public abstract class SkillCallback extends ISkillCallback.Stub {
    @Override
    public abstract void onStart() throws RemoteException;

    @Override
    public abstract void onStop() throws RemoteException;

    @Override
    public abstract void onQueryEnded(int status) throws RemoteException;

    @Override
    public abstract void onSpeechParResult(String result) throws RemoteException;

    @Override
    public void onSpeechStreamData(String data) throws RemoteException {
    }

    @Override
    public abstract void onVolumeChange(int volume) throws RemoteException;

    @Override
    public void onVadMuteTime(int vadMuteTime) throws RemoteException {
    }

    @Override
    public String onGetMultipleModeInfos(int index) throws RemoteException {
        return null;
    }

    @Override
    public void onError(String sid, int code, String message) throws RemoteException {

    }

    @Override
    public void onQueryAsrResult(String asrResult) throws RemoteException {

    }
}
