/*
 * Holder for a policy response with a code, a message and a nested PolicyInfoObjModel. msg and obj
 * start non-null, and their setters throw NullPointerException on null, so getMsg and getObj never
 * return null.
 */
package com.sylario.article.entity;

import java.util.Objects;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";

    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        Objects.requireNonNull(msg);
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        Objects.requireNonNull(obj);
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Prints obj through PolicyInfoObjModel.toString, which shows only pageUrl.
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ")";
    }
}
