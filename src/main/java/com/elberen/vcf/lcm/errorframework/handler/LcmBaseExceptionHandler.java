package com.elberen.vcf.lcm.errorframework.handler;

import com.elberen.vcf.lcm.common.api.model.ErrorResponse;
import com.elberen.vcf.lcm.common.api.model.LocalizableMessage;
import com.elberen.vcf.lcm.errorframework.model.ErrorCatalogWithLocalizedMessages;
import com.elberen.vcf.lcm.errorframework.service.ErrorCatalogService;

import java.time.OffsetDateTime;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

/**
 * Base exception handler class, used by all the exception handlers.
 * Provides common logic for building {@link ErrorResponse}.
 */
@RequiredArgsConstructor
public abstract class LcmBaseExceptionHandler {

  protected final ErrorCatalogService errorCatalogService;

  /**
   * Handlers put each request's reference id under this MDC key, so log lines written during
   * handling carry it. They remove it in their finally blocks.
   */
  public static final String ERROR_REF_ID_MDC_KEY = "errorReferenceId";

  /**
   * A helper method to generate a new error reference Id.
   *
   * @return the generated reference ID string.
   */
  protected String generateErrorReferenceId() {
    // Generate reference Id.
    String uuid = UUID.randomUUID().toString();
    // Take first segment and upper case it to get reference of 8 characters
    return uuid.split("-")[0].toUpperCase();
  }

  /**
   * A helper method to build a standardized ErrorResponse.
   *
   * @param errorCatalog     The resolved error catalog properties.
   * @param arguments        Message arguments; not used, the arguments held by the error catalog
   *                         are formatted instead.
   * @param detail           Additional details specific to this instance.
   * @param errorReferenceId A unique identifier for this error instance for tracking/correlation.
   * @return A fully populated ErrorResponse object.
   */
  protected ErrorResponse buildErrorResponse(ErrorCatalogWithLocalizedMessages errorCatalog,
      Map<String, Object> arguments, String detail, String errorReferenceId) {

    // This throws NullPointerException if the catalog has no error code, because
    // getErrorCodeString dereferences it.
    String errorCode = errorCatalog.getErrorCodeString(); // Get code as string for response

    // Build Message DTO
    LocalizableMessage messageObj = LocalizableMessage.builder()
        .id(errorCatalog.getErrorMessageKey().getMessageId()) // Use standardized message key as ID
        .defaultMessage(errorCatalog.getDefaultMessage())
        .localizedMessage(errorCatalog.getLocalizedMessage())
        .args(convertToStringMap(errorCatalog.getMessageArguments())) // Format arguments as strings
        .build();

    // Build Resolution DTO
    LocalizableMessage resolutionObj = LocalizableMessage.builder()
        .id(errorCatalog.getResolutionMessageKey().getMessageId())
        .defaultMessage(errorCatalog.getDefaultRemedy())
        .localizedMessage(errorCatalog.getLocalizedRemedy())
        .args(convertToStringMap(errorCatalog.getMessageArguments())) // Reuse same arguments
        .build();

    // Build the main ErrorResponse object
    return ErrorResponse.builder()
        .code(errorCode) // Set the business error code
        .message(messageObj) // Set the message DTO
        .resolution(resolutionObj) // Set the resolution DTO
        .referenceId(errorReferenceId) // Set the correlation ID
        .timestamp(OffsetDateTime.now()) // Set the timestamp
        .detail(detail) // Set the additional details
        .build();
  }

  /**
   * Helper method to convert argument map values to strings for JSON DTO.
   *
   * @param args The original argument map with Object values.
   * @return A map with String values suitable for inclusion in the DTO.
   */
  private Map<String, String> convertToStringMap(Map<String, Object> args) {
    // Null and empty argument maps both give an immutable empty map, so the DTO never receives
    // null args.
    if (args == null || args.isEmpty()) {
      return Map.of(); // Return immutable empty map
    }
    // Collectors.toMap throws on null values, so null values become "". For example, {host=null,
    // count=3} gives {host="", count="3"}. Keys come from a Map and so cannot collide.
    return args.entrySet().stream()
        .collect(Collectors.toMap(
            Map.Entry::getKey,
            e -> e.getValue() != null ? e.getValue().toString() : "" // Handle null values gracefully
        ));
  }
}
