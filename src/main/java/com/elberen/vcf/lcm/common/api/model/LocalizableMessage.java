package com.elberen.vcf.lcm.common.api.model;

import java.util.Map;

import lombok.Builder;
import lombok.Value;

/**
 * A message of the error body: its id, its English and localized texts and the arguments filled
 * into them.
 */
@Value
@Builder
public class LocalizableMessage {

  String id;

  String defaultMessage;

  String localizedMessage;

  Map<String, String> args;
}
