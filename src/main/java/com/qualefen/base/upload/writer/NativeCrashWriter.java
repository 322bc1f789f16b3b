/*
 * Serializes a native crash whose details all arrive in mExtras. write copies the "abi",
 * "thread_info", "backtrace" and "native_info" strings into a JSON object and reads the report
 * metadata with defaults. It then hands the JSON text plus the "class_name" extra to
 * PublicWriter.writePublic and writes the encoded bytes to the stream.
 */
package com.qualefen.base.upload.writer;

import android.os.Bundle;

import com.qualefen.base.protocol.nano.DataManager;
import com.qualefen.base.protocol.nano.MessageNano;
import com.qualefen.base.writer.IEventWriter;
import com.qualefen.base.writer.PublicWriter;

import java.io.FileOutputStream;

import org.json.JSONObject;

public class NativeCrashWriter implements IEventWriter {

    private String mSessionId;
    private Thread mThread;
    private Bundle mExtras;

    public NativeCrashWriter(String sessionId, Thread thread, Bundle bundle) {
        this.mThread = thread;
        this.mSessionId = sessionId;
        this.mExtras = bundle;
    }

    @Override
    public void write(FileOutputStream outputStream) throws  Exception{
        JSONObject json = new JSONObject();
        // collapse defaults to 2 here, while FatalWriter defaults it to 1; source_type defaults to
        // 1 in both.
        int collapse = mExtras == null ? 2 :
                mExtras.getInt("key_collapse",
                        2);
        int source_type = mExtras == null ? 1 :
                mExtras.getInt("key_source_type",
                        1);
        String source = mExtras == null ? "" : mExtras.getString("key_source", "");
        long ctime = mExtras == null ? System.currentTimeMillis() : mExtras.getLong(
                "key_ctime", System.currentTimeMillis());
        // Unlike the key_-prefixed metadata, the native details are read from unprefixed keys, so
        // callers must fill in exactly these names.
        String class_name = mExtras == null ? "" : mExtras.getString(
                "class_name", "");
        String abi = mExtras == null ? "" : mExtras.getString(
                "abi", "");
        String native_info = mExtras == null ? "" : mExtras.getString(
                "native_info", "");
        String thread_info = mExtras == null ? "" : mExtras.getString(
                "thread_info", "");
        String backtrace = mExtras == null ? "" : mExtras.getString(
                "backtrace", "");
        // Missing details become empty strings rather than nulls, so the JSON always holds all
        // four keys; with null extras, for example, it holds four empty values.
        json.put("abi", abi);
        json.put("thread_info", thread_info);
        json.put("backtrace", backtrace);
        json.put("native_info", native_info);
        String app_name = mExtras == null ? "" : mExtras.getString(
                "key_app_name", "");
        String package_name = mExtras == null ? "" : mExtras.getString(
                "key_package_name", "");
        String version_name = mExtras == null ? "" : mExtras.getString(
                "key_app_version", "");
        String cos_log_url = mExtras == null ? "" : mExtras.getString(
                "key_cos_log_url", "");
        // 以pb的格式写入流之中
        DataManager.ReportData reportData = PublicWriter.writePublic(mSessionId, app_name,
                package_name, version_name, class_name,
                json.toString(), 1,
                collapse, source, source_type,
                ctime, "", cos_log_url);
        // 将对象序列化为字节数据
        byte[] bytes = MessageNano.toByteArray(reportData);
        // Written in a single call; the stream is neither flushed nor closed here.
        outputStream.write(bytes);
    }
}
