package com.garlenor.love.project.model.data;

import g.m.c.y.a_2;
import g.m.c.y.c_2;

/**
 * Update check result; each field maps to the key named in its c_2 annotation.
 */
public class VersionData {


    @c_2("enforce")
    @a_2
    public boolean enforce;
    /**
     * The response key info feeds remark, so the names differ on purpose.
     */
    @c_2("info")
    @a_2
    public String remark;
    @c_2("download")
    @a_2
    public String url;
    @c_2("version")
    @a_2
    public String version_name;
    /**
     * The getter and setter are named Vid but read and write vcode.
     */
    @c_2("vcode")
    @a_2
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
