/*
 * Stand-in for the robot vendor's SDK utility of the same name (a device SDK, served nowhere); only
 * the called member: the text of a file, or null when it cannot be read.
 */
package com.qualefen.coreservice.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Utils {

    public static String getFileContent(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
