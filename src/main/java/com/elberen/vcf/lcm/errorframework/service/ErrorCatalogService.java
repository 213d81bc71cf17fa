/*
 * Defines the lookup that turns a throwable into a localized error-catalog entry.
 */
package com.elberen.vcf.lcm.errorframework.service;

import com.elberen.vcf.lcm.errorframework.model.ErrorCatalogWithLocalizedMessages;

import java.util.Locale;

public interface ErrorCatalogService {

    ErrorCatalogWithLocalizedMessages getErrorProperties(Throwable ex, Locale locale);

}
