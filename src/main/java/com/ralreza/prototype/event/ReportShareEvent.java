/*
 * Immutable event carrying a share's info and a tag, plus either a reply entry or a boolean flag;
 * the subscriber index routes it to HeadlineApp's onReportShareEvent in background mode.
 */
package com.ralreza.prototype.event;

import com.ralreza.library.share.ShareInfo;
import com.ralreza.prototype.data.proto.NetworkData.Reply;

public class ReportShareEvent {


    private final ShareInfo value;
    private final Reply.Entry extra;
    private final String tag;
    private final boolean flag;
    /**
     * The reply-entry form always sets flag to false.
     */
    public ReportShareEvent(String tag,ShareInfo value, Reply.Entry extra) {
        this.tag=tag;
        this.value = value;
        this.extra = extra;
        this.flag = false;
    }

    /**
     * The flag form leaves extra null, so readers of getExtra must allow for null.
     */
    public ReportShareEvent(String tag,ShareInfo value, boolean flag) {
        this.tag=tag;
        this.value = value;
        this.extra = null;
        this.flag = flag;
    }


    public ShareInfo getValue() {
        return value;
    }

    public Reply.Entry getExtra() {
        return extra;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getTag() {
        return tag;
    }
}
