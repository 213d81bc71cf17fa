package com.elberen.vcf.common.messages;

import com.elberen.vcf.common.i18n.LocalizableMessagePack;

import java.util.Map;

/**
 * Keys of the LCM error messages and their resolutions. Each key's message id is its name, looked
 * up in the {@value #MESSAGE_BUNDLE_NAME} properties bundle.
 */
public enum LocalizableMessageKey {
    VCF_LCM_500_INTERNAL_SERVER_ERROR,
    VCF_LCM_500_INTERNAL_SERVER_ERROR_RESOLUTION,
    VCF_LCM_500_TASK_DEFINITION_NOT_FOUND,
    VCF_LCM_500_TASK_DEFINITION_NOT_FOUND_RESOLUTION,
    VCF_LCM_404_COMPONENT_NOT_FOUND,
    VCF_LCM_404_COMPONENT_NOT_FOUND_RESOLUTION,
    VCF_LCM_403_FORBIDDEN,
    VCF_LCM_403_FORBIDDEN_RESOLUTION,
    VCF_LCM_400_INVALID_REQUEST,
    VCF_LCM_400_INVALID_REQUEST_RESOLUTION,
    VCF_LCM_400_INVALID_CERTIFICATE_FORMAT,
    VCF_LCM_400_INVALID_CERTIFICATE_FORMAT_RESOLUTION,
    VCF_LCM_400_INVALID_SOFTWARE_VERSION,
    VCF_LCM_400_INVALID_SOFTWARE_VERSION_RESOLUTION,
    VCF_LCM_400_INVALID_DEPOT_URL,
    VCF_LCM_400_INVALID_DEPOT_URL_RESOLUTION,
    VCF_LCM_400_INVALID_SPEC_FORMAT,
    VCF_LCM_400_INVALID_SPEC_FORMAT_RESOLUTION,
    VCF_LCM_UPGRADE_400_INVALID_VERSION_DOWNGRADE,
    VCF_LCM_UPGRADE_400_INVALID_VERSION_DOWNGRADE_RESOLUTION,
    VCF_LCM_UPGRADE_400_TARGET_VERSION_ALREADY_ACHIEVED,
    VCF_LCM_UPGRADE_400_TARGET_VERSION_ALREADY_ACHIEVED_RESOLUTION;

    /**
     * Base name of the properties bundle. A service adds a language with a
     * {@code lcm-error-messages_<lang>.properties} file on its classpath.
     */
    private static final String MESSAGE_BUNDLE_NAME = "lcm-error-messages";

    public String getMessageBundleName() {
        return MESSAGE_BUNDLE_NAME;
    }

    public String getMessageId() {
        return name();
    }

    /**
     * Pairs this key with named arguments, such as {@code componentId}, for its message text.
     */
    public LocalizableMessagePack withArguments(Map<String, Object> arguments) {
        return new LocalizableMessagePack(this, arguments);
    }
}
