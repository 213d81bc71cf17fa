package com.elberen.vcf.common.i18n;

import com.ibm.icu.text.MessageFormat;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.springframework.stereotype.Component;

/**
 * Reads message texts from properties bundles and fills in named arguments such as
 * {@code {componentId}}.
 */
@Component
public class MessageBundleLocalizationProvider {

    /**
     * Never falls back to the JVM's default locale: a locale with no file of its own gets the base
     * (English) file, so English stays English on a JVM started with another default language.
     */
    private static final ResourceBundle.Control NO_DEFAULT_LOCALE_FALLBACK =
            ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

    /**
     * Returns the text of the message for the locale with the named arguments filled in.
     *
     * @throws java.util.MissingResourceException if the bundle or the message id is missing
     */
    public String getLocalizedMessage(Locale locale, String bundleName, String messageId,
                                      Map<String, Object> arguments) {
        String template = ResourceBundle.getBundle(bundleName, locale, NO_DEFAULT_LOCALE_FALLBACK)
                .getString(messageId);
        return new MessageFormat(template, locale).format(arguments != null ? arguments : Map.of());
    }

    /**
     * Returns the unformatted text of the message in the base bundle.
     *
     * @throws java.util.MissingResourceException if the bundle or the message id is missing
     */
    public String getBaseMessageTemplate(String bundleName, String messageId) {
        return ResourceBundle.getBundle(bundleName, Locale.ROOT, NO_DEFAULT_LOCALE_FALLBACK)
                .getString(messageId);
    }
}
