/*
 * Loads only the catalog service and the localization provider into a Spring context and checks
 * the catalog entries they build from a Throwable and a Locale. An LCM exception maps to its error
 * code, resolution key and arguments, an English default text, and texts localized for the
 * requested locale. A language with no bundle file of its own gets English. Any other Throwable
 * maps to the internal-server-error code, and in this context the service is named
 * unknown-service.
 */
package com.elberen.vcf.lcm.errorframework.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elberen.vcf.common.i18n.MessageBundleLocalizationProvider;
import com.elberen.vcf.common.messages.LocalizableMessageKey;
import com.elberen.vcf.lcm.errorframework.exception.LcmRestClientException;
import com.elberen.vcf.lcm.errorframework.model.ErrorCatalogWithLocalizedMessages;
import com.elberen.vcf.lcm.errorframework.model.ErrorCode;

import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig({ErrorCatalogServiceImpl.class, MessageBundleLocalizationProvider.class})
class ErrorCatalogServiceImplTest {

    private static final String ENGLISH_MESSAGE =
            "The specified component ID c-42 does not exist in the system inventory.";

    @Autowired
    private ErrorCatalogService errorCatalogService;

    @Test
    void lcmExceptionGivesItsEntryInEnglishAndInTheLocale() {
        // Saved so the finally block can restore it, because the default locale is JVM-wide and
        // would otherwise leak into other tests.
        Locale jvmDefault = Locale.getDefault();
        // English must stay English even where the JVM's default language has a file of its own.
        Locale.setDefault(Locale.FRENCH);
        try {
            LcmRestClientException ex = LcmRestClientException.componentNotFound("c-42");
            // The default message must come out English even though the JVM default is now French.
            ErrorCatalogWithLocalizedMessages french = errorCatalogService.getErrorProperties(ex, Locale.FRENCH);

            assertEquals(ErrorCode.VCF_LCM_404_COMPONENT_NOT_FOUND, french.getErrorCode());
            assertEquals(LocalizableMessageKey.VCF_LCM_404_COMPONENT_NOT_FOUND_RESOLUTION,
                    french.getResolutionMessageKey());
            assertEquals(Map.of("componentId", "c-42"), french.getMessageArguments());
            assertEquals(ENGLISH_MESSAGE, french.getDefaultMessage());
            assertEquals("L'identifiant de composant c-42 n'existe pas dans l'inventaire du système.",
                    french.getLocalizedMessage());
            assertEquals("Vérifiez l'identifiant du composant et réessayez.", french.getLocalizedRemedy());
            // A language with no file of its own gets the English text.
            assertEquals(ENGLISH_MESSAGE,
                    errorCatalogService.getErrorProperties(ex, Locale.GERMAN).getLocalizedMessage());
        } finally {
            Locale.setDefault(jvmDefault);
        }
    }

    @Test
    void anyOtherThrowableIsAnInternalServerErrorNamingTheService() {
        // Not an LCM exception, so it falls to the 500 entry, and "boom" does not appear in the
        // expected text.
        ErrorCatalogWithLocalizedMessages entry =
                errorCatalogService.getErrorProperties(new IllegalStateException("boom"), Locale.ENGLISH);

        assertEquals(ErrorCode.VCF_LCM_500_INTERNAL_SERVER_ERROR, entry.getErrorCode());
        assertEquals("A critical internal error occurred in the unknown-service service, preventing the"
                + " service from functioning correctly.", entry.getDefaultMessage());
    }
}
