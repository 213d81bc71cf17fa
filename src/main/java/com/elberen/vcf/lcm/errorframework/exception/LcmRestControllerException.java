package com.elberen.vcf.lcm.errorframework.exception;

import com.elberen.vcf.common.i18n.LocalizableMessagePack;
import com.elberen.vcf.common.i18n.model.MessageDetail;
import com.elberen.vcf.common.messages.LocalizableMessageKey;
import com.elberen.vcf.lcm.errorframework.model.ErrorCode;

import java.time.Instant;
import java.util.Map;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

/**
 * Base exception for LCM REST controller errors.
 * Provides the foundation for both client errors (4xx) and server errors (5xx)
 * in REST API endpoints.
 */
@Slf4j
public abstract class LcmRestControllerException extends RuntimeException {

    /**
     * Lombok generates a public getter for each annotated field. The fields are final and fixed at
     * construction.
     */
    @Getter
    private final ErrorCode errorCode;

    @Getter
    private final LocalizableMessageKey errorMessageKey;

    @Getter
    private final LocalizableMessageKey resolutionMessageKey;

    @Getter
    private final Map<String, Object> messageArguments;

    @Getter
    private final String errorTimestamp;

    /**
     * Protected constructor for subclasses
     *
     * @param errorCode           error code (e.g., VCF_LCM_404_COMPONENT_NOT_FOUND)
     * @param errorMessageKey     message key for the error message
     * @param resolutionMessageKey message key for the remedial action message
     * @param messageArguments    map of arguments for message interpolation
     * @param cause               underlying cause of the exception
     */
    protected LcmRestControllerException(ErrorCode errorCode,
                                         LocalizableMessageKey errorMessageKey,
                                         LocalizableMessageKey resolutionMessageKey,
                                         Map<String, Object> messageArguments,
                                         Throwable cause) {
        // The message has to be resolved inside the super call, before any field is assigned. That
        // is why the resolver is static and receives everything as parameters.
        super(resolveMessageWithArgs(errorMessageKey, messageArguments, errorCode), cause);

        this.errorCode = errorCode;
        this.errorMessageKey = errorMessageKey;
        this.resolutionMessageKey = resolutionMessageKey;
        // A null map becomes an immutable empty map, so getMessageArguments never returns null. A
        // non-null map is stored as given.
        this.messageArguments = messageArguments != null ? messageArguments : Map.of();
        // The timestamp records when the exception is constructed, not when it is thrown or
        // handled. Instant.toString yields ISO-8601 in UTC.
        this.errorTimestamp = Instant.now().toString();
    }

    /**
     * Protected constructor without cause for subclasses
     */
    protected LcmRestControllerException(ErrorCode errorCode,
                                         LocalizableMessageKey errorMessageKey,
                                         LocalizableMessageKey resolutionMessageKey,
                                         Map<String, Object> messageArguments) {
        this(errorCode, errorMessageKey, resolutionMessageKey, messageArguments, null);
    }

    /**
     * Protected constructor without message arguments for subclasses
     */
    protected LcmRestControllerException(ErrorCode errorCode,
                                         LocalizableMessageKey errorMessageKey,
                                         LocalizableMessageKey resolutionMessageKey,
                                         Throwable cause) {
        this(errorCode, errorMessageKey, resolutionMessageKey, null, cause);
    }

    /**
     * Protected constructor without cause and message arguments for subclasses
     */
    protected LcmRestControllerException(ErrorCode errorCode,
                                         LocalizableMessageKey errorMessageKey,
                                         LocalizableMessageKey resolutionMessageKey) {
        this(errorCode, errorMessageKey, resolutionMessageKey, null, null);
    }

    /**
     * Resolves the message with arguments from the message key
     *
     * @param messageKey      the message key
     * @param messageArgs     map of message arguments
     * @param errorCode       the error code for fallback
     * @return resolved message string
     */
    private static String resolveMessageWithArgs(LocalizableMessageKey messageKey,
                                                 Map<String, Object> messageArgs,
                                                 ErrorCode errorCode) {
        // Any exception thrown while resolving the message is logged. The error code's description
        // is returned instead, so a bad key or argument set does not stop the exception from being
        // built.
        try {
            LocalizableMessagePack messagePack = messageKey.withArguments(messageArgs);
            MessageDetail detail = messagePack.buildMessageDetail();
            return detail.getDefaultMessage();
        } catch (Exception e) {
            log.warn("Can not resolve messageKey {}", messageKey.getMessageId(), e);
            return errorCode.getDescription();
        }
    }

    /**
     * Get the error details message: the cause's message if there is a cause, else this exception's
     * @return error details message
     */
    public String getErrorDetails() {
        // Prefers the cause's message when there is a cause. That message can be null even though
        // this exception's own message is set.
        return getCause() == null ? getMessage() : getCause().getMessage();
    }
}
