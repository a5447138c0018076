/*
 * Tests whether a string is null or has zero length.
 */
package cn.tordenia.email.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * @return null或""时为true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
