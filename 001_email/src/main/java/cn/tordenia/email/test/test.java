/*
 * Sends one HTML message to a fixed recipient array by building a debug-enabled config with
 * nickname and 163 SMTP host, then printing the returned recipient list.
 */
package cn.tordenia.email.test;

import cn.tordenia.email.config.MailConfig;
import cn.tordenia.email.constant.EmailContentTypeEnum;
import cn.tordenia.email.constant.SmtpHostEnum;
import cn.tordenia.email.core.MiniEmail;
import cn.tordenia.email.core.MiniEmailFactoryBuilder;

import java.util.List;

public class test {

    private static final String TO_EMAIL = "****@qq.com";
    private static final String[] TO_EMAILS = new String[]{"15555555555555555555555@163.com"};

    public static void main(String[] args) throws Exception {
        // build checks the config first: an empty username or password, or a null host, throws
        // ParameterException before init runs.
        MiniEmail miniEmail =
                new MiniEmailFactoryBuilder()
                        .build(MailConfig.config("******@163.com", "********").setMailDebug(Boolean.TRUE).setSenderNickname("mailer").setMailSmtpHost(SmtpHostEnum.SMTP_163))
                        .init();
        List<String> sendSuccessToList = miniEmail.send(TO_EMAILS, "系统告警", EmailContentTypeEnum.HTML, "码号可用额度不足...");
        System.out.println("send success to = " + sendSuccessToList);
    }
}
