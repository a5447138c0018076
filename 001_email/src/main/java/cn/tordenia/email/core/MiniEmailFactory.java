package cn.tordenia.email.core;

/**
 * {@link MiniEmail}工厂
 */
public interface MiniEmailFactory {
    /**
     * 初始化 {@link MiniEmail}
     *
     * @return {@link MiniEmail}
     * @see DefaultMiniEmailFactory
     */
    MiniEmail init();
}
