/*
 * Runs the sender end to end against a local GreenMail SMTP server. The tests cover builder
 * validation, plain and HTML bodies, copies, attachments and a failed login, checking each by
 * reading what the server received.
 */
package cn.tordenia.email.core;

import cn.tordenia.email.config.MailConfig;
import cn.tordenia.email.constant.EmailContentTypeEnum;
import cn.tordenia.email.constant.SmtpHostEnum;
import cn.tordenia.email.exception.ParameterException;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import javax.mail.AuthenticationFailedException;
import javax.mail.internet.*;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static javax.mail.internet.MimeUtility.decodeText;
import static org.junit.jupiter.api.Assertions.*;

/** stubs/hosts points smtp.163.com at this GreenMail stand-in. */
class MiniEmailTest {

    /**
     * Port 25 is the SMTP port JavaMail uses when no port property is set, as in DefaultMiniEmail.
     * The registered user and password must match what miniEmail sends for login to succeed.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(new ServerSetup(25, "127.0.0.1", "smtp"))
            .withConfiguration(GreenMailConfiguration.aConfig().withUser("me@163.com", "pw"));

    /**
     * The password is a parameter so that one test can log in with a wrong one.
     */
    private static MiniEmail miniEmail(String password) {
        return new MiniEmailFactoryBuilder().build(MailConfig.config("me@163.com", password)
                .setSenderNickname("发件人").setMailSmtpHost(SmtpHostEnum.SMTP_163)).init();
    }

    @Test
    void buildChecksCredentialsThenHost() {
        MiniEmailFactoryBuilder builder = new MiniEmailFactoryBuilder();
        // A blank username and a null password fail with the same message, while valid credentials
        // without a host fail with a different one.
        assertEquals("请填写完整的收件人信息", assertThrows(ParameterException.class,
                () -> builder.build(MailConfig.config("", "pw").setMailSmtpHost(SmtpHostEnum.SMTP_163))).getMessage());
        assertEquals("请填写完整的收件人信息", assertThrows(ParameterException.class,
                () -> builder.build(false, "me@163.com", null, SmtpHostEnum.SMTP_163)).getMessage());
        assertEquals("请选择邮件Host", assertThrows(ParameterException.class,
                () -> builder.build(MailConfig.config("me@163.com", "pw"))).getMessage());
    }

    @Test
    void sendsPlainText() throws Exception {
        assertEquals("to@x.cn", miniEmail("pw").send("to@x.cn", "系统告警"));
        MimeMessage message = greenMail.getReceivedMessages()[0];
        assertEquals("系统告警", message.getSubject());
        // The nickname was encoded as a UTF-8 personal name, so the header is decoded before
        // comparing.
        assertEquals("发件人 <me@163.com>", decodeText(message.getHeader("From", null)));
        assertTrue(message.isMimeType("text/plain"));
    }

    @Test
    void sendsHtmlToSeveralWithCopies() throws Exception {
        String[] tos = {"a@x.cn", "b@x.cn"};
        assertEquals(Arrays.asList(tos), miniEmail("pw").addCarbonCopy(new String[]{"cc@x.cn"})
                .addBlindCarbonCopy(new String[]{"bcc@x.cn"}).send(tos, "s", EmailContentTypeEnum.HTML, "<b>码号</b>"));
        MimeMessage[] messages = greenMail.getReceivedMessages();
        // Two To addresses, one Cc and one Bcc give four delivered copies, each with the same
        // headers and body.
        assertEquals(4, messages.length);
        for (MimeMessage message : messages) {
            assertEquals("<b>码号</b>", message.getContent());
            assertEquals("cc@x.cn", message.getHeader("Cc", null));
            // The Bcc recipient gets a copy, but no Bcc header is written into any delivered
            // message.
            assertNull(message.getHeader("Bcc"));
        }
    }

    @Test
    void sendsAttachments() throws Exception {
        File file = Files.write(Files.createTempFile("a", ".txt"), "abc".getBytes()).toFile();
        // The same temp file is attached once directly and once through its file URL, so both
        // parts must read back abc.
        miniEmail("pw").addAttachment(file, "报告.txt").addAttachment(file.toURI().toURL(), "链接.txt")
                .send("to@x.cn", "s", EmailContentTypeEnum.TEXT, "正文");
        MimeMultipart multipart = (MimeMultipart) greenMail.getReceivedMessages()[0].getContent();
        // Part 0 is the body, and parts 1 and 2 follow in the order the attachments were added.
        assertEquals("正文", multipart.getBodyPart(0).getContent());
        for (int i = 1; i < 3; i++) {
            assertEquals(i == 1 ? "报告.txt" : "链接.txt", decodeText(multipart.getBodyPart(i).getFileName()));
            assertEquals("abc", multipart.getBodyPart(i).getContent());
        }
    }

    @Test
    void wrongPasswordSendsNothing() {
        // AuthenticationFailedException is not a SendFailedException, so it bypasses the
        // partial-send catch and reaches the caller with nothing delivered.
        assertThrows(AuthenticationFailedException.class, () -> miniEmail("wrong").send("to@x.cn", "s"));
        assertEquals(0, greenMail.getReceivedMessages().length);
    }
}
