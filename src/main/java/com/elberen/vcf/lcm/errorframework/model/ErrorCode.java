package com.elberen.vcf.lcm.errorframework.model;

import lombok.Getter;

import org.springframework.http.HttpStatus;

/**
 * Enum for domain and dependencies level errors.
 */
@Getter
public enum ErrorCode {
    /**
     * Upgrade Plan ID Not Found
     */
    VCF_LCM_FLEET_UPGRADE_400_UPGRADE_PLAN_ID_NOT_FOUND(HttpStatus.BAD_REQUEST, "The provided Upgrade Plan ID does not exist."),

    /**
     * No Fleet LCM Plan Found
     */
    VCF_LCM_FLEET_UPGRADE_400_NO_FLEET_LCM_PLAN_FOUND(HttpStatus.BAD_REQUEST, "No Fleet LCM upgrade plan found for execution."),

    /**
     * Invalid User Input Spec Format
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_USER_INPUT_SPEC_FORMAT(HttpStatus.BAD_REQUEST, "The user input specification provided for a component is not in the expected object format."), 

    /**
     * Invalid state for action
     */
    VCF_LCM_FLEET_UPGRADE_500_INVALID_STATE_FOR_ACTION(HttpStatus.INTERNAL_SERVER_ERROR, "The upgrade plan is not in the state for the requested action."),

    /**
     * Creating upgrade plan component failed
     */
    VCF_LCM_FLEET_UPGRADE_500_CREATE_UPGRADE_PLAN_COMPONENT_FAILED(HttpStatus.INTERNAL_SERVER_ERROR, "Creation of the upgrade plan component failed."),    

    /**
     * Fetching dependent component from upgrade plan failed
     */ 
    VCF_LCM_FLEET_UPGRADE_500_FETCHING_DEPENDENT_COMPONENT_FROM_UPGRADE_PLAN_FAILED(HttpStatus.INTERNAL_SERVER_ERROR, "Failed fetching dependent component from the upgrade plan."),

    /**
     * SDDC_UPGRADE Task failure
     */
    VCF_LCM_FLEET_UPGRADE_500_POST_SDDC_UPGRADE_TASK_FAILED(HttpStatus.INTERNAL_SERVER_ERROR, "Submitting the upgrade task for the component to SDDC Upgrade service failed."),

    /**
     * Internal Server Error
     */
    VCF_LCM_FLEET_UPGRADE_500_INVALID_EXECUTE_ACTION(HttpStatus.INTERNAL_SERVER_ERROR, "The client provided incorrect input data in the request."),

    /**
     * Get SDDC LCM by id failed
     */
    VCF_LCM_FLEET_UPGRADE_500_FAILED_TO_GET_SDDC_LCM_BY_ID(HttpStatus.INTERNAL_SERVER_ERROR, "Retrieval of SDDC LCM based on ID failed."),

    /**
     * Fetching fleet depot certificate failed
     */
    VCF_LCM_FLEET_UPGRADE_500_WHILE_GETTING_DEPOT_CERT_SDDC_LCM_IS_NULL(HttpStatus.INTERNAL_SERVER_ERROR, "Retrieval of fleet depot certificated failed because SDDC LCM was found to be null."),

    /**
     * No PVC data available
     */
    VCF_LCM_FLEET_UPGRADE_500_PVC_DATA_UNAVAILABLE(HttpStatus.INTERNAL_SERVER_ERROR, "Product Version Catalog data is unavailable, preventing release version operations from proceeding."),

    /**
     * Get target releases failed
     */
    VCF_LCM_FLEET_UPGRADE_500_TARGET_RELEASES_FAILED(HttpStatus.INTERNAL_SERVER_ERROR, "Failed to retrieve target release versions due to service error."),

    /**
     * Get release versions failed
     */
    VCF_LCM_FLEET_UPGRADE_500_RELEASE_VERSIONS_FAILED(HttpStatus.INTERNAL_SERVER_ERROR, "Failed to retrieve release versions due to service error."),

    /**
     * Could not find VCF_FLEET_LCM component in inventory
     */
    VCF_LCM_FLEET_UPGRADE_500_COULD_NOT_FIND_FLEET_LCM_COMPONENT_IN_INVENTORY(HttpStatus.INTERNAL_SERVER_ERROR, "Failed to find VCF_FLEET_LCM component in inventory."),

