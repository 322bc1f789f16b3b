/*
 * Rebuilds a Java crash from an app or system crash dropbox entry as a Throwable with a parsed
 * stack trace and cause chain. handleInner gets the entry time and text and passes the text to
 * parseThrowableAndFillBundle, which hands a reader to parseExceptionAndFillBundle. That method
 * reads the 'Process: ' header for package details and calls getThrowable. getThrowable skips the
 * header block, builds the top exception with initThrowable and reads its frames with
 * getStackTraceElements, which recurses on each 'Caused by: ' line. A report is produced only when
 * a throwable was built.
 */
package com.qualefen.base.dropbox;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qualefen.base.report.DropBoxData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JavaCrashHandler extends DropBoxHandler {

    @Override
    String[] supportType() {
        return new String[] {"data_app_crash", "system_app_crash"};
    }

    @Override
    public DropBoxData handleInner(Context context, String fileName) {
        try {
            long fileTime = parseTime(fileName);
            if(fileTime == -1) {
                Log.d("Zip", "data_app_crash parseTime error, fileName = " + fileName);
                return null;
            }
            String orionFileName = DropBoxUtil.getFileName(fileName);
            Bundle bundle = new Bundle();
            String text = DropBoxUtil.getInstance().getText(fileName);
            Throwable throwable = parseThrowableAndFillBundle(context, text, bundle);
            // Without a parsed throwable the method falls through to return null, so entries that
            // have headers but no exception are dropped.
            if(throwable != null) {
                bundle.putInt("key_collapse", 1);
                bundle.putString("key_source", "821");
                bundle.putInt("key_source_type", 2);
                bundle.putLong("key_ctime", fileTime);
                String cosUrl = DropBoxUtil.getBucketPath(orionFileName, fileTime);
                bundle.putString("key_cos_log_url", cosUrl);
                DropBoxData data = new DropBoxData();
                data.throwable = throwable;
                data.bundle = bundle;
                data.type = DropBoxData.JAVA_CRASH;
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Throwable parseThrowableAndFillBundle(Context context, String crashText, Bundle bundle) {
        BufferedReader br = null;
        Throwable throwable = null;
        try {
            Log.w("Zip", "----------");
            Log.w("Zip", "**********");
            br = new BufferedReader(new StringReader(crashText));
            throwable = parseExceptionAndFillBundle(context, br, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return throwable;
    }

    /**
     * Returns null when the text is empty or its first line lacks 'Process: '. Package lookups
     * that fail leave label and version null without logging.
     */
    private Throwable parseExceptionAndFillBundle(Context context, BufferedReader reader, Bundle bundle) throws Exception {
        String packageFlag = "Process: ";
        String firstLine = reader.readLine();
        if(firstLine == null) {
            return null;
        }
        if (firstLine.contains(packageFlag)) {
            // Assumes the prefix starts the line, as in 'Process: com.example.app'.
            String packageName = firstLine.substring(packageFlag.length());
            String appVersion = null, appName = null;
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                appVersion = String.valueOf(pi.versionCode);
                // 获取应用信息
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // 获取应用昵称
                appName = pm.getApplicationLabel(applicationInfo).toString();
            } catch (Exception e) {
            }
            bundle.putString("key_package_name", packageName);
            bundle.putString("key_app_name", appName);
            bundle.putString("key_app_version", appVersion);
            return getThrowable(reader, firstLine);
        }
        return null;
    }

    /**
     * The header runs from the first line to the first empty line, and the line right after that
     * empty line is taken as the exception line, e.g. 'java.lang.IllegalStateException: boom'.
     * Returns null if the text ends before either.
     */
    private static Throwable getThrowable(BufferedReader reader, String firstLine) throws IOException {
        while (firstLine != null && firstLine.length() > 0) {
            firstLine = reader.readLine();
        }
        if (firstLine == null) {
            return null;
        }
        String line = reader.readLine();
        if (line == null) {
            return null;
        }

        Throwable rootCause = initThrowable(line);
        StackTraceElement[] stackTraceElements = getStackTraceElements(rootCause, reader);
        rootCause.setStackTrace(stackTraceElements);
        return rootCause;
    }

    /**
     * Reads frames until the reader is exhausted, skipping blank lines. A 'Caused by: ' line
     * starts a recursive call that consumes all remaining lines for the cause. Frames after the
     * first cause therefore belong to the cause, and this loop then ends at end of input.
     */
    private static StackTraceElement[] getStackTraceElements(Throwable throwable, BufferedReader reader) throws IOException {
        List<StackTraceElement> elements = new ArrayList<>();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                StackTraceElement[] stackTraceElements = new StackTraceElement[elements.size()];
                for (int i = 0; i < elements.size(); i++) {
                    stackTraceElements[i] = elements.get(i);
                }
                return stackTraceElements;
            } else if (TextUtils.isEmpty(line)) {
                // nothing to do
            } else {
                String chainTitle = "Caused by: ";
                String at = "at ";
                if (line.startsWith(chainTitle)) {
                    Throwable cause = initThrowable(line.substring(chainTitle.length()));
                    StackTraceElement[] stackTraceElements = getStackTraceElements(cause, reader);
                    cause.setStackTrace(stackTraceElements);
                    throwable.initCause(cause);
                } else {
                    String className = "";
                    String methodName = "";
                    String fileName = "";
                    int lineNum = 0;

                    // Example '\tat com.example.Foo.bar(Foo.java:42)': indexA is 1, and in the
                    // text after 'at ' the '(' is at 19. Cutting there and at the last '.' gives
                    // class 'com.example.Foo' and method 'bar'.
                    int indexA = line.indexOf(at);
                    // A line without 'at ', such as '... 5 more', becomes a frame whose class name
                    // is the whole line.
                    if (indexA == -1) {
                        className = line;
                    } else {
                        className = line.substring(indexA + at.length());
                        int indexB = className.indexOf("(");
                        if (indexB != -1) {
                            className = className.substring(0, indexB);
                        }
                        int indexC = className.lastIndexOf(".");
                        if (indexC == -1) {
                            methodName = "";
                        } else {
                            methodName = className.substring(indexC + 1);
                        }
                        if (indexC != -1) {
                            className = className.substring(0, indexC);
                        }

                        // indexD is the first ':' in the whole line and indexE the last ')'.
                        int indexD = line.indexOf(":");
                        int indexE = line.lastIndexOf(")");

                        if (indexD != -1) {
                            // indexA + indexB + 4 is the position just after '(' in the line: 1 +
                            // 19 + 3 + 1 = 24. This gives file name 'Foo.java', and the text
                            // between ':' and ')' parses to 42. A non-numeric line part throws,
                            // and parseThrowableAndFillBundle's catch then leaves the throwable
                            // null, so no report is made.
                            fileName = line.substring(indexA + indexB + at.length() + 1, indexD);
                            if(indexE == -1) {
                                lineNum = Integer.parseInt(line.substring(indexD + 1));
                            } else {
                                lineNum = Integer.parseInt(line.substring(indexD + 1, indexE));
                            }
                        } else {
                            // Without ':', as in '(Native Method)', the file name is the text
                            // inside the parentheses and the line number stays 0.
                            if(indexE == -1) {
                                fileName = "";
                            } else {
                                fileName = line.substring(indexA + indexB + at.length() + 1, indexE);
                            }
                        }
                    }
                    StackTraceElement element = new StackTraceElement(className, methodName, fileName, lineNum);
                    elements.add(element);
                }
            }
        }
    }

    /**
     * Splits at the first ': ' into class name and message, creates the class through its
     * no-argument constructor and sets Throwable's private detailMessage field by reflection. Any
     * failure, such as an unknown class, no usable constructor, a class that is not a Throwable or
     * blocked field access, falls back to a RuntimeException whose message is the whole line.
     */
    private static Throwable initThrowable(String throwable) {
        Throwable rootCause;
        try {
            int index = throwable.indexOf(": ");
            if (index == -1) {
                rootCause = (Throwable) Class.forName(throwable).newInstance();
            } else {
                String className = throwable.substring(0, index);
                String errorMsg = throwable.substring(index + 2);
                rootCause = (Throwable) Class.forName(className).newInstance();
                Field field = Throwable.class.getDeclaredField("detailMessage");
                field.setAccessible(true);
                field.set(rootCause, errorMsg);
            }
            // An instance that already reports a cause is also replaced by the fallback, so
            // initCause in getStackTraceElements does not meet a cause already present.
            if (rootCause.getCause() != null) {
                throw new Exception("");
            }
        } catch (Exception e) {
            rootCause = new RuntimeException(throwable);
        }
        return rootCause;
    }
}
