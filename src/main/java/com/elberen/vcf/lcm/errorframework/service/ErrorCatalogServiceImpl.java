/*
 * Turns any throwable into a catalog entry holding an error code, message and resolution keys,
 * their arguments, and the texts rendered both in English and in the requested locale. An
 * LcmRestControllerException supplies its own code, keys and arguments. Any other throwable falls
 * back to the internal-server-error code and keys, with the configured service name as the only
 * argument. The private builder then resolves each key through the localization provider, and a
 * failed lookup becomes a placeholder instead of an exception.
 */
package com.elberen.vcf.lcm.errorframework.service;

import com.elberen.vcf.common.i18n.MessageBundleLocalizationProvider;
import com.elberen.vcf.common.messages.LocalizableMessageKey;
import com.elberen.vcf.lcm.errorframework.exception.LcmRestControllerException;
import com.elberen.vcf.lcm.errorframework.model.ErrorCatalogWithLocalizedMessages;
import com.elberen.vcf.lcm.errorframework.model.ErrorCode;

import java.util.Locale;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class ErrorCatalogServiceImpl implements ErrorCatalogService {

    /**
     * Used for every message lookup and set once through the constructor.
     */
    private final MessageBundleLocalizationProvider localizationProvider;

    /**
     * Read from spring.application.name, or "unknown-service" when that property is absent; it is
     * only used as the argument of the fallback message.
     */
    @Value("${spring.application.name:unknown-service}")
    private String serviceName;

    public ErrorCatalogServiceImpl(MessageBundleLocalizationProvider localizationProvider) {
        this.localizationProvider = localizationProvider;
    }

    @Override
    public ErrorCatalogWithLocalizedMessages getErrorProperties(Throwable throwable, Locale locale) {
        ErrorCode errorCode;
        Map<String, Object> messageArguments;
        LocalizableMessageKey errorMessageKey;
        LocalizableMessageKey resolutionMessageKey;

        // Pattern-matching instanceof is false for null, so a null throwable also takes the
        // internal-server-error branch.
        if (throwable instanceof LcmRestControllerException bex) {
            errorCode = bex.getErrorCode();
            messageArguments = bex.getMessageArguments();
            errorMessageKey = bex.getErrorMessageKey();
            resolutionMessageKey = bex.getResolutionMessageKey();
        } else {
            errorCode = ErrorCode.VCF_LCM_500_INTERNAL_SERVER_ERROR;
            // An immutable single-entry map under the key "serviceName", passed to both fallback
            // message keys for interpolation.
            messageArguments = Map.of("serviceName", serviceName);
            errorMessageKey = LocalizableMessageKey.VCF_LCM_500_INTERNAL_SERVER_ERROR;
            resolutionMessageKey = LocalizableMessageKey.VCF_LCM_500_INTERNAL_SERVER_ERROR_RESOLUTION;
        }

        // Code, keys and arguments all come from the same branch, so they always describe one
        // consistent error.
        return getErrorPropertiesByCode(errorCode, locale, errorMessageKey, resolutionMessageKey, messageArguments);
    }

    private ErrorCatalogWithLocalizedMessages getErrorPropertiesByCode(ErrorCode errorCode, Locale locale,
                                                                        LocalizableMessageKey errorMessageKey, LocalizableMessageKey resolutionMessageKey,
                                                                        Map<String, Object> messageArguments) {

        String codeStr = errorCode.name();

        // Get interpolated English messages
        String defaultMessage = resolveLocalizedMessage(errorMessageKey, Locale.ENGLISH, messageArguments);
        String defaultRemedy = resolveLocalizedMessage(resolutionMessageKey, Locale.ENGLISH, messageArguments);

        // Get localized messages with arguments
        String localizedMessage = resolveLocalizedMessage(errorMessageKey, locale, messageArguments);
        // When locale is English these calls repeat the two above and give the same strings.
        String localizedRemedy = resolveLocalizedMessage(resolutionMessageKey, locale, messageArguments);

        // The argument map used for interpolation is kept in the result, so callers can render the
        // keys again later.
        return ErrorCatalogWithLocalizedMessages.builder()
                .errorCode(errorCode)
                .errorMessageKey(errorMessageKey)
                .resolutionMessageKey(resolutionMessageKey)
                .defaultMessage(defaultMessage)
                .defaultRemedy(defaultRemedy)
                .localizedMessage(localizedMessage)
                .localizedRemedy(localizedRemedy)
                .messageArguments(messageArguments)
                .build();
    }
    /**
     * Gets the base message template without any localization
     */
    private String getMessageTemplate(LocalizableMessageKey messageKey) {
        try {
            return localizationProvider.getBaseMessageTemplate(
                    messageKey.getMessageBundleName(),
                    messageKey.getMessageId()
            );
        } catch (Exception e) {
            log.warn("Failed to fetch message template for key: {}", messageKey, e);
            return "[MISSING: " + messageKey + "]";
        }
    }

    /**
     * Resolves a message key to a localized message, or returns a missing-key placeholder on failure
     */
    private String resolveLocalizedMessage(LocalizableMessageKey messageKey, Locale locale,
                                           Map<String, Object> arguments) {
        try {
            // The provider picks the bundle by the key's bundle name and message id, then applies
            // the locale and fills in the arguments.
            return localizationProvider.getLocalizedMessage(
                    locale,
                    messageKey.getMessageBundleName(),
                    messageKey.getMessageId(),
                    arguments
            );
        } catch (Exception e) {
            // Any failure, such as a missing bundle or message id, is logged and becomes
            // "[MISSING: <key>]", so building an error response never fails because of a message
            // lookup.
            log.error("Failed to resolve localized message for key: {}", messageKey, e);
            return "[MISSING: " + messageKey + "]";
        }
    }
}
