package com.elberen.vcf.common.i18n.model;

import lombok.Value;

/**
 * A message resolved from its key and arguments.
 */
@Value
public class MessageDetail {

    /**
     * The English text with the arguments filled in.
     */
    String defaultMessage;
}