    /**
     * Failed to create default upgrade plan
     */
    VCF_LCM_FLEET_UPGRADE_500_FAILED_TO_CREATE_DEFAULT_UPGRADE_PLAN(HttpStatus.INTERNAL_SERVER_ERROR, "Failed to create a default upgrade plan."),

    // ==================== Product Metadata Service Errors ====================
 
    /**
     * Product metadata retrieval failed
     */
    PRODUCT_METADATA_500_METADATA_NOT_FOUND(HttpStatus.INTERNAL_SERVER_ERROR, "Required metadata for the planning workflows failed."),

    /**
     * Unsupported component type during metadata retrieval
     */
    PRODUCT_METADATA_500_UNSUPPORTED_COMPONENT_TYPE(HttpStatus.INTERNAL_SERVER_ERROR, "Required metadata for the planning workflows failed."),

    /**
     * PVC signature verification failed
     */
    PRODUCT_METADATA_500_SIGNATURE_VERIFICATION_FAILED(HttpStatus.INTERNAL_SERVER_ERROR, "Product Version Catalog signature verification failed due to invalid signature or certificate issues."),

    /**
     * Failed to load trusted certificate for signature verification
     */
    PRODUCT_METADATA_500_SIGNATURE_CERT_LOAD_FAILED(HttpStatus.INTERNAL_SERVER_ERROR, "Failed to load trusted certificate for signature verification."),

    // ==================== Fleet Upgrade Plan Service Errors ====================

    /**
     * Upgrade plan validation failed
     */
    VCF_LCM_FLEET_UPGRADE_400_VALIDATION_FAILED(HttpStatus.BAD_REQUEST, "Upgrade plan validation failed. One or more validation checks did not pass."),

    /**
     * General invalid data
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_DATA(HttpStatus.BAD_REQUEST, "The provided data is invalid."),

    /**
     * Invalid upgrade plan spec
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_SPEC(HttpStatus.BAD_REQUEST, "The upgrade plan specification is invalid."),

    /**
     * Invalid upgrade plan ID
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_ID(HttpStatus.BAD_REQUEST, "The provided upgrade plan ID is invalid."),

    /**
     * Invalid upgrade plan action type
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_ACTION_TYPE(HttpStatus.BAD_REQUEST, "The provided upgrade plan action type is invalid."),

    /**
     * Invalid upgrade plan target type
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_TARGET_TYPE(HttpStatus.BAD_REQUEST, "The provided upgrade plan target type is invalid."),

    /**
     * Invalid upgrade plan component ID
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_COMPONENT_ID(HttpStatus.BAD_REQUEST, "The provided upgrade plan component ID is invalid."),

    /**
     * Upgrade plan already exists
     */
    VCF_LCM_FLEET_UPGRADE_409_PLAN_ALREADY_EXISTS(HttpStatus.CONFLICT, "An upgrade plan with the same identifier already exists."),

    /**
     * Invalid upgrade plan spec modification
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_SPEC_MODIFICATION(HttpStatus.BAD_REQUEST, "The upgrade plan specification modification is invalid."),

    /**
     * Fleet LCM plan not found
     */
    VCF_LCM_FLEET_UPGRADE_400_FLEET_PLAN_NOT_FOUND(HttpStatus.BAD_REQUEST, "No Fleet LCM upgrade plan found for the specified criteria."),

    /**
     * Component execution failed but task not cancelled
     */
    VCF_LCM_FLEET_UPGRADE_500_COMPONENT_EXECUTION_FAILED_TASK_NOT_CANCELLED(HttpStatus.INTERNAL_SERVER_ERROR, "Component execution failed and the task could not be cancelled."),

