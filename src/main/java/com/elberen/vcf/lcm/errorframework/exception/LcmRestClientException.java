/*
 * Builds the LCM REST error exceptions through pairs of static factories. Each short overload
 * passes a null cause to a full overload. The full overload picks a fixed error code, message key
 * and resolution key, packs any String parameters into an immutable Map.of, and calls the private
 * five-argument constructor. The base class resolves the message text from the key and arguments
 * at construction time, falls back to the error code's description if that fails, and records the
 * creation instant; callers throw the returned object themselves.
 */
package com.elberen.vcf.lcm.errorframework.exception;

import com.elberen.vcf.common.messages.LocalizableMessageKey;
import com.elberen.vcf.lcm.errorframework.model.ErrorCode;

import java.util.Map;

/**
 * Exception thrown for client errors (4xx) and internal server errors (5xx)
 * in the LCM REST controller endpoints.
 * 
 * Instances are created through static factory methods with predefined error codes,
 * messages, and remedies based on the specific error scenario.
 */
public class LcmRestClientException extends LcmRestControllerException {

    /**
     * This is the constructor every factory uses. A null map or cause is accepted: the base class
     * stores an empty map in place of null, and getErrorDetails falls back to this exception's own
     * resolved message when there is no cause.
     */
    private LcmRestClientException(ErrorCode errorCode,
                                   LocalizableMessageKey errorMessageKey,
                                   LocalizableMessageKey resolutionMessageKey,
                                   Map<String, Object> messageArguments,
                                   Throwable cause) {
        super(errorCode, errorMessageKey, resolutionMessageKey, messageArguments, cause);
    }

    private LcmRestClientException(ErrorCode errorCode,
                                   LocalizableMessageKey errorMessageKey,
                                   LocalizableMessageKey resolutionMessageKey,
                                   Map<String, Object> messageArguments) {
        this(errorCode, errorMessageKey, resolutionMessageKey, messageArguments, null);
    }

    private LcmRestClientException(ErrorCode errorCode,
                                   LocalizableMessageKey errorMessageKey,
                                   LocalizableMessageKey resolutionMessageKey) {
        this(errorCode, errorMessageKey, resolutionMessageKey, null, null);
    }

    /**
     * 500 - Internal Server Error
     */
    public static LcmRestClientException internalServerError(String serviceName) {
        // Delegates with a null cause, so getErrorDetails on the result returns the resolved error
        // message rather than a cause's message.
        return internalServerError(serviceName, null);
    }

