package com.elberen.vcf.common.i18n;

import com.elberen.vcf.common.i18n.model.MessageDetail;
import com.elberen.vcf.common.messages.LocalizableMessageKey;

import java.util.Locale;
import java.util.Map;

import lombok.Value;

/**
 * A message key with the named arguments for its text.
 */
@Value
public class LocalizableMessagePack {

    private static final MessageBundleLocalizationProvider PROVIDER = new MessageBundleLocalizationProvider();

    LocalizableMessageKey messageKey;

    /**
     * Named arguments; null means none.
     */
    Map<String, Object> arguments;

    /**
     * Resolves the key's English text and fills in the arguments. Throws if the key is missing from
     * the bundle.
     */
    public MessageDetail buildMessageDetail() {
        return new MessageDetail(PROVIDER.getLocalizedMessage(Locale.ENGLISH,
                messageKey.getMessageBundleName(), messageKey.getMessageId(), arguments));
    }
}
