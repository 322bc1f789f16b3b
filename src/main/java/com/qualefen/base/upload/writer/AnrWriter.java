/*
 * Turns an ANR trace file into a serialized report. write copies the file at mPath into the app's
 * files directory under a temporary name and renames it to <sessionId>.anr. Only when both steps
 * succeed does it build a DataManager.ReportData through PublicWriter.writePublic and write the
 * encoded bytes to the given stream. If the copy or the rename fails, nothing is written to the
 * stream and the source file stays where it is.
 */
package com.qualefen.base.upload.writer;

import android.content.Context;
import android.os.Bundle;

import com.qualefen.base.protocol.nano.DataManager;
import com.qualefen.base.protocol.nano.MessageNano;
import com.qualefen.base.util.FileUtils;
import com.qualefen.base.util.Logger;
import com.qualefen.base.writer.IEventWriter;
import com.qualefen.base.writer.PublicWriter;

import java.io.File;
import java.io.FileOutputStream;

class AnrWriter implements IEventWriter {

    private String mSessionId;
    private String mPath;
    /**
     * Passed to writePublic in the argument position where FatalWriter and NativeCrashWriter pass
     * an empty string.
     */
    private String mCosAnrUrl;
    private String mReason;
    private Context mContext;
    private Bundle mExtras;

    public AnrWriter(String sessionId, String path, String url, String reason,
                     Context context, Bundle bundle){
        this.mSessionId = sessionId;
        this.mPath = path;
        this.mCosAnrUrl = url;
        this.mReason = reason;
        this.mContext = context;
        this.mExtras = bundle;
    }

    @Override
    public void write(FileOutputStream outputStream) throws Exception {
        // The .anr file is produced only by the rename, and the rename runs only after a
        // successful copy, so a failed copy never leaves a file under the final name.
        File file = new File(mPath);
        File tempFile = new File(mContext.getFilesDir(), mSessionId + ".anr_temp");
        File dstFile = new File(mContext.getFilesDir(), mSessionId +  ".anr");

        boolean copySuccess = FileUtils.copyFile(file, tempFile);
        if (copySuccess){
            boolean success = FileUtils.renameTempFile(tempFile, dstFile);
            Logger.d("AnrWriter", "write anr file: " + success);
            // Each extra falls back to an empty string, and ctime to the current time, both when
            // mExtras is null and when a key is missing.
            if (success) {
                // 以pb的格式写入流之中
                String app_name = mExtras == null ? "" : mExtras.getString(
                        "key_app_name", "");
                String package_name = mExtras == null ? "" : mExtras.getString(
                        "key_package_name", "");
                String version_name = mExtras == null ? "" : mExtras.getString(
                        "key_app_version", "");
                long ctime = mExtras == null ? System.currentTimeMillis() : mExtras.getLong(
                        "key_ctime", System.currentTimeMillis());
                String cos_log_url = mExtras == null ? "" : mExtras.getString(
                        "key_cos_log_url", "");
                DataManager.ReportData reportData = PublicWriter.writePublic(mSessionId, app_name,
                        package_name, version_name,"",
                        mReason, 2,
                        1, "", 0,
                        ctime, mCosAnrUrl, cos_log_url);
                // 将对象序列化为字节数据
                byte[] bytes = MessageNano.toByteArray(reportData);
                outputStream.write(bytes);
                // The source trace is deleted only after its bytes reached the stream, so a
                // failure in serialization or in write leaves it on disk.
                file.delete();
            }
        }
    }
}
