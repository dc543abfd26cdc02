/*
 * Carries a version-check reply as plain fields with unchecked getters and setters. Comparing
 * serverVersionCode with the installed code is left to callers, and lastForce, being a String,
 * needs equals rather than ==.
 */
package com.talnora.jiangbei.function.main.entity;

/**
 * 版本检测（onCheckVersion 的 content）
 */
public class CheckVersionBean {

    private int serverVersionCode;
    private String downloadLink;
    private String lastForce;//"0" 可选更新，其它为强制更新

    public int getServerVersionCode() {
        return serverVersionCode;
    }

    public void setServerVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getLastForce() {
        return lastForce;
    }

    public void setLastForce(String lastForce) {
        this.lastForce = lastForce;
    }
}