    /**
     * Invalid upgrade plan VCF version
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_VCF_VERSION(HttpStatus.BAD_REQUEST, "The provided VCF version in the upgrade plan is invalid."),

    /**
     * Invalid plan version higher than current fleet LCM
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_PLAN_VERSION_HIGHER_THAN_FLEET_LCM(HttpStatus.BAD_REQUEST, "The upgrade plan version is higher than the current Fleet LCM version."),

    /**
     * Invalid component version
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_COMPONENT_VERSION(HttpStatus.BAD_REQUEST, "The provided component version is invalid."),

    /**
     * Invalid component version higher than fleet LCM version
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_COMPONENT_VERSION_HIGHER_THAN_FLEET_LCM(HttpStatus.BAD_REQUEST, "The component version is higher than the current Fleet LCM version."),

    /**
     * Invalid component version lower than current
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_COMPONENT_VERSION_LOWER_THAN_CURRENT(HttpStatus.BAD_REQUEST, "The component version is lower than or equal to the current component version."),

    /**
     * Invalid component type
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_COMPONENT_TYPE(HttpStatus.BAD_REQUEST, "The provided component type is invalid."),

    /**
     * Invalid depot metadata
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_DEPOT_METADATA(HttpStatus.BAD_REQUEST, "The depot metadata is invalid."),

    /**
     * Invalid component user input spec
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_COMPONENT_USER_INPUT_SPEC(HttpStatus.BAD_REQUEST, "The component user input specification is invalid."),

    /**
     * Component doesn't require user input but user input provided
     */
    VCF_LCM_FLEET_UPGRADE_400_COMPONENT_NOT_NEEDED_USER_INPUT_SPEC_PROVIDED(HttpStatus.BAD_REQUEST, "The component doesn't require any user input specification but is provided."),

    /**
     * Duplicate component IDs in components filter
     */
    VCF_LCM_FLEET_UPGRADE_400_DUPLICATE_COMPONENT_IDS_IN_COMPONENTS_FILTER(HttpStatus.BAD_REQUEST, "Duplicate component IDs found in the components filter."),

    /**
     * Invalid upgrade plan spec with Fleet LCM component
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_SPEC_WITH_FLEET_LCM_COMPONENT(HttpStatus.BAD_REQUEST, "The upgrade plan specification contains a Fleet LCM component, which is not allowed."),

    /**
     * All components upgrade plan spec equal or higher than target state
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_UPGRADE_PLAN_SPEC_WITH_ALL_COMPONENTS_EQUAL_OR_HIGHER_THAN_TARGET_STATE(HttpStatus.BAD_REQUEST, "All components in the upgrade plan are already at or above the target state."),

    /**
     * Invalid component type for current deployment flavor
     */
    VCF_LCM_FLEET_UPGRADE_400_INVALID_COMPONENT_TYPE_FOR_CURRENT_DEPLOYMENT_FLAVOR(HttpStatus.BAD_REQUEST, "The upgrade plan spec contains components unsupported by current deployment type."),

    /**
     * Catalog Not Found Error (500)
     */
    VCF_LCM_SDDC_UPGRADE_500_CATALOG_NOT_FOUND(HttpStatus.INTERNAL_SERVER_ERROR, "No task definition catalog was found matching the specified target version and component."),

    /**
     * Source Version Not Found in Catalog Error (404)
     */
    VCF_LCM_SDDC_UPGRADE_404_SOURCE_VERSION_NOT_FOUND(HttpStatus.NOT_FOUND, "No compatible source version was found in the selected catalog for the upgrade path."),

    /**
     * Internal Server Error
     */
    VCF_LCM_500_INTERNAL_SERVER_ERROR(HttpStatus.INTERNAL_SERVER_ERROR, "A critical internal error occurred, preventing the service from functioning correctly."),

    /**
     * Task Definition Not Found Error (500)
     */
    VCF_LCM_500_TASK_DEFINITION_NOT_FOUND(HttpStatus.INTERNAL_SERVER_ERROR, "No task definition was found for the specified component and upgrade parameters."),

    /**
     * Resource Not Found
     */
    VCF_LCM_404_GENERIC_NOT_FOUND(HttpStatus.NOT_FOUND, "The specified resource does not exist in the system inventory."),

    /**
     * Component Not Found
     */
    VCF_LCM_404_COMPONENT_NOT_FOUND(HttpStatus.NOT_FOUND, "The specified component ID does not exist in the system inventory."),

    /**
     * Access Forbidden
     */
    VCF_LCM_403_FORBIDDEN(HttpStatus.FORBIDDEN, "The server understood the request but refuses to authorize it. The client does not have access rights to the requested resource."),

    /**
     * Invalid Request
     */
    VCF_LCM_400_INVALID_REQUEST(HttpStatus.BAD_REQUEST, "The client provided malformed or semantically incorrect input data in the request."),

