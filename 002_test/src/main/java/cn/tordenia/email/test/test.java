/*
 * Builds a mail client from a sender account and SMTP host setting, then sends one HTML message to
 * two recipients and prints the addresses reported as delivered.
 */
package cn.tordenia.email.test;

import cn.tordenia.email.config.MailConfig;
import cn.tordenia.email.constant.EmailContentTypeEnum;
import cn.tordenia.email.constant.SmtpHostEnum;
import cn.tordenia.email.core.MiniEmail;
import cn.tordenia.email.core.MiniEmailFactoryBuilder;

import java.util.List;

public class test {
    private static final String TO_EMAIL = "recipient@mail.example";

    private static final String[] TO_EMAILS = new String[]{"recipient@mail.example", "recipient2@mail.example"};

    public static void main(String[] args) throws Exception {
        // The config is fully chained before build, and init runs on the built client before any
        // send is attempted.
        MiniEmail miniEmail = new MiniEmailFactoryBuilder()
                .build(MailConfig.config("sender@mail.example", "YOUR_AUTH_CODE")
                .setMailDebug(Boolean.TRUE).setSenderNickname("sender").setMailSmtpHost(SmtpHostEnum.SMTP_163)).init();

        // The subject and body go to both TO_EMAILS entries.
        List<String> sendSuccessToList = miniEmail.send(TO_EMAILS, "系统告警",
                EmailContentTypeEnum.HTML, "baobeibaobei,nishiwodeixiaobaobei~");
        System.out.println("send success to = " + sendSuccessToList);
    }
}
