package com.elberen.vcf.lcm.errorframework.handler;

import com.elberen.vcf.lcm.common.api.model.ErrorResponse;
import com.elberen.vcf.lcm.errorframework.exception.LcmRestClientException;
import com.elberen.vcf.lcm.errorframework.model.ErrorCatalogWithLocalizedMessages;
import com.elberen.vcf.lcm.errorframework.service.ErrorCatalogService;

import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.MDC;
import org.springframework.beans.TypeMismatchException;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.MissingRequestHeaderException;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * Centralized exception handler for common exceptions thrown during request processing
 * for LCM REST endpoints.
 * Handles exceptions like path variable, request parameter, header mismatches, validation errors,
 * and general fallback exceptions, transforming them into standardized ErrorResponse objects.
 */
@Slf4j
@ControllerAdvice
@Order(Ordered.LOWEST_PRECEDENCE) // After the service's own advices, which keep their handlers
public class LcmCommonExceptionHandler extends LcmBaseExceptionHandler {

  public LcmCommonExceptionHandler(ErrorCatalogService errorCatalogService) {
    super(errorCatalogService);
  }

  /**
   * Spring picks the most specific mapped type within this advice. These six types therefore land
   * here rather than in handleAllExceptions.
   */
  @ExceptionHandler({
      MissingPathVariableException.class, // Missing @PathVariable in controller method
      MissingServletRequestParameterException.class, // Missing required @RequestParam
      MissingRequestHeaderException.class, // Missing required @RequestHeader
      TypeMismatchException.class, // Type mismatch binding path variable, request param, or header
      MethodArgumentNotValidException.class, // Validation errors on @Valid request body (@RequestBody)
      HttpMessageNotReadableException.class // Error deserializing request body
  })
  public ResponseEntity<ErrorResponse> handleCommonBadRequestExceptions(Exception ex) {
    // The id is created before logging so that the warning, the MDC entry and the response all
    // share one value.
    String errorReferenceId = generateErrorReferenceId(); // Generate correlation ID
    MDC.put(ERROR_REF_ID_MDC_KEY, errorReferenceId); // Add to MDC for logs within this handler
    // Everything after the MDC put sits in this try, so the key is removed even if logging,
    // catalog lookup or response building throws.
    try {
      // Log the original exception with the correlation ID for debugging.
      log.warn("Handling common Bad Request exception (Reference ID: {}): {}", errorReferenceId,
          ex.getClass().getSimpleName(), ex);

      // Get the current locale from the request context for i18n.
      Locale locale = LocaleContextHolder.getLocale();

      // Default details, try to extract more specific info if possible
      String specificDetail = "A required request component is missing or invalid.";
      // Type patterns are tried from the top down. A supertype case placed above one of its
      // subtypes would make the subtype case a compile error.
      String details = switch (ex) { // Pattern matching for switch
        // Only field errors are joined, not object-level errors. With no field errors this yields
        // "" rather than the generic detail. Two errors give "Field 'name': must not be blank;
        // Field 'size': must be greater than 0".
        case MethodArgumentNotValidException manve -> // Field errors
            manve.getBindingResult().getFieldErrors().stream()
                .map(error -> String.format("Field '%s': %s", error.getField(),
                    error.getDefaultMessage()))
                .collect(Collectors.joining("; "));
        case MissingPathVariableException mpve ->
            String.format("Required path variable '%s' is missing.", mpve.getVariableName());
        // This uses Spring's own message for the exception, which names the missing parameter.
        case MissingServletRequestParameterException msrpe -> msrpe.getMessage();
        case MissingRequestHeaderException mrhe ->
            String.format("Required request header '%s' is missing.", mrhe.getHeaderName());
        // getRequiredType may be null, hence "unknown". A null received value is printed by %s as
        // "null".
        case TypeMismatchException tme -> String.format(
            "Type mismatch for property '%s'. Expected type '%s' but received value '%s'.",
            tme.getPropertyName(),
            tme.getRequiredType() != null ? tme.getRequiredType().getSimpleName() : "unknown",
            tme.getValue());
        // getMostSpecificCause falls back to the exception itself, so it is never null. Its
        // message may still be null and print as "null".
        case HttpMessageNotReadableException hmnre ->
            String.format("Request body is not readable. Please check the format. Details: %s",
                hmnre.getMostSpecificCause().getMessage());
        case IllegalArgumentException iae ->
            String.format("Invalid request received. Please check the format. Details: %s",
                iae.getMessage());
        // This is the generic text for any type no case above matches.
        default -> specificDetail; // Keep default generic detail for unmatched types
      };

      // Get generic properties including message, remedy, and localization for the action.
      // Use the central INVALID_REQUEST code
      ErrorCatalogWithLocalizedMessages errorCatalog = errorCatalogService.getErrorProperties(
          LcmRestClientException.invalidRequest(),
          locale);

      // Arguments come from the catalog entry, not from this map.
      ErrorResponse errorResponse = buildErrorResponse(errorCatalog, Map.of(), details,
          errorReferenceId);

      // HttpStatus.valueOf throws IllegalArgumentException if the catalog's status code has no
      // HttpStatus constant.
      return new ResponseEntity<>(errorResponse, HttpStatus.valueOf(errorCatalog.getHttpStatus()));
    } finally {
      // This clears the id so it does not stay attached to the thread when the thread serves the
      // next request.
      MDC.remove(ERROR_REF_ID_MDC_KEY); // Clear MDC at the end of the handler
    }
  }

  /**
   * This is the catch-all. It is reached only for exceptions that no more specific handler in this
   * advice, and no advice ordered ahead of it, maps.
   */
  @ExceptionHandler(Exception.class)
  public ResponseEntity<ErrorResponse> handleAllExceptions(Exception ex) {
    String errorReferenceId = generateErrorReferenceId(); // Generate correlation ID
    MDC.put(ERROR_REF_ID_MDC_KEY, errorReferenceId); // Add to MDC for logs within this handler
    try {
      // The exception has no matching {} placeholder, so SLF4J logs it as the throwable with its
      // stack trace. The catalog service picks the error for the exception.
      log.error("Handling unexpected Exception (Reference ID: {}): {}", errorReferenceId,
          ex.getClass().getSimpleName(), ex);

      // Get locale for properties service
      Locale locale = LocaleContextHolder.getLocale();
      // Let the properties service determine the most specific error for the general Exception
      ErrorCatalogWithLocalizedMessages errorCatalog = errorCatalogService.getErrorProperties(
          ex, // Pass the exception instance
          locale);

      // The detail is the catalog's English message, not the exception's own message, which can
      // reveal internals; that stays in the log under the reference id.
      String errorDetails = errorCatalog.getDefaultMessage();
      ErrorResponse errorResponse = buildErrorResponse(errorCatalog, Map.of(), errorDetails,
          errorReferenceId);

      // The status comes from the catalog entry, not from the exception type.
      return new ResponseEntity<>(errorResponse, HttpStatus.valueOf(errorCatalog.getHttpStatus()));
    } finally {
      MDC.remove(ERROR_REF_ID_MDC_KEY);
    }
  }

}
