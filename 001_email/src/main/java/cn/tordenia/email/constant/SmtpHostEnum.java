/*
 * Lists SMTP server host names that DefaultMiniEmail copies into the mail.smtp.host session
 * property.
 */
package cn.tordenia.email.constant;

/**
 * 邮箱服务商host
 */
public enum SmtpHostEnum {
    SMTP_163("smtp.163.com");

    private final String host;

    SmtpHostEnum(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
