/*
 * Sends mail over authenticated SMTP through JavaMail, building one session from a MailConfig and
 * then a MIME message per send call. The add methods collect carbon copies, blind carbon copies
 * and attachments on the instance and never clear them, so every later send from the same instance
 * carries them too. Each send overload funnels into the array form, which returns the recipients
 * the server accepted.
 */
package cn.tordenia.email.core;

import cn.tordenia.email.config.MailConfig;
import cn.tordenia.email.constant.EmailContentTypeEnum;

import javax.activation.*;
import javax.mail.*;
import javax.mail.internet.*;
import java.io.File;
import java.net.URL;
import java.util.*;

/**
 * 基于JavaMail的{@link MiniEmail}
 */
public class DefaultMiniEmail implements MiniEmail {

    private final MailConfig config;
    private final Session session;
    /** 附件 -> 附件名 */
    private final Map<DataSource, String> attachments = new LinkedHashMap<>();
    private final List<String> carbonCopies = new ArrayList<>();
    private final List<String> blindCarbonCopies = new ArrayList<>();

    DefaultMiniEmail(MailConfig config) {
        this.config = config;
        Properties properties = new Properties();
        properties.put("mail.smtp.host", config.getMailSmtpHost().getHost());
        properties.put("mail.smtp.auth", "true");
        // With sendpartial on, a server that rejects some recipients still delivers to the rest.
        // It reports the split through a SendFailedException, which the catch block in send reads.
        properties.put("mail.smtp.sendpartial", "true");
        properties.put("mail.debug", String.valueOf(config.isMailDebug()));
        session = Session.getInstance(properties);
    }

    @Override
    public String send(String to, String subject) throws Exception {
        // Two-argument sends go out as plain text with an empty body.
        return send(to, subject, EmailContentTypeEnum.TEXT, "");
    }

    @Override
    public List<String> send(String[] to, String subject) throws Exception {
        return send(to, subject, EmailContentTypeEnum.TEXT, "");
    }

    @Override
    public String send(String to, String subject, EmailContentTypeEnum type, String content) throws Exception {
        // The single recipient is wrapped in a one-element array, and the first entry of the
        // accepted list is returned.
        return send(new String[]{to}, subject, type, content).get(0);
    }

    @Override
    public List<String> send(String[] tos, String subject, EmailContentTypeEnum type, String content) throws Exception {
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(config.getUsername(), config.getSenderNickname(), "UTF-8"));
        message.setRecipients(Message.RecipientType.TO, String.join(",", tos));
        message.setRecipients(Message.RecipientType.CC, String.join(",", carbonCopies));
        message.setRecipients(Message.RecipientType.BCC, String.join(",", blindCarbonCopies));
        message.setSubject(subject, "UTF-8");
        // Without attachments the body is set directly with its content type; otherwise it becomes
        // the first part of a multipart.
        if (attachments.isEmpty()) {
            message.setContent(content, type.getType());
        } else {
            MimeBodyPart body = new MimeBodyPart();
            body.setContent(content, type.getType());
            MimeMultipart multipart = new MimeMultipart(body);
            for (Map.Entry<DataSource, String> attachment : attachments.entrySet()) {
                MimeBodyPart part = new MimeBodyPart();
                part.setDataHandler(new DataHandler(attachment.getKey()));
                // encodeText turns non-ASCII file names into an encoded word that can travel in
                // the header; a null encoding lets JavaMail pick the scheme.
                part.setFileName(MimeUtility.encodeText(attachment.getValue(), "UTF-8", null));
                multipart.addBodyPart(part);
            }
            message.setContent(multipart);
        }
        try {
            Transport.send(message, config.getUsername(), config.getPassword());
            return Arrays.asList(tos);
        } catch (SendFailedException e) {
            // mail.smtp.sendpartial: 部分收件人被拒时, 只返回已发送的收件人
            if (e.getValidSentAddresses() == null) throw e;
            // Example: tos holds a and b, and the server rejects b, so getValidSentAddresses holds
            // only a and the loop returns [a]. The match works by rebuilding each string as an
            // InternetAddress and comparing with equals.
            List<Address> sent = Arrays.asList(e.getValidSentAddresses());
            List<String> sentTos = new ArrayList<>();
            for (String to : tos) {
                if (sent.contains(new InternetAddress(to))) sentTos.add(to);
            }
            return sentTos;
        }
    }

    @Override
    public MiniEmail addAttachment(File file, String fileName) {
        attachments.put(new FileDataSource(file), fileName);
        return this;
    }

    @Override
    public MiniEmail addAttachment(URL url, String fileName) {
        attachments.put(new URLDataSource(url), fileName);
        return this;
    }

    @Override
    public MiniEmail addCarbonCopy(String[] emails) {
        carbonCopies.addAll(Arrays.asList(emails));
        return this;
    }

    @Override
    public MiniEmail addBlindCarbonCopy(String[] emails) {
        blindCarbonCopies.addAll(Arrays.asList(emails));
        return this;
    }
}