    /**
     * Invalid Certificate Format in Spec provided by customer
     */
    VCF_LCM_400_INVALID_CERTIFICATE_FORMAT(HttpStatus.BAD_REQUEST, "The provided certificate does not conform to the expected format."),

    /**
     * Invalid Software Version
     */
    VCF_LCM_400_INVALID_SOFTWARE_VERSION(HttpStatus.BAD_REQUEST, "The provided software version does not conform to VMware product version format."),

    /**
     * Invalid Depot URL
     */
    VCF_LCM_400_INVALID_DEPOT_URL(HttpStatus.BAD_REQUEST, "The provided depot URL does not conform to valid URL format."),

    /**
     * Invalid Spec Format
     */
    VCF_LCM_400_INVALID_SPEC_FORMAT(HttpStatus.BAD_REQUEST, "The provided specification does not conform to the expected format."),

    /**
     * Invalid Version Downgrade
     */
    VCF_LCM_UPGRADE_400_INVALID_VERSION_DOWNGRADE(HttpStatus.BAD_REQUEST, "Attempted to downgrade a component to a lower version, which is not allowed."),

    /**
     * Target Version Already Achieved
     */
    VCF_LCM_UPGRADE_400_TARGET_VERSION_ALREADY_ACHIEVED(HttpStatus.BAD_REQUEST, "The target version is the same as the current version. No upgrade is needed."),

