/*
 * Wraps a bound remote ISkill speech service so client code can play TTS text, tones and music,
 * steer speech recognition, manage custom wake-up words, and relay app lifecycle and NLP data.
 * connectApi configures OrionBase's domain environment from robot settings and starts it. It then
 * binds to one of two explicit SpeechService components, chosen by the OS-type setting. The shared
 * ServiceConnection stores the binder in mSkill and sets mIsServiceConnected before notifying
 * listeners. Nearly every other method forwards to mSkill and catches RemoteException, then logs
 * it or returns a per-method fallback (null, false, -1, true or "error"). Many calls also report
 * themselves through OrionBase.logApi, with parameters serialized by getParamJsonObjectString.
 */
package com.qualefen.coreservice.client.speech;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.base.OrionBase;
import com.qualefen.coreservice.ISkill;
import com.qualefen.coreservice.client.ApiListener;
import com.qualefen.coreservice.client.BaseApi;
import com.qualefen.coreservice.client.Definition;
import com.qualefen.coreservice.client.IntentUtil;
import com.qualefen.coreservice.client.ProductInfo;
import com.qualefen.coreservice.client.RobotSettings;
import com.qualefen.coreservice.client.listener.TextListener;
import com.qualefen.coreservice.client.listener.ToneListener;
import com.qualefen.coreservice.client.messagedispatcher.TextDispatcher;
import com.qualefen.coreservice.client.messagedispatcher.ToneDispatcher;
import com.qualefen.coreservice.client.robotsetting.RobotSettingApi;
import com.qualefen.coreservice.client.speech.entity.LangJson;
import com.qualefen.coreservice.client.speech.entity.TTSEntity;
import com.qualefen.coreservice.config.SceneEntity;
import com.qualefen.coreservice.listener.IMusicListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Relies on ctx, mIsServiceConnected, mMessageDispatcher and the API-event listener list inherited
 * from BaseApi.
 */
public class SkillApi extends BaseApi {

