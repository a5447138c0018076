/*
 * Each init builds a new DefaultMiniEmail, so copy lists and attachments never carry between
 * results, and all of them share this one MailConfig.
 */
package cn.tordenia.email.core;

import cn.tordenia.email.config.MailConfig;

/**
 * 默认{@link MiniEmailFactory}
 */
public class DefaultMiniEmailFactory implements MiniEmailFactory {

    private final MailConfig config;

    public DefaultMiniEmailFactory(MailConfig config) {
        this.config = config;
    }

    @Override
    public MiniEmail init() {
        return new DefaultMiniEmail(config);
    }
}
