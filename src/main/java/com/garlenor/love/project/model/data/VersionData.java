/*
 * Holds a flag, note text, download link, version name and an int version code.
 */
package com.garlenor.love.project.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Update check result; each field maps to the key named in its SerializedName annotation.
 */
public class VersionData {


    @SerializedName("enforce")
    @Expose
    public boolean enforce;
    /**
     * The key info fills remark and the key download fills url, so these Java names differ from
     * the keys they read.
     */
    @SerializedName("info")
    @Expose
    public String remark;
    @SerializedName("download")
    @Expose
    public String url;
    @SerializedName("version")
    @Expose
    public String version_name;
    @SerializedName("vcode")
    @Expose
    public int vcode;


    public boolean getEnforce() {
        return enforce;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion_name() {
        return version_name;
    }

    /**
     * getVid and setVid read and write vcode; no accessor is named after vcode itself.
     */
    public int getVid() {
        return vcode;
    }

    public void setEnforce(boolean enforce) {
        this.enforce = enforce;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVid(int vcode) {
        this.vcode = vcode;
    }
}
