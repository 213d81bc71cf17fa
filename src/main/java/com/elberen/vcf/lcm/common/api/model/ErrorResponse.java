package com.elberen.vcf.lcm.common.api.model;

import java.time.OffsetDateTime;

import lombok.Builder;
import lombok.Value;

/**
 * The JSON error body that the LCM REST exception handlers answer with.
 */
@Value
@Builder
public class ErrorResponse {

  /**
   * Name of the ErrorCode.
   */
  String code;

  LocalizableMessage message;

  LocalizableMessage resolution;

  /**
   * Eight upper-case characters that tie the response to the service's log lines.
   */
  String referenceId;

  OffsetDateTime timestamp;

  String detail;
}
