package com.elberen.vcf.lcm.errorframework.model;

import com.elberen.vcf.common.messages.LocalizableMessageKey;

import java.util.Map;

import lombok.Builder;
import lombok.Value;

/**
 * Data Transfer Object (DTO) to hold the error properties
 * retrieved for a specific LCM exception instance.
 * This structure is used by the LCM Exception Handler to construct the API response.
 */
@Value
@Builder
public class ErrorCatalogWithLocalizedMessages {

	/**
	 * The builder allows null here, but all three derived getters below dereference errorCode and
	 * would throw NullPointerException.
	 */
	ErrorCode errorCode;
	/**
	 * Standardized message key for the primary error message.
	 */
	LocalizableMessageKey errorMessageKey;

	/**
	 * Standardized message key for the resolution/remedy message.
	 */
	LocalizableMessageKey resolutionMessageKey;

	/**
	 * Default error message.
	 */
	String defaultMessage;

	/**
	 * Default remediation steps or resolution message.
	 */
	String defaultRemedy;

	/**
	 * Localized error message.
	 */
	String localizedMessage;

	/**
	 * Localized remediation steps or resolution message.
	 */
	String localizedRemedy;

	/**
	 * Message arguments that can be substituted in the localized message and remedy
	 */
	Map<String, Object> messageArguments;

	/**
	 * This value becomes the code string in the error response.
	 */
	public String getErrorCodeString() {
		return this.errorCode.name();
	}

	/**
	 * The handlers pass this number to HttpStatus.valueOf to set the response status.
	 */
	public int getHttpStatus() {
		return this.errorCode.getHttpStatus().value();
	}

  public String getDescription() {
    return this.errorCode.getDescription();
  }
}