    private static final String TAG = SkillApi.class.getSimpleName();
    /**
     * Null until onServiceConnected runs, so every forwarding method requires the binding to have
     * connected first. It is not cleared in onServiceDisconnected, so later calls reach a dead
     * binder and fail with a RemoteException, which each method catches.
     */
    private ISkill mSkill;
    private Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 连接语音服务
     * @param context
     * @param listener
     */
    public void connectApi(Context context, ApiListener listener){
        // Kept so disconnectApi can later unbind with the same context.
        ctx = context;
        final String zone = RobotSettingApi.getInstance().getRobotString("robot_settings_cloud_server_zone");
        // The third argument is true only when the system-environment setting reads exactly 1. Any
        // other value, including a missing setting, gives false.
        OrionBase.setDomainEnv(ProductInfo.isOverSea(), zone, RobotSettingApi.getInstance().getRobotInt("robot_setting_system_environment") == 1);
        // OrionBase is configured and started before binding, so it is ready by the time API calls
        // are logged through it.
        OrionBase.start(ctx,null);
        // Registered before bindService so the listener is in place when the asynchronous
        // connected event fires.
        addApiEventListener(listener);
        Intent intent;
        final String systemOSType = RobotSettingApi.getInstance().getRobotString("robot_settings_system_os_type");
        // The global setting defaults to "" when absent, so it can only select the agent service
        // if it is explicitly set.
        final String globalSystemOSType = RobotSettings.getGlobalSettings(context,"robot_settings_system_os_type","");
        Log.d(TAG,"connectApi systemOSType=" + systemOSType + " globalSystemOSType=" + globalSystemOSType);
        // Either the robot-level or the global OS-type value matching AGENTOS selects the agent
        // package's SpeechService. Otherwise, including null or empty values, the speech ASR
        // package's SpeechService is used. TextUtils.equals treats null versus a non-null value as
        // unequal.
        if(TextUtils.equals(systemOSType,Definition.OSType.AGENTOS.getValue()) || TextUtils.equals(globalSystemOSType,Definition.OSType.AGENTOS.getValue())) {
            intent = IntentUtil.createExplicitIntent("com.qualefen.agentservice", "com.qualefen.agentservice.SpeechService", context.getPackageName());
        }else {
            intent = IntentUtil.createExplicitIntent("com.qualefen.speechasrservice", "com.qualefen.speechasrservice.SpeechService", context.getPackageName());
        }
        // BIND_AUTO_CREATE starts the service if it is not running. The result arrives later
        // through apiConnection, so mSkill is not usable when this method returns.
        context.bindService(intent, apiConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Same sequence as the listener variant but registers no listener, so only listeners added
     * earlier hear the connected event.
     */
    public void connectApi(Context context){
        ctx = context;
        final String zone = RobotSettingApi.getInstance().getRobotString("robot_settings_cloud_server_zone");
        Log.d(TAG,"SkillApi connnectApi zone: "+zone);
        OrionBase.setDomainEnv(ProductInfo.isOverSea(), zone, RobotSettingApi.getInstance().getRobotInt("robot_setting_system_environment") == 1);
        OrionBase.start(ctx,null);
        Intent intent;
        final String systemOSType = RobotSettingApi.getInstance().getRobotString("robot_settings_system_os_type");
        final String globalSystemOSType = RobotSettings.getGlobalSettings(context,"robot_settings_system_os_type","");
        Log.d(TAG,"connectApi systemOSType=" + systemOSType + " globalSystemOSType=" + globalSystemOSType);
        if(TextUtils.equals(systemOSType,Definition.OSType.AGENTOS.getValue()) || TextUtils.equals(globalSystemOSType,Definition.OSType.AGENTOS.getValue())) {
            intent = IntentUtil.createExplicitIntent("com.qualefen.agentservice", "com.qualefen.agentservice.SpeechService", context.getPackageName());
        }else {
            intent = IntentUtil.createExplicitIntent("com.qualefen.speechasrservice", "com.qualefen.speechasrservice.SpeechService", context.getPackageName());
        }
        context.bindService(intent, apiConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * One instance is shared by both connectApi variants and disconnectApi, because unbindService
     * must receive the same ServiceConnection that was bound.
     */
    protected ServiceConnection apiConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // asInterface returns a proxy for a remote binder, or the local implementation when
            // the service runs in the same process.
            mSkill = ISkill.Stub.asInterface(service);
            // Set before notifying so listeners that check the connection state see it as
            // connected.
            mIsServiceConnected = true;
            notifyEventApiConnected();
        }
        public void onServiceDisconnected(ComponentName className) {
            mIsServiceConnected = false;
            notifyEventApiDisconnected();
        }
    };

    /**
     * Listeners are removed before unbinding. unbindService throws IllegalArgumentException when
     * this connection is not bound, such as on a second call, and that exception is swallowed
     * here. mSkill and mIsServiceConnected are left unchanged.
     */
    public void disconnectApi(){
        try {
            removeAllApiEventListeners();
            if (ctx != null) {
                ctx.unbindService(apiConnection);
            }
        }catch (IllegalArgumentException e){
        }
    }

    /**
     * SkillCallback is a binder stub, so the service invokes it across IPC on binder threads
     * rather than on the caller's thread.
     */
    public void registerCallBack(SkillCallback cb) {
        try {
            mSkill.registerCallBack(cb);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true whenever the remote call completes without a RemoteException. It does not
     * report whether cb had actually been registered.
     */
    public boolean unregisterCallBack(SkillCallback cb) {
        try {
            mSkill.unregisterCallBack(cb);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param text 待播文本
     * @param listener 播报事件监听
     * @Deprecated 后续版本推荐使用
     * {@link #playText(TTSEntity, TextListener) playText} 去播报
     */
    @Deprecated
    public void playText(String text, TextListener listener) {
        // Stays null when no listener is given, and the service then receives a null callback.
        TextDispatcher textDispatcher = null;
        try {
            if (listener != null) {
                textDispatcher = mMessageDispatcher.obtainTextDispatcher(listener);
            }
            // Text that parses as a JSON object or array is rejected locally: the listener's
            // onError fires and nothing is sent. For example, "{\"a\":1}" is rejected while
            // "hello" is played.
            if (isInvalidTtsText(text)) {
                if (textDispatcher != null) {
                    textDispatcher.onError();
                }
                Log.e(TAG, "playText: " + text + " is invalid tts text.");
                return;
            }
            mSkill.playText(text, textDispatcher);
            // Reached only after the remote call returns, so a RemoteException skips the log
            // entry.
            OrionBase.logApi(2,"playText","");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * @param ttsEntity 待播TTSEntity
     * @param listener 播报事件监听
     */
    public void playText(TTSEntity ttsEntity, TextListener listener) {
        TextDispatcher textDispatcher = null;
        try {
            if (listener != null) {
                textDispatcher = mMessageDispatcher.obtainTextDispatcher(listener);
            }
            // A null entity sends nothing and triggers no listener callback, yet the logApi call
            // below still runs.
            if(ttsEntity != null) {
                // A missing, empty or malformed sid (for example "abc") is replaced with a random
                // UUID written into the caller's own entity. This happens before the text check,
                // so even a rejected entity has its sid changed.
                if (!isValidUUID(ttsEntity.getTextSid())) {
                    String sid = UUID.randomUUID().toString();
                    ttsEntity.setTextSid(sid);
                }
                if (isInvalidTtsText(ttsEntity.getText())) {
                    if (textDispatcher != null) {
                        textDispatcher.onError();
                    }
                    Log.e(TAG, "playText: " + ttsEntity.getText() + " is invalid tts text.");
                    return;
                }
                // The entity crosses IPC as a JSON string produced by mGson, not as a parcelable
                // object.
                mSkill.playText(mGson.toJson(ttsEntity), textDispatcher);
            }
            final Map<String, Object> param = new HashMap<>(1);
            param.put("ttsEntity",true);
            OrionBase.logApi(2,"playText",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSON对象或数组不能作为TTS文本播报
     */
    private boolean isInvalidTtsText(String text) {
        return textIsJson(text);
    }

    /**
     * Returns true only for a JSON object or array; a primitive such as "42" returns false. Any
     * parse exception, including the NullPointerException from a null argument, returns false, so
     * such text passes through to the service.
     */
    private boolean textIsJson(String json) {
        try {
            JsonElement jsonElement = new JsonParser().parse(json);
            if (jsonElement.isJsonObject() || jsonElement.isJsonArray()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void downloadTtsAudio(String ttsEntitiesJson) {
        try {
            // The JSON is forwarded unchanged, and the whole string is also placed into the log
            // parameters after a successful call.
            mSkill.downloadTtsAudio(ttsEntitiesJson);
            final Map<String, Object> param = new HashMap<>(1);
            param.put("downloadTtsAudio",ttsEntitiesJson);
            OrionBase.logApi(2,"downloadTtsAudio",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getSpokemanListByLanguage(String lang){
        try {
            final Map<String, Object> param = new HashMap<>(1);
            param.put("lang",lang);
            // Logged before the remote call, so the attempt is recorded even when the call fails.
            // In that case the method returns null.
            OrionBase.logApi(2,"getSpokemanListByLanguage",getParamJsonObjectString(param));
            return mSkill.getSpokemanListByLanguage(lang);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 是否进行欢迎语播报
     * @param isWakeupHintClosed true:关闭欢迎语播报，false不关闭
     */
    public void setWakeupHintClosed(boolean isWakeupHintClosed) {
        try {
            mSkill.setWakeupHintClosed(isWakeupHintClosed);
            OrionBase.logApi(2,"setWakeupHintClosed","");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 TTS 的语速
     * @param value 语速
     */
    public void setTTSSpeechSpeed(int value) {
        try {
            // A shortcut for setTTSParams with the fixed key "SpeechSpeed". No range check is
            // applied here; the service decides what values it accepts.
            mSkill.setTTSParams("SpeechSpeed", value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 TTS 的参数
     * @param ttsType 参数类型
     * @param value 参数值
     */
    public void setTTSParams(String ttsType, int value) {
        try {
            mSkill.setTTSParams(ttsType, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param type：系统提示音类型
     * @param listener 播报事件监听
     * @Deprecated 后续推荐使用api {@link #playToneByLocalPath(String, ToneListener) playToneByLocalPath}
     */
    @Deprecated
    public void playTone(String type, ToneListener listener) {
        ToneDispatcher toneDispatcher = null;
        try {
            if (listener != null) {
                toneDispatcher = mMessageDispatcher.obtainToneDispatcher(listener);
            }

            // The type string is passed to the service as given, and a null listener sends a null
            // callback.
            mSkill.playTone(type, toneDispatcher);
            OrionBase.logApi(2,"playTone","");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param localPath：提示音本地绝对路径
     * @param listener 播报事件监听
     */
    public void playToneByLocalPath(String localPath, ToneListener listener) {
        ToneDispatcher toneDispatcher = null;
        try {
            if (listener != null) {
                toneDispatcher = mMessageDispatcher.obtainToneDispatcher(listener);
            }

            // The path is not checked locally; the service receives it as given.
            mSkill.playToneByLocalPath(localPath, toneDispatcher);
            OrionBase.logApi(2,"playToneWithLocalPath","");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播报本地音乐
     * @param localPath 音频文件的本地路径（绝对路径）
     * @param looping 是否循环播放
     * @param enableAudioFocus 是否使用音频焦点
     * @param listener 播放监听
     */
    public void playMusicByLocalPath(String localPath, boolean looping, boolean enableAudioFocus, IMusicListener listener) {
        try {
            // The IMusicListener goes to the service directly, not wrapped through
            // mMessageDispatcher as the TTS and tone listeners are.
            mSkill.playMusicByLocalPath(localPath, looping, enableAudioFocus, listener);
            final Map<String, Object> param = new HashMap<>(1);
            param.put("localPath",localPath);
            param.put("looping",looping);
            param.put("enableAudioFocus",enableAudioFocus);
            OrionBase.logApi(2,"playMusicByLocalPath",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止所有音乐的播放
     */
    public void stopMusicPlay(){
        try {
            mSkill.stopMusicPlay();
            OrionBase.logApi(2,"stopMusicPlay","");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止TTS播放
     */
    public void stopTTS() {
        try {
            mSkill.stopTTS();
            OrionBase.logApi(2,"stopTTS","");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换场景
     * @param scene 场景
     */
    public void switchScene(SceneEntity scene) {
        try {
            mSkill.switchScene(scene);
            // scene must be non-null: its toString runs after the remote call, and only
            // RemoteException is caught.
            OrionBase.logApi(2,"switchScene",scene.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止系统声音播放
     */
    public void stopTone(){
        try {
            mSkill.stopTone();
            OrionBase.logApi(2,"stopTone","");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消声音操作(音频焦点，tts播放，tone播放)
     */
    public void cancleAudioOperation(){
        try {
            // Unlike the neighbouring stop methods, this call is not reported through logApi.
            mSkill.cancleAudioOperation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置识别模式
     * @param isContinue true:持续，false:非持续
     */
    public void setRecognizeMode(boolean isContinue){
        try {
            mSkill.setRecognizeMode(isContinue);
            final Map<String, Object> param = new HashMap<>(1);
            param.put("isContinue",isContinue);
            OrionBase.logApi(2,"setRecognizeMode",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制设置识别模式，此接口谨慎使用
     * @param isContinue true：持续，false：非持续
     */
    public void setRecognizeModeForce(boolean isContinue){
        try {
            // Uses its own service method rather than setRecognizeMode. The effect of forcing is
            // defined by the service.
            mSkill.setRecognizeModeForce(isContinue);
            final Map<String, Object> param = new HashMap<>(1);
            param.put("isContinue",isContinue);
            OrionBase.logApi(2,"setRecognizeModeForce",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置识别模式，此接口谨慎使用
     * @param isContinue true:持续，false:非持续
     * @param isCloseStreamData 是否关闭音频流数据
     */
    public void setRecognizeModeNew(boolean isContinue, boolean isCloseStreamData){
        try {
            // Both flags travel to the service together in a single call and are logged together.
            mSkill.setRecognizeModeNew(isContinue,isCloseStreamData);
            final Map<String, Object> param = new HashMap<>(1);
            param.put("isContinue",isContinue);
            param.put("isCloseStreamData",isCloseStreamData);
            OrionBase.logApi(2,"setRecognizeModeNew",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ASR的可用性
     * @param enable true：可用， false：不可用
     * @Deprecated 后续版本推荐使用
     * {@link #setRecognizable(boolean) setRecognizable(boolean enable)}
     */
    @Deprecated
    public void setASREnabled(boolean enable){
        try {
            mSkill.setASREnabled(enable);
            final Map<String, Object> param = new HashMap<>(1);
            param.put("enable",enable);
            OrionBase.logApi(2,"setASREnabled",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置ASR的可用性
     * @param enable true：可用， false：不可用
     */
    public void setRecognizable(boolean enable){
        try {
            mSkill.setRecognizable(enable);
            final Map<String, Object> param = new HashMap<>(1);
            param.put("enable",enable);
            OrionBase.logApi(2,"setRecognizable",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 传入当前问句进行语义查询
     *
     * @param text 用户所问的问题.
     */
    public void queryByText(String text) {
        // The log entry is written before the remote call and leaves out the query text.
        OrionBase.logApi(2,"queryByText","");
        try {
            mSkill.queryByText(text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 传入当前问句进行语义查询
     *
     * @param text 用户所问的问题.
     * @param isShowThinking 是否显示思考过程
     */
    public void queryByTextWithThinking(String text, boolean isShowThinking) {
        // Same as queryByText, with the thinking-display flag forwarded alongside the text.
        OrionBase.logApi(2,"queryByTextWithThinking","");
        try {
            mSkill.queryByTextWithThinking(text, isShowThinking);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主动问答
     *
     * @param properType      主动问答类型
     * @param robotProperJson 机器人属性json
     */
    public void getActiveAsk(String properType,String robotProperJson) {
        try {
            mSkill.getActiveAsk(properType,robotProperJson);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置语音识别属性扩展字段
     *
     * @param propertyJson 扩展属性json
     * @return 是否设置成功
     */
    public boolean setAsrExtendProperty(String propertyJson) {
        try {
            // Returns the service's own result, or false when the call throws.
            return mSkill.setAsrExtendProperty(propertyJson);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置能接收语音角度的范围
     *
     * @param angle_center 中心角度
     * @param angle_range  角度范围
     */
    public void setAngleCenterRange(float angle_center, float angle_range) {
        try {
            // The angles are forwarded unvalidated. A NaN or infinite value still reaches the
            // service, but it makes getParamJsonObjectString log "" instead of the parameters.
            mSkill.setAngleCenterRange(angle_center, angle_range);
            final Map<String, Object> param = new HashMap<>(2);
            param.put("angle_center",angle_center);
            param.put("angle_range",angle_range);
            OrionBase.logApi(2,"setAngleCenterRange",getParamJsonObjectString(param));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置同一个sid多轮的控制器
     *
     * @param enale
     * enale为true表示允许返回多轮sid
     * enale为false表示不允许返回多轮sid
     */
    public void setMultipleModeEnable(boolean enale) {
        final Map<String, Object> param = new HashMap<>(1);
        param.put("enale",enale);
        // Logged before the call. Failures here are written with Log.e rather than printed as a
        // stack trace.
        OrionBase.logApi(2,"setMultipleModeEnable",getParamJsonObjectString(param));
        try {
            mSkill.setMultipleModeEnable(enale);
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * 创建自定义唤醒词
     *
     * @param wakeUpWordChinese 用户设置的唤醒词，比如:小明小明
     * @param wakeUpWordPinYin  用户设置的唤醒词的拼音字符串，比如:xiao3 ming2 xiao3 ming2
     * @param separator         用户设置的唤醒词的拼音连接字符，比如:空格
     * @return 返回创建的状态码，异常时返回-1
     */
    public int setCustomizeWakeUpWord(String wakeUpWordChinese, String wakeUpWordPinYin, String separator) {
        OrionBase.logApi(2,"setCustomizeWakeUpWord","");
        try {
            // The status code comes from the service; -1 is produced locally only when the call
            // throws.
            return mSkill.setCustomizeWakeUpWord(wakeUpWordChinese, wakeUpWordPinYin, separator);
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return -1;
        }
    }

    /**
     * 关闭自定义唤醒词功能
     *
     * @return 返回状态码，异常时返回-1
     */
    public int closeCustomizeWakeUpWord() {
        OrionBase.logApi(2,"closeCustomizeWakeUpWord","");
        try {
            // The service's status code is returned unchanged; -1 signals a RemoteException.
            return mSkill.closeCustomizeWakeUpWord();
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return -1;
        }
    }

    /**
     * 获取拼音的评分
     *
     * @param pinyin    唤醒词的拼音字符串，比如:xiao3 ming2 xiao3 ming2
     * @param separator 拼音连接字符，比如:空格
     * @return 返回评分，异常时返回-1
     */
    public int getPinYinScore(String pinyin, String separator) {
        OrionBase.logApi(2,"getPinYinScore","");
        try {
            // The score is computed by the service, so its range depends on the service; -1 marks
            // a failed call.
            return mSkill.getPinYinScore(pinyin, separator);
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return -1;
        }
    }

    /**
     * 输入中文语句，返回拼音
     *
     * @param chineseWord
     * @return 返回拼音字符串
     */
    public String queryPinYinFromChinese(String chineseWord) {
        OrionBase.logApi(2,"queryPinYinFromChinese","");
        try {
            // Returns null on failure, so callers must handle a null result.
            return mSkill.queryPinYinFromChinese(chineseWord);
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * 查询拼音映射表
     * @param pinyin 拼音
     */
    public String queryPinYinMappingTable(String pinyin) {
        OrionBase.logApi(2,"queryPinYinMappingTable","");
        try {
            // Returns null on failure, so callers must handle a null result.
            return mSkill.queryPinYinMappingTable(pinyin);
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    public String queryUserSetWakeUpWord() {
        OrionBase.logApi(2,"queryUserSetWakeUpWord","");
        try {
            // Returns null on failure, so a null result cannot be told apart from the service
            // returning null.
            return mSkill.queryUserSetWakeUpWord();
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            return null;
        }
    }

    public void setLangRec(LangJson langJson) {
        // A null langJson is ignored with no log entry and no remote call. Otherwise it is
        // serialized with a default Gson, which keeps HTML escaping enabled.
        if (langJson != null) {
            try {
                mSkill.setLangRec(new Gson().toJson(langJson));
            } catch (RemoteException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 更新ASR参数
     * @param asrType ASR参数类型
     * @param value 更新值
     */
    public void setASRParams(String asrType, String value) {
        try {
            // The key and the value are both strings and are forwarded without local validation.
            mSkill.setASRParams(asrType, value);
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Copies each entry into an org.json JSONObject. For example, {"enable": true} becomes
     * {"enable":true}, and a null map gives "{}". Any exception yields "", for instance when put
     * rejects a NaN or infinite number. Key order follows HashMap iteration and is not guaranteed.
     */
    private static String getParamJsonObjectString(Map<String, Object> map) {
        try {
            final JSONObject param = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    param.put(entry.getKey(), entry.getValue());
                }
            }
            return param.toString();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 设置自检Listener
     * @param listener
     */
    public void registerServerCheck(SkillServerCheckListener listener) {
        try {
            // The listener is handed to the service as-is, with no dispatcher wrapping.
            mSkill.registerServerCheck(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消自检Listener
     */
    public void unregisterServerCheck() {
        try {
            mSkill.unregisterServerCheck();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知对应的app完成onCreate()的执行
     */
    public void onCreate(String app_id) {
        try {
            // Each lifecycle call forwards only the app_id. The matching onForeground,
            // onBackground and onDestroy methods below follow the same pattern.
            mSkill.onCreate(app_id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知对应的app完成onForeground()的执行
     */
    public void onForeground(String app_id) {
        try {
            mSkill.onForeground(app_id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知对应的app完成onBackground()的执行
     */
    public void onBackground(String app_id) {
        try {
            mSkill.onBackground(app_id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知对应的app完成onDestroy()的执行
     */
    public void onDestroy(String app_id) {
        try {
            mSkill.onDestroy(app_id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置app的版本号
     */
    public void setVersion(String app_id, String app_version) {
        try {
            mSkill.setVersion(app_id, app_version);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置app的路径
     */
    public void setPath(String app_id, String path) {
        try {
            mSkill.setPath(app_id, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 客戶端发送消息给服务端
     */
    public void sendAgentMessage(String type,int code,String message){
        try {
            // Message type, code and text go to the service unchanged; no logApi entry is written.
            mSkill.sendAgentMessage(type,code,message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进行同步的表单数据上报
     * @param app_id
     * @param data
     */
    public void setSyncReportCustomNlpData(String app_id, String data){
        try {
            // The sync and async report variants differ only in which service method they call.
            mSkill.setSyncReportCustomNlpData(app_id,data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 进行异步的表单数据上报
     * @param app_id
     * @param data
     */
    public void setAsyncReportCustomNlpData(String app_id, String data){
        try {
            mSkill.setAsyncReportCustomNlpData(app_id,data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置NLP状态
     */
    public void resetNlpState() {
        try {
            mSkill.resetNlpState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置服务端app列表
     */
    public void setServerApp(List<String> appList) {
        try {
            mSkill.setServerApp(appList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置调试模式
     */
    public void setDebug(boolean value) {
        try {
            mSkill.setDebug(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传同步的NLP数据
     * @param map
     */
    public void setSyncCustomNlpData(Map<String, Object> map){
        try {
            // The map is marshalled by AIDL, so its values must be types the Parcel supports.
            mSkill.setSyncCustomNlpData(map);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传异步的NLP数据
     * @param opt
     * @param data
     * @return 异常时返回"error"
     */
    public String setAsyncCustomNlpData(String opt, String data){
        // Returns the service's reply, or the literal "error" when the call throws.
        try {
            return mSkill.setAsyncCustomNlpData(opt,data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "error";
    }

    /**
     * 获取tts播报状态。
     *
     * @return tts播报状态，异常时返回-1
     */
    public int getTtsPlayStatus() {
        OrionBase.logApi(2,"getTtsPlayStatus","");
        // Stays -1 if the remote call throws, so -1 means the status is unknown.
        int ret = -1;
        try {
            ret = mSkill.getTtsPlayStatus();
        } catch (RemoteException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return ret;
    }

    /**
     * 关闭音频流数据接收
     * @param statusJson 状态json
     */
    public void closeStreamDataReceived(String statusJson) {
        try {
            mSkill.closeStreamDataReceived(statusJson);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 返回识别模式(持续/非持续)
     */
    public boolean isRecognizeContinue(){
        // Falls back to true (continuous) when the remote call throws.
        try {
            return mSkill.isRecognizeContinue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * ASR的可用性
     */
    public boolean isRecognizable(){
        // Falls back to true (recognizable) when the remote call throws.
        try {
            return mSkill.isRecognizable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Null or empty input fails immediately; otherwise validity is whatever UUID.fromString
     * accepts. For example, "123e4567-e89b-12d3-a456-426614174000" passes and "abc" fails. Used by
     * playText to decide whether to assign a new sid.
     */
    public boolean isValidUUID(String uuidStr) {
        if (uuidStr == null || uuidStr.length() == 0) {
            return false;
        }
        try {
            UUID.fromString(uuidStr);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns false only when the remote call throws, not based on any result from the service.
     */
    public boolean onAgentActionFinish(String action, int code, String message) {
        try {
            mSkill.onAgentActionFinish(action, code, message);
        }catch (RemoteException e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns false only when the remote call throws; the state value is forwarded unchanged.
     */
    public boolean onAgentActionState(String action, int state, String message) {
        try {
            mSkill.onAgentActionState(action, state, message);
        }catch (RemoteException e){
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
