package com.elberen.vcf.lcm.errorframework.handler;

import com.elberen.vcf.lcm.common.api.model.ErrorResponse;
import com.elberen.vcf.lcm.errorframework.exception.LcmRestControllerException;
import com.elberen.vcf.lcm.errorframework.model.ErrorCatalogWithLocalizedMessages;
import com.elberen.vcf.lcm.errorframework.service.ErrorCatalogService;

import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.MDC;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * Centralized exception handler for LCM REST endpoints. This class intercepts
 * LcmRestControllerException thrown during request processing, logs it, and transforms it into a
 * standardized ErrorResponse object.
 */
@Slf4j
@ControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class LcmRestExceptionHandler extends LcmBaseExceptionHandler {

  public LcmRestExceptionHandler(ErrorCatalogService errorCatalogService) {
    super(errorCatalogService);
  }

  @ExceptionHandler(LcmRestControllerException.class)
  public ResponseEntity<ErrorResponse> handleLcmRestControllerException(LcmRestControllerException ex) {
    // One id ties together the log entry, the MDC value and the response's referenceId.
    String errorReferenceId = generateErrorReferenceId(); // Generate correlation ID
    MDC.put(ERROR_REF_ID_MDC_KEY, errorReferenceId); // Add to MDC for logs within this handler
    // The MDC key is removed in finally even if the catalog lookup or response building throws.
    try {
      // Log the original exception with the correlation ID for debugging.
      // Including the stack trace (ex) is crucial.
      log.error("Handling LcmRestControllerException (Reference ID: {}): {} : [{}]", errorReferenceId, ex.getClass().getSimpleName(), ex.getErrorCode(), ex);
      // Get locale for properties service
      Locale locale = LocaleContextHolder.getLocale();
      // Get specific properties for this exception
      ErrorCatalogWithLocalizedMessages errorCatalog = errorCatalogService.getErrorProperties(ex, locale);
      // Details are the error details carried by the exception.
      String errorDetails = ex.getErrorDetails();
      // buildErrorResponse ignores this argument and formats the catalog's messageArguments.
      // Changing what is passed here does not change the response.
      ErrorResponse errorResponse = buildErrorResponse(errorCatalog, ex.getMessageArguments(), errorDetails, errorReferenceId);

      // HttpStatus.valueOf throws IllegalArgumentException for a status code without an HttpStatus
      // constant.
      return new ResponseEntity<>(errorResponse, HttpStatus.valueOf(errorCatalog.getHttpStatus()));
    } finally {
      // This keeps the reference id from leaking into logs of later requests on the same thread.
      MDC.remove(ERROR_REF_ID_MDC_KEY); // Clear MDC at the end of the handler
    }
  }
}
