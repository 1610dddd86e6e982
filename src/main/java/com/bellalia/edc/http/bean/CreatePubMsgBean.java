/*
 * Holds the fields of an outgoing public-account message, with its picture-text entries kept in
 * mpt; the five-argument constructor fills the ids and one entry.
 */
package com.bellalia.edc.http.bean;

import java.util.ArrayList;
import java.util.List;

public class CreatePubMsgBean {
    public String access_token;
    public String pubId;
    public int sendType = 2;
    public boolean toNews = true;
    public boolean toAll = true;
    public String content;
    public String userId;

    public int model = 2;
    /**
     * Created non-null so the constructor can add to it; the no-argument constructor leaves it
     * empty.
     */
    public List<MptBean> mpt = new ArrayList<>();

    public CreatePubMsgBean() {

    }

    /**
     * createBy goes into access_token and publicAccountId into pubId; title, desc and imgUrl
     * become a single MptBean, so mpt holds exactly one entry afterwards.
     */
    public CreatePubMsgBean(String createBy, String publicAccountId, String title, String desc, String imgUrl) {
        access_token = createBy;
        pubId = publicAccountId;

        MptBean msg = new MptBean();
        msg.title = title;
        msg.content = desc;
        msg.pic = imgUrl;
        mpt.add(msg);
    }


    public static class MptBean {
        public String title;
        public String content;
        public String pic;
    }
}
