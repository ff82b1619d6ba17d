package com.raltenia.cakell.bean;

/**
 * EventBus event posted by DownloadApkService when a background (Wi-Fi) download of a new version
 * finished; type "download".
 */
public class WifiDownLoadBean {

    private String type;
    private String description;
    private String filePath;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