    // IAM token validation errors
    /* 401 Unauthorized Errors */
    VCF_LCM_IAM_401_ROLES_NOT_MATCH_ERR (HttpStatus.UNAUTHORIZED, "One or more provided roles not found in token claims."),
    /**
     * Every constant in this block carries 401 UNAUTHORIZED, where the token itself was missing or
     * rejected. Failures on the service's own side use the 500 block below instead.
     */
    VCF_LCM_IAM_401_NULL_TOKEN_HEADER_ERR (HttpStatus.UNAUTHORIZED, "Invalid token, authorization header missing or invalid"),
    /**
     * This description and the next two begin with a space. That space is part of the stored text
     * that getDescription() returns.
     */
    VCF_LCM_IAM_401_NO_ROLES_IN_TOKEN_ERR (HttpStatus.UNAUTHORIZED, " Authorization details for roles/permissions missing in token"),
    VCF_LCM_IAM_401_MISSING_ALGORITHM_IN_TOKEN_HEADER_ERR (HttpStatus.UNAUTHORIZED, " 'alg' (Algorithm) parameter is missing in token header."),
    VCF_LCM_IAM_401_MISSING_KID_IN_TOKEN_HEADER_ERR (HttpStatus.UNAUTHORIZED, " 'kid' (Key ID) parameter is missing in token header."),
    /**
     * JWKS is the JSON Web Key Set published by the token provider. This code covers a fetched set
     * with no usable key for the token. Failing to fetch the set at all uses
     * VCF_LCM_IAM_500_PUBLIC_KEYS_FETCHING_ERR.
     */
    VCF_LCM_IAM_401_MATCHING_KEY_NOT_FOUND_ERR (HttpStatus.UNAUTHORIZED, "No matching key(s) found in public keys fetched from token provider's JWKS URI."),
    VCF_LCM_IAM_401_MATCHING_ALGORITHM_NOT_FOUND_ERR (HttpStatus.UNAUTHORIZED, "Algorithm in JWT header does not match supported algorithms for the token provider."),
    VCF_LCM_IAM_401_INVALID_TOKEN_SIGNATURE_ERR (HttpStatus.UNAUTHORIZED, "Invalid token signature."),
    VCF_LCM_IAM_401_INVALID_TOKEN_ISSUED_TIME_ERR (HttpStatus.UNAUTHORIZED, "Invalid  IssuedAt time specified in token claim. Token issuedAt time is in future."),
    VCF_LCM_IAM_401_INVALID_TOKEN_ISSUER_ERR (HttpStatus.UNAUTHORIZED, "Invalid  Issuer in token claim."),
    /**
     * Ed25519 public keys are carried in a JWK as key type OKP (octet key pair). The two literals
     * are joined at compile time into one constant, and the trailing space in "is " separates the
     * words at the join, so keep it when re-splitting.
     */
    VCF_LCM_IAM_401_OKP_KEY_NOT_FOUND_ERR (HttpStatus.UNAUTHORIZED, "Public Key (associated with kid in the token) is " +
        "not an OctetKeyPair as expected for algorithm Ed25519."),
    /**
     * Joined the same way. Here the separating space opens the second literal (" extracted"), so
     * moving the split point must keep exactly one side holding it.
     */
    VCF_LCM_IAM_401_JWT_PROCESS_ERR (HttpStatus.UNAUTHORIZED, "Signed JWT verification failed and JWT claims could not be" +
        " extracted  due to bad signature or invalid payload or missing claims in JWT or some internal JWT processing exception"),
    /**
     * Parsing the token string into a signed JWT and extracting its claims have separate codes.
     * The response shows which step failed.
     */
    VCF_LCM_IAM_401_JWT_PARSE_ERR (HttpStatus.UNAUTHORIZED, "Failed to extract signedJWT from token in string format."),
    VCF_LCM_IAM_401_JWT_CLAIM_PARSE_ERR (HttpStatus.UNAUTHORIZED, "Failed to extract claims from signedJWT."),
    /**
     * Covers claims that were extracted but are missing required entries. A wrong issuer or an
     * issued-at time in the future have their own codes above.
     */
    VCF_LCM_IAM_401_JWT_CLAIM_VERIFY_ERR (HttpStatus.UNAUTHORIZED, "JWT claims set is rejected due to some missing default, custom claims."),
    VCF_LCM_IAM_401_JWT_UNSUPPORTED_TOKEN_TYPE_ERR (HttpStatus.UNAUTHORIZED, "JWT Token type derived from JWT claims is unsupported."),
    /* 500 Internal Server Errors */
    VCF_LCM_IAM_500_UNAVAILABLE_SUPPORTED_AUTH_ROLES_ERR (HttpStatus.INTERNAL_SERVER_ERROR, "Authorization Roles supported by the service for different token providers are unavailable."),
    /**
     * This block returns 500 even though no fault was found in the token. Validation could not run
     * or finish because of the service's own state, such as missing role configuration or provider
     * metadata.
     */
    VCF_LCM_IAM_500_JWT_VALIDATION_ERR (HttpStatus.INTERNAL_SERVER_ERROR, "Unexpected error during token validation"),
    /**
     * The separating space opens the second literal (" token"), so the joined text reads "(eg.
     * token".
     */
    VCF_LCM_IAM_500_JWT_VALIDATION_PRERQUISITE_ERR (HttpStatus.INTERNAL_SERVER_ERROR, "Token validation not attempted since pre-requisites (eg." +
    " token provider metadata) is not available."),
    /**
     * The key set could not be loaded, which is a 500. A loaded set that lacks a matching key is
     * the 401 VCF_LCM_IAM_401_MATCHING_KEY_NOT_FOUND_ERR above.
     */
    VCF_LCM_IAM_500_PUBLIC_KEYS_FETCHING_ERR (HttpStatus.INTERNAL_SERVER_ERROR, "Failed to load public keys set from jwksURI"),

    // Authentication token errors
    /* 501 Not Implemented Errors */
    VCF_LCM_IAM_501_UNSUPPORTED_IDENTITY_PROVIDER (HttpStatus.NOT_IMPLEMENTED, "The specified identity provider is not yet supported for authentication."),
    /* 500 Internal Server Errors */
    VCF_LCM_IAM_500_UNKNOWN_IDENTITY_PROVIDER (HttpStatus.INTERNAL_SERVER_ERROR, "An unknown or invalid identity provider was specified."),
    /**
     * This block is about obtaining a token rather than validating one. An unsupported provider is
     * 501 NOT_IMPLEMENTED, while an unknown or invalid provider is 500.
     */
    VCF_LCM_IAM_500_AUTH_TOKEN_REQUEST_FAILED (HttpStatus.INTERNAL_SERVER_ERROR, "Failed to retrieve authentication token during HTTP request processing."),
    /**
     * General fallback for authentication failures that none of the specific codes in this block
     * describe.
     */
    VCF_LCM_IAM_500_AUTH_UNEXPECTED_ERROR (HttpStatus.INTERNAL_SERVER_ERROR, "An unexpected error occurred during authentication."),
    /**
     * Running out of retries and having the retry process interrupted are separate codes, so the
     * two outcomes can be told apart from the error alone.
     */
    VCF_LCM_IAM_500_AUTH_TOKEN_FETCH_EXHAUSTED_RETRIES (HttpStatus.INTERNAL_SERVER_ERROR, "Failed to fetch authentication token after exhausting all retry attempts."),
    VCF_LCM_IAM_500_AUTH_RETRY_INTERRUPTED (HttpStatus.INTERNAL_SERVER_ERROR, "The authentication retry process was interrupted."),