    public static LcmRestClientException internalServerError(String serviceName, Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_500_INTERNAL_SERVER_ERROR;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_500_INTERNAL_SERVER_ERROR;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_500_INTERNAL_SERVER_ERROR_RESOLUTION;

        // Map.of rejects null values, so a null serviceName throws NullPointerException here,
        // before any exception object exists. The key "serviceName" is the name under which the
        // value reaches the message key's withArguments call.
        Map<String, Object> args = Map.of("serviceName", serviceName);
        // The base constructor captures Instant.now() as the error timestamp, so an exception
        // built early and thrown later reports its creation time, not its throw time.
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, args, cause);
    }

    /**
     * 500 - Task Definition Not Found
     * Used when no task definition exists for a component and action type
     */
    public static LcmRestClientException taskDefinitionNotFound(String componentName, String actionType) {
        return taskDefinitionNotFound(componentName, actionType, null);
    }

    public static LcmRestClientException taskDefinitionNotFound(String componentName, String actionType, Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_500_TASK_DEFINITION_NOT_FOUND;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_500_TASK_DEFINITION_NOT_FOUND;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_500_TASK_DEFINITION_NOT_FOUND_RESOLUTION;

        // Both values must be non-null for Map.of; for example, a componentName of "a" with a null
        // actionType fails with NullPointerException. The two keys are distinct, as Map.of
        // requires. Its iteration order is unspecified, so only lookup by key is dependable.
        Map<String, Object> args = Map.of(
                "componentName", componentName,
                "actionType", actionType);
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, args, cause);
    }

    /**
     * 404 - Component Not Found
     * Used when the requested component ID does not exist
     */
    public static LcmRestClientException componentNotFound(String componentId) {
        // The single-argument form carries no cause, so the error details shown are the
        // interpolated not-found message.
        return componentNotFound(componentId, null);
    }

    public static LcmRestClientException componentNotFound(String componentId, Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_404_COMPONENT_NOT_FOUND;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_404_COMPONENT_NOT_FOUND;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_404_COMPONENT_NOT_FOUND_RESOLUTION;

        Map<String, Object> args = Map.of("componentId", componentId);
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, args, cause);
    }

    /**
     * 400 - Invalid Request
     * Used for generic invalid requests
     */
    public static LcmRestClientException invalidRequest() {
        return invalidRequest(null);
    }

    /**
     * Follows the same short-to-full delegation as the other factories, though it sits between the
     * two invalidRequest overloads.
     */
    public static LcmRestClientException forbidden() {
        return forbidden(null);
    }
    public static LcmRestClientException forbidden(Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_403_FORBIDDEN;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_403_FORBIDDEN;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_403_FORBIDDEN_RESOLUTION;

        // No arguments map is built, so the base resolves the key with null arguments and exposes
        // an empty map. If resolution throws, the base logs a warning and uses the 403 code's
        // description as the message.
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, null, cause);
    }

    public static LcmRestClientException invalidRequest(Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_400_INVALID_REQUEST;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_REQUEST;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_REQUEST_RESOLUTION;

        // Like forbidden, this passes no arguments, so any placeholder in the 400 message key
        // stays unfilled by this class.
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, null, cause);
    }

    /**
     * 400 - Invalid Certificate Format
     * Used when a certificate format is invalid
     */
    public static LcmRestClientException invalidCertificateFormat() {
        return invalidCertificateFormat(null);
    }

    public static LcmRestClientException invalidCertificateFormat(Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_400_INVALID_CERTIFICATE_FORMAT;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_CERTIFICATE_FORMAT;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_CERTIFICATE_FORMAT_RESOLUTION;

        // Nothing about the rejected certificate is recorded; only a supplied cause can carry
        // detail through getErrorDetails.
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, null, cause);
    }

    /**
     * 400 - Invalid Software Version
     * Used when a software version format is invalid
     */
    public static LcmRestClientException invalidSoftwareVersion(String versionFormat) {
        return invalidSoftwareVersion(versionFormat, null);
    }

    public static LcmRestClientException invalidSoftwareVersion(String versionFormat, Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_400_INVALID_SOFTWARE_VERSION;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_SOFTWARE_VERSION;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_SOFTWARE_VERSION_RESOLUTION;

        // The versionFormat string is stored under the key "versionFormat" and must be non-null,
        // or Map.of throws before the exception is built.
        Map<String, Object> args = Map.of("versionFormat", versionFormat);
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, args, cause);
    }

    /**
     * 400 - Invalid Depot URL
     * Used when a depot URL is invalid
     */
    public static LcmRestClientException invalidDepotUrl() {
        return invalidDepotUrl(null);
    }

    public static LcmRestClientException invalidDepotUrl(Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_400_INVALID_DEPOT_URL;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_DEPOT_URL;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_DEPOT_URL_RESOLUTION;

        // With a cause, getErrorDetails returns the cause's message, such as a parser's own text,
        // instead of the resolved depot URL message.
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, null, cause);
    }

    /**
     * 400 - Invalid Spec Format
     * Used when a spec format is invalid
     */
    public static LcmRestClientException invalidSpecFormat(String specClass) {
        return invalidSpecFormat(specClass, null);
    }

    public static LcmRestClientException invalidSpecFormat(String specClass, Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_400_INVALID_SPEC_FORMAT;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_SPEC_FORMAT;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_400_INVALID_SPEC_FORMAT_RESOLUTION;

        // specClass is passed as a plain String, so a caller must convert a class reference
        // itself. A null value fails in Map.of.
        Map<String, Object> args = Map.of("specClass", specClass);
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, args, cause);
    }

    /**
     * 400 - Invalid Version Downgrade
     * Used when target version is lower than source version
     */
    public static LcmRestClientException invalidVersionDowngrade(String sourceVersion,
                                                                  String targetVersion) {
        // Argument order matters: the first value is bound to "sourceVersion" and the second to
        // "targetVersion". Passing source "2.0" and target "1.0" in reverse order swaps them in
        // the message.
        return invalidVersionDowngrade(sourceVersion, targetVersion, null);
    }

    public static LcmRestClientException invalidVersionDowngrade(String sourceVersion,
                                                                  String targetVersion,
                                                                  Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_UPGRADE_400_INVALID_VERSION_DOWNGRADE;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_UPGRADE_400_INVALID_VERSION_DOWNGRADE;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_UPGRADE_400_INVALID_VERSION_DOWNGRADE_RESOLUTION;

        // Neither version is compared here; the map only carries both strings for interpolation,
        // and both must be non-null.
        Map<String, Object> args = Map.of(
                "sourceVersion", sourceVersion,
                "targetVersion", targetVersion);
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, args, cause);
    }

    /**
     * 400 - Target Version Already Achieved
     * Used when upgrade is requested but component is already at target version
     */
    public static LcmRestClientException targetVersionAlreadyAchieved(String currentVersion) {
        // Delegates with a null cause, like every other short overload in this class.
        return targetVersionAlreadyAchieved(currentVersion, null);
    }

    public static LcmRestClientException targetVersionAlreadyAchieved(String currentVersion, Throwable cause) {
        final ErrorCode CODE = ErrorCode.VCF_LCM_UPGRADE_400_TARGET_VERSION_ALREADY_ACHIEVED;
        final LocalizableMessageKey MSG_KEY = LocalizableMessageKey.VCF_LCM_UPGRADE_400_TARGET_VERSION_ALREADY_ACHIEVED;
        final LocalizableMessageKey REMEDY_KEY = LocalizableMessageKey.VCF_LCM_UPGRADE_400_TARGET_VERSION_ALREADY_ACHIEVED_RESOLUTION;

        // Only the current version is passed, because it equals the requested target in this case;
        // a null currentVersion throws NullPointerException from Map.of.
        Map<String, Object> args = Map.of("currentVersion", currentVersion);
        return new LcmRestClientException(CODE, MSG_KEY, REMEDY_KEY, args, cause);
    }
}
