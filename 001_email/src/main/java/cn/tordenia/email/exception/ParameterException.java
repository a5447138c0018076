/*
 * Unchecked exception with a message, thrown when builder config validation fails.
 */
package cn.tordenia.email.exception;

/**
 * 入参异常
 */
public class ParameterException extends RuntimeException {
    public ParameterException(String message) {
        super(message);
    }
}
