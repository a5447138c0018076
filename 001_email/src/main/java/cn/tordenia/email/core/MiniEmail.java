package cn.tordenia.email.core;

import cn.tordenia.email.constant.EmailContentTypeEnum;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * 邮件接口方法
 */
public interface MiniEmail {

    /**
     * 发送普通文本邮件
     *
     * @param to      接收邮箱
     * @param subject 主题
     * @return 发送成功的收件人
     * @throws Exception e
     */
    String send(String to, String subject) throws Exception;

    /**
     * 发送普通文本邮件
     *
     * @param to      接收邮箱
     * @param subject 主题
     * @return 发送成功的所有收件人
     * @throws Exception e
     */
    List<String> send(String[] to, String subject) throws Exception;

    /**
     * 发送邮件
     *
     * @param to      接收邮箱
     * @param subject 主题
     * @param type    {@link EmailContentTypeEnum}
     * @param content 内容
     * @return 发送成功的收件人
     * @throws Exception e
     */
    String send(String to, String subject, EmailContentTypeEnum type, String content) throws Exception;

    /**
     * 发送邮件
     *
     * @param tos     接收邮箱
     * @param subject 主题
     * @param type    {@link EmailContentTypeEnum}
     * @param content 内容
     * @return 发送成功的所有收件人
     * @throws Exception e
     */
    List<String> send(String[] tos, String subject, EmailContentTypeEnum type, String content) throws Exception;

    /**
     * 添加附件
     *
     * @param file     文件
     * @param fileName 附件名
     * @return {@link MiniEmail}
     */
    MiniEmail addAttachment(File file, String fileName);

    /**
     * 添加附件
     *
     * @param url      url地址
     * @param fileName 附件名
     * @return {@link MiniEmail}
     */
    MiniEmail addAttachment(URL url, String fileName);

    /**
     * 添加抄送人
     *
     * @param emails 抄送邮箱
     * @return {@link MiniEmail}
     */
    MiniEmail addCarbonCopy(String[] emails);

    /**
     * 添加密送人
     *
     * @param emails 密送邮箱
     * @return {@link MiniEmail}
     */
    MiniEmail addBlindCarbonCopy(String[] emails);
}
