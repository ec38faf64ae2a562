/*
 * A mutable event row, mapped by HuoDongBeanDao to table HUO_DONG_BEAN; its id is null until it is
 * inserted, while the other numeric fields and flag are primitives stored in NOT NULL columns.
 */
package com.example.wx100_11.db;

/**
 * An event; time and time2 are its start and end in Unix seconds, count how many take part.
 */
public class HuoDongBean {
    private Long id;
    private String title;
    private int type;
    /**
     * MainFragment multiplies this by 1000 before building a Date, so a stored 90 becomes 90000
     * milliseconds.
     */
    private long time;
    private String address;
    private int count;
    /**
     * Stored as 1 for true and 0 for false, and any nonzero value reads back as true.
     */
    private boolean flag;
    private long time2;

    /**
     * The parameter order matches the column order that HuoDongBeanDao.readEntity passes, so
     * reordering the parameters here must be mirrored there.
     */
    public HuoDongBean(Long id, String title, int type, long time, String address, int count, boolean flag, long time2) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.time = time;
        this.address = address;
        this.count = count;
        this.flag = flag;
        this.time2 = time2;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public long getTime2() {
        return this.time2;
    }

    public void setTime2(long time2) {
        this.time2 = time2;
    }
}
