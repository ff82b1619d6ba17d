/*
 * Carries a Version string, an Enforce flag, a DownloadUrl and a Description on top of BaseResult.
 * Version is text, so comparing it with an installed version needs parsing: as plain strings
 * "1.10" sorts before "1.9". Enforce defaults to false when never set.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class VersionBean extends BaseResult implements Serializable {

    private String Version;
    private boolean Enforce;
    private String DownloadUrl;
    private String Description;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public boolean isEnforce() {
        return Enforce;
    }

    public void setEnforce(boolean Enforce) {
        this.Enforce = Enforce;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
