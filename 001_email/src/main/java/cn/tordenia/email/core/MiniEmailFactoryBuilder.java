package cn.tordenia.email.core;

import cn.tordenia.email.config.MailConfig;
import cn.tordenia.email.constant.SmtpHostEnum;
import cn.tordenia.email.exception.ParameterException;
import cn.tordenia.email.util.StringUtils;

/**
 * {@link MiniEmailFactory} 构建器
 */
public class MiniEmailFactoryBuilder {

    /**
     * 获取邮件工厂
     *
     * @param debug         打印log
     * @param username      发件人
     * @param password      发件人授权码
     * @param smtpHostEnum  邮箱服务商host {@link SmtpHostEnum}
     * @return {@link DefaultMiniEmailFactory}
     */
    @Deprecated
    public MiniEmailFactory build(boolean debug, String username, String password, SmtpHostEnum smtpHostEnum) {
        // The deprecated overload only packs its arguments into a MailConfig, so it goes through
        // the same validation.
        MailConfig config = MailConfig.config(username, password).setMailSmtpHost(smtpHostEnum).setMailDebug(debug);
        return build(config);
    }

    /**
     * 获取邮件工厂
     *
     * @param config {@link MailConfig}
     * @return {@link DefaultMiniEmailFactory}
     */
    public MiniEmailFactory build(MailConfig config) {
        checkParameter(config);
        return new DefaultMiniEmailFactory(config);
    }

    /**
     * 校验入参
     *
     * @param config {@link MailConfig}
     */
    private void checkParameter(MailConfig config) {
        // Both username and password must be non-empty before the host is checked, so missing
        // credentials are reported first. A null config fails with a NullPointerException here.
        if (!StringUtils.isEmpty(config.getUsername()) && !StringUtils.isEmpty(config.getPassword())) {
            if (null == config.getMailSmtpHost()) throw new ParameterException("请选择邮件Host");
        } else {
            throw new ParameterException("请填写完整的收件人信息");
        }
    }
}
