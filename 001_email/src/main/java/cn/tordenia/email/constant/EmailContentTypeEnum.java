/*
 * Pairs each body kind with the MIME type and UTF-8 charset string that DefaultMiniEmail passes to
 * setContent.
 */
package cn.tordenia.email.constant;

/**
 * 邮件内容类型
 */
public enum EmailContentTypeEnum {
    TEXT("text/plain;charset=UTF-8"),
    HTML("text/html;charset=UTF-8");

    private final String type;

    EmailContentTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
