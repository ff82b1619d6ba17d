package com.raltenia.cakell.util;

import java.io.File;

public class FileUtils {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }
}
