// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.entity;

public class LoginResult {
    private String sessionId;
    private String msg;
    private int status;

    public String getSessionId() { return sessionId; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }
}
