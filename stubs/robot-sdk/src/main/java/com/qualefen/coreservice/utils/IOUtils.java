/*
 * Stand-in for the robot vendor's SDK utility of the same name (a device SDK, served nowhere); only
 * the called member: closes a stream, ignoring null and close failures.
 */
package com.qualefen.coreservice.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
