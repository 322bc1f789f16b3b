/*
 * Turns an Android ANR dropbox entry into a DropBoxData report. handleInner gets the entry time
 * from its name and calls parseBundle. parseBundle reads the entry text and checks that the first
 * line names the process. It looks that package up for its label and version, and copies the trace
 * up to its first end marker into a file in the app's files directory. handleInner then adds the
 * capture time and a bucket path built from the entry name and time, and any exception inside it
 * leaves the result null.
 */
package com.qualefen.base.dropbox;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.qualefen.base.report.DropBoxData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Scanner;

public class AnrHandler extends DropBoxHandler {
    private final static String TEMP_SUFFIX = "_whole";

    @Override
    String[] supportType() {
        // Declares the single dropbox tag this handler accepts.
        return new String[] {"data_app_anr"};
    }

    @Override
    DropBoxData handleInner(Context context, String fileName) {
        DropBoxData data = null;
        try {
            long fileTime = parseTime(fileName);
            // parseTime signals a name it cannot parse with -1, and such entries produce no
            // report.
            if(fileTime == -1) {
                Log.d("Zip", "data_app_crash parseTime error, fileName = " + fileName);
                return null;
            }
            String orionFileName = DropBoxUtil.getFileName(fileName);
            Bundle bundle = new Bundle();
            bundle = parseBundle(context, fileName, bundle);
            // A rejected entry still left behind the copy file that parseBundle opened for
            // writing. Its name is derived exactly as in parseBundle, so both refer to the same
            // file and it is removed here.
            if(bundle == null) {
                String tempFileName = fileName.replace(".gz", "");
                tempFileName = tempFileName.substring(tempFileName.lastIndexOf("/") + 1);
                File file = new File(context.getFilesDir().getAbsolutePath(), tempFileName);
                if(file.exists()) {
                    file.delete();
                }
            }
            String cosUrl = DropBoxUtil.getBucketPath(orionFileName, fileTime);
            bundle.putLong("key_ctime", fileTime);
            bundle.putString("key_cos_log_url", cosUrl);
            data = new DropBoxData();
            data.type = DropBoxData.ANR;
            data.bundle = bundle;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Fills bundle with the package, label, version, copy path, entry name and the first '-----
     * pid' line while writing the trace to a private file. Returns null when the first line lacks
     * 'Process: '. Returns the bundle, possibly with none of these keys, when the text is empty or
     * an error stops parsing midway.
     */
    private Bundle parseBundle(Context context, String fileName, Bundle bundle) {
        BufferedReader reader = null;
        Scanner scanner = null;
        String line = null;
        File file = null;
        String packageName = null;
        String appName = null;
        String appVersion = null;
        String orionFileName = null;
        BufferedWriter writer = null;
        ByteArrayOutputStream stream = null;
        boolean hasWriteMsg = false;
        try {
            String text = DropBoxUtil.getInstance().getText(fileName);
            reader = new BufferedReader(new StringReader(text));
            scanner = new Scanner(reader);
            // The entry name keeps its '.gz' extension here, unlike the copy's name below.
            orionFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            // Every '.gz' is removed and the directory dropped, so 'a/b/x.txt.gz' becomes 'x.txt'.
            String tempFileName = fileName.replace(".gz", "");
            tempFileName = tempFileName.substring(tempFileName.lastIndexOf("/") + 1);
            file = new File(context.getFilesDir().getAbsolutePath(), tempFileName);
            // Opening the writer creates or truncates the copy before the first line is checked,
            // which is why handleInner deletes it on rejection.
            writer = new BufferedWriter(new FileWriter(file));

            final String PROCESS_PREFIX = "Process: ";

            // The first line must name the process, otherwise the file is not an ANR trace
            if (scanner.hasNextLine()) {
                line = scanner.nextLine();
                if(!line.contains(PROCESS_PREFIX)) {
                    return null;
                }
                // Assumes the prefix starts the line: 'Process: com.example.app' yields
                // 'com.example.app'.
                packageName = line.substring(PROCESS_PREFIX.length());
                PackageManager pm = context.getPackageManager();
                // Lookup failures are only logged, so name and version are stored as null for
                // packages not installed on this device.
                try {
                    PackageInfo pi = pm.getPackageInfo(packageName, 0);
                    appVersion = String.valueOf(pi.versionCode);
                    // 获取应用信息
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    // 获取应用昵称
                    appName = pm.getApplicationLabel(applicationInfo).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bundle.putString("key_package_name", packageName);
                bundle.putString("key_app_name", appName);
                bundle.putString("key_app_version", appVersion);
                bundle.putString("key_anr_path", file.getAbsolutePath());
                bundle.putString("key_orion_file_name", orionFileName);
                // Lines are written with CRLF endings whatever the source used.
                writer.write(line + "\r\n");
            }

            final String START_PREFIX = "----- pid";
            final String END_PREFIX = "----- end ";

            // Copies lines up to and including the first one starting with '----- end ', so only
            // the first trace block is kept. Only the first '----- pid' line becomes the short
            // message.
            while (scanner.hasNextLine()) {
                line = scanner.nextLine();
                writer.write(line + "\r\n");
                if(line.startsWith(START_PREFIX) && !hasWriteMsg) {
                    bundle.putString("key_short_msg", line);
                    hasWriteMsg = true;
                }
                if(line.startsWith(END_PREFIX)) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(scanner != null) {
                scanner.close();
            }
            if(writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bundle;
    }
}
