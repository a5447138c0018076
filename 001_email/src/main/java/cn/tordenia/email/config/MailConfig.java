/*
 * Holds the sender account, display name, SMTP host choice and debug flag that DefaultMiniEmail
 * reads when it builds its mail session and each message. The config method sets the credentials,
 * and the chainable setters fill in the rest.
 */
package cn.tordenia.email.config;

import cn.tordenia.email.constant.SmtpHostEnum;

/**
 * 邮件配置
 */
public class MailConfig {

    private String username;
    private String password;
    /** 发件人昵称 */
    private String senderNickname;
    /** 邮箱服务商host */
    private SmtpHostEnum mailSmtpHost;
    /** 打印log */
    private boolean mailDebug;

    /**
     * 创建配置
     *
     * @param username 发件人
     * @param password 发件人授权码
     * @return {@link MailConfig}
     */
    public static MailConfig config(String username, String password) {
        // Only the credentials are set here, so the nickname and host stay null and debug stays
        // false until the setters run. A host must be set before DefaultMiniEmail is constructed,
        // because its constructor calls getHost on it.
        MailConfig config = new MailConfig();
        config.username = username;
        config.password = password;
        return config;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public MailConfig setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
        return this;
    }

    public SmtpHostEnum getMailSmtpHost() {
        return mailSmtpHost;
    }

    public MailConfig setMailSmtpHost(SmtpHostEnum mailSmtpHost) {
        this.mailSmtpHost = mailSmtpHost;
        return this;
    }

    public boolean isMailDebug() {
        return mailDebug;
    }

    public MailConfig setMailDebug(boolean mailDebug) {
        this.mailDebug = mailDebug;
        return this;
    }
}