    // VSP authentication errors
    /* 500 Internal Server Errors */
    VCF_LCM_IAM_500_VSP_AUTH_REQUEST_FAILED (HttpStatus.INTERNAL_SERVER_ERROR, "VSP authentication request failed due to network or HTTP error."),
    /**
     * The VSP request or its JSON parse failed, so no usable response was obtained, which is a
     * 500. A response that parsed but has bad fields uses the 400 codes below.
     */
    VCF_LCM_IAM_500_VSP_AUTH_RESPONSE_PARSE_FAILED (HttpStatus.INTERNAL_SERVER_ERROR, "Failed to parse VSP authentication response due to invalid JSON."),
    /**
     * General fallback for VSP authentication failures that none of the specific VSP codes
     * describe.
     */
    VCF_LCM_IAM_500_VSP_AUTH_UNEXPECTED_ERROR (HttpStatus.INTERNAL_SERVER_ERROR, "An unexpected error occurred during VSP authentication."),
    /* 400 Bad Request Errors */
    VCF_LCM_IAM_400_VSP_AUTH_MISSING_TOKEN (HttpStatus.BAD_REQUEST, "The authentication response from VSP is missing the required token field."),
    /**
     * A present but empty or unusable token is kept apart from an absent token field (the line
     * above). The same missing/invalid split is repeated for expiry in the next two codes.
     */
    VCF_LCM_IAM_400_VSP_AUTH_INVALID_TOKEN (HttpStatus.BAD_REQUEST, "The authentication response from VSP contains an empty or invalid token."),
    VCF_LCM_IAM_400_VSP_AUTH_MISSING_EXPIRY (HttpStatus.BAD_REQUEST, "The authentication response from VSP is missing the required expiry field."),
    VCF_LCM_IAM_400_VSP_AUTH_INVALID_EXPIRY (HttpStatus.BAD_REQUEST, "The authentication response from VSP contains an invalid expiry value."),

    // ==================== Product Metadata Service Errors ====================

    /**
     * Invalid Product Version Catalog
     */
    PRODUCT_METADATA_500_INVALID_PRODUCT_VERSION_CATALOG(HttpStatus.INTERNAL_SERVER_ERROR, "Invalid product version catalog."),

    /**
     * Error Parsing Product Version Catalog
     */
    PRODUCT_METADATA_500_ERROR_PARSING_PRODUCT_VERSION_CATALOG(HttpStatus.INTERNAL_SERVER_ERROR, "Error parsing product version catalog json."),

    /**
     * Invalid Unified Release manifest
     */
    PRODUCT_METADATA_500_INVALID_UNIFIED_RELEASE_MANIFEST(HttpStatus.INTERNAL_SERVER_ERROR, "Invalid unified release manifest."),

    /**
     * Error Parsing Unified Release manifest
     */
    PRODUCT_METADATA_500_ERROR_PARSING_UNIFIED_RELEASE_MANIFEST(HttpStatus.INTERNAL_SERVER_ERROR, "Error parsing unified release manifest json.");


    /**
     * The status paired with each constant. In every constant above, the number in the name
     * matches this status (for example 409 with CONFLICT, 501 with NOT_IMPLEMENTED), so change
     * both together when editing or adding one.
     */
    private final HttpStatus httpStatus;
    private final String description;

    /**
     * Enum constructors are implicitly private, so these pairs come only from the declarations
     * above. Each constant is built once when the enum initializes, and both fields are final, so
     * a constant's status and text never change at runtime.
     */
    ErrorCode(HttpStatus httpStatus, String description) {
        this.httpStatus = httpStatus;
        this.description = description;
    }
}
