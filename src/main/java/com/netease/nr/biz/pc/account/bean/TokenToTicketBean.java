package com.netease.nr.biz.pc.account.bean;

/**
 * A single sign-on ticket for the signed-in account, with the page it is valid for.
 */
public class TokenToTicketBean {

    private String ticket;
    private String referer;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}
