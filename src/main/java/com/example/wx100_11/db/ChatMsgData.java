/*
 * A plain chat message row, mapped by ChatMsgDataDao to table CHAT_MSG_DATA; its id stays null
 * until an insert writes back the new row id.
 */
package com.example.wx100_11.db;

/**
 * A chat message sent to the match with the given name.
 */
public class ChatMsgData {
    private Long id;
    /**
     * ChatActivity groups messages by this name alone, so two matches with equal names share one
     * history.
     */
    private String name;
    private String content;

    public ChatMsgData(Long id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
