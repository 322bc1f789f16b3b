/*
 * Serializes a Java crash into a DataManager.ReportData. write trims mThrowable's stack with the
 * writer's trimming strategy and renders the trimmed data and its whole cause chain as nested JSON
 * through parseThrowableData. It then reads report metadata from mExtras with defaults. The JSON
 * text and the exception class name go to PublicWriter.writePublic, and the encoded result is
 * written to the stream.
 */
package com.qualefen.base.upload.writer;

import android.os.Bundle;

import com.qualefen.base.protocol.nano.DataManager;
import com.qualefen.base.protocol.nano.MessageNano;
import com.qualefen.base.upload.data.MiddleOutFallbackStrategy;
import com.qualefen.base.upload.data.RemoveRepeatsStrategy;
import com.qualefen.base.upload.data.StackTraceTrimmingStrategy;
import com.qualefen.base.upload.data.TrimmedThrowableData;
import com.qualefen.base.writer.IEventWriter;
import com.qualefen.base.writer.PublicWriter;

import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

class FatalWriter implements IEventWriter {

    private String mSessionId;
    private Thread mThread;
    private Throwable mThrowable;
    private StackTraceTrimmingStrategy stackTraceTrimmingStrategy;
    private Bundle mExtras;

    public FatalWriter(String sessionId, Thread thread, Throwable throwable, Bundle bundle){
        this.mThread = thread;
        this.mSessionId = sessionId;
        this.mThrowable = throwable;
        this.mExtras = bundle;
        // One strategy instance is built per writer and reused for the top throwable and for every
        // cause in the chain, so all levels are trimmed under the same settings.
        stackTraceTrimmingStrategy = new MiddleOutFallbackStrategy(
                1024, new RemoveRepeatsStrategy(10));
    }


    @Override
    public void write(FileOutputStream outputStream) throws Exception{
        TrimmedThrowableData trimmedThrowableData =
                new TrimmedThrowableData(mThrowable, stackTraceTrimmingStrategy);
        JSONObject json = parseThrowableData(trimmedThrowableData);
        // With no extras, collapse and source_type both default to 1, ctime to the current time
        // and the strings to empty; the same defaults apply to each missing key.
        int collapse = mExtras == null ? 1 :
                mExtras.getInt("key_collapse", 1);
        int source_type = mExtras == null ? 1 :
                mExtras.getInt("key_source_type", 1);
        String source = mExtras == null ? "" : mExtras.getString("key_source", "");
        long ctime = mExtras == null ? System.currentTimeMillis() : mExtras.getLong(
                "key_ctime", System.currentTimeMillis());
        String app_name = mExtras == null ? "" : mExtras.getString(
                "key_app_name", "");
        String package_name = mExtras == null ? "" : mExtras.getString(
                "key_package_name", "");
        String version_name = mExtras == null ? "" : mExtras.getString(
                "key_app_version", "");
        String cos_log_url = mExtras == null ? "" : mExtras.getString(
                "key_cos_log_url", "");
        // 以pb的格式写入流之中
        DataManager.ReportData reportData = PublicWriter.writePublic(mSessionId,
                app_name, package_name, version_name,trimmedThrowableData.className,
                json.toString(), 1,
                collapse, source, source_type,
                ctime, "", cos_log_url);
        // 将对象序列化为字节数据
        byte[] bytes = MessageNano.toByteArray(reportData);
        // The encoded report is written in a single call; the stream is neither flushed nor closed
        // here, so the caller owns it.
        outputStream.write(bytes);
    }

    /**
     * Builds one JSON level holding the thread name ("unknown" when mThread is null), class name,
     * message and one object per kept stack frame, then recurses into getCause() and nests the
     * result under "CrashCause". The thread name comes from the field, so it repeats at every
     * level. Recursion depth equals the length of the cause chain; for example, a RuntimeException
     * wrapping an IOException yields two nested levels.
     */
    private JSONObject parseThrowableData(TrimmedThrowableData throwableData) throws Exception{
        StackTraceElement[] stackElements = throwableData.stacktrace;
        JSONObject json = new JSONObject();
        json.put("CrashThreadName", mThread == null ? "unknown" : mThread.getName());
        json.put("CrashClassName", throwableData.className);
        json.put("CrashMessage", throwableData.localizedMessage);
        JSONArray array = new JSONArray();
        for (StackTraceElement element : stackElements) {
            JSONObject ele = new JSONObject();
            ele.put("StackClassName", element.getClassName());
            ele.put("StackMethodName", element.getMethodName());
            // JSONObject.put drops the key when the value is null, so a frame without a file name,
            // or a null message, produces no such key.
            ele.put("StackFileName", element.getFileName());
            // getLineNumber can be negative for native or unknown lines; the value is stored
            // unchanged.
            ele.put("StackLineNumber", element.getLineNumber());
            array.put(ele);
        }
        json.put("CrashStackMsg", array);

        // The cause is taken from the original throwable rather than from the trimmed data, and is
        // then trimmed afresh with the same strategy.
        Throwable cause = throwableData.throwable.getCause();
        if (cause != null) {
            TrimmedThrowableData causeData = new TrimmedThrowableData(cause, stackTraceTrimmingStrategy);
            JSONObject jsonObject = parseThrowableData(causeData);
            json.put("CrashCause", jsonObject);
        }

        return json;
    }
}
