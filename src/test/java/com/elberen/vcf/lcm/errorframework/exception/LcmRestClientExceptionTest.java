/*
 * Checks the exception's static factories without Spring: the error code each one picks, the
 * English message built from the arguments, the argument map it keeps, and the error details. The
 * details equal the message unless a cause is given, in which case they are the cause's message.
 */
package com.elberen.vcf.lcm.errorframework.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elberen.vcf.lcm.errorframework.model.ErrorCode;

import java.util.Map;

import org.junit.jupiter.api.Test;

class LcmRestClientExceptionTest {

    @Test
    void factoryBuildsTheEnglishMessageAndTakesDetailsFromTheCause() {
        LcmRestClientException ex = LcmRestClientException.componentNotFound("c-42");

        assertEquals(ErrorCode.VCF_LCM_404_COMPONENT_NOT_FOUND, ex.getErrorCode());
        assertEquals("The specified component ID c-42 does not exist in the system inventory.",
                ex.getMessage());
        assertEquals(Map.of("componentId", "c-42"), ex.getMessageArguments());
        assertEquals(ex.getMessage(), ex.getErrorDetails());
        assertEquals("db says no", LcmRestClientException
                .componentNotFound("c-42", new IllegalStateException("db says no")).getErrorDetails());
        // The spec name passed to the factory is filled into the message text.
        assertEquals("The provided UpgradeSpec specification does not conform to the expected format.",
                LcmRestClientException.invalidSpecFormat("UpgradeSpec").getMessage());
    }
}
