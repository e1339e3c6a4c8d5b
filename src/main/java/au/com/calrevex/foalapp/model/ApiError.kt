/*
 * Models the API's error body and maps its numeric codes onto string resources for display. error
 * is nullable, so code and message are read through it and come back null when the body has no
 * error object. Code ties each numeric value to a message resource and an optional title resource,
 * and ApiErrorException looks codes up by value.
 */
package au.com.calrevex.foalapp.model

import au.com.calrevex.foalapp.R

/**
 * Extracts the error code from JSON response
 * ```
 * {
 *   "error": {
 *     "code": 10200,
 *     "message": "mare does not exist"
 *   }
 * }
 * ```
 */
data class ApiError(private val error: ErrorDetail?) {
    /**
     * Null when no error object was present.
     */
    val code get() = error?.code
    val message get() = error?.message

    /**
     * Defaults of 0 and null apply when built without those arguments; a code of 0 matches
     * UNKNOWN's value.
     */
    data class ErrorDetail(val code: Long = 0, val message: String? = null)

    /**
     * A titleResource of 0 means no title of its own, so ApiErrorException falls back to the
     * default title; ERROR_GENERATING_TOPIC_ID and UNKNOWN take this path. Every value is
     * distinct, which the lookup by value needs, and declaration order does not affect it.
     */
    enum class Code(val value: Long, val messageResource: Int, val titleResource: Int = 0) {
        /**
         * Many codes share one message resource, so the user sees the same text for them; for
         * example, 10101, 10103 and 10104 all show error_firebase with the unexpected-error title.
         */
        INVALID_FIREBASE_AUTH_TOKEN(10100, R.string.error_credentials, R.string.title_error_unexpected),
        ERROR_GETTING_MARE_FORM_FB(10101, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_LOOKING_FOR_DUPLICATE_RECIPTS_ON_FB(10103, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_GETTING_PRODUCT_ID_FROM_FB(10104, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_SAVING_SESSION_ID(10105, R.string.error_tokbox, R.string.title_error_unexpected),
        FB_URL_ERROR(10106, R.string.error_firebase, R.string.title_error_unexpected),
        FB_PARSE_ERROR(10107, R.string.error_firebase, R.string.title_error_unexpected),
        INVALID_API_KEY(10108, R.string.error_credentials, R.string.title_error_unexpected),


        MARE_DOES_NOT_EXIST(10200, R.string.error_firebase, R.string.title_error_unexpected),
        MONITORING_STATUS_ALREADY_SET(10201, R.string.error_monitoring_already_set, R.string.title_error_monitoring_already_set),
        ERROR_PARSING_MARE(10202, R.string.error_parse, R.string.title_error_unexpected),
        ERROR_SETTING_MONITORING_STATE(10203, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_SETTING_POSITION(10204, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_GETTING_MARES_SUBSCRIBERS(10205, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_GENERATING_TOPIC_ID(10206, R.string.error_share_code),
        ERROR_UPDATING_SHARE_CODE(10207, R.string.error_add_unknown, R.string.title_error_add),
        ERROR_SUBSCRIBING_USER_TO_MARE(10208, R.string.error_add_own, R.string.title_error_add),
        ERROR_PARSING_EXPIRY_DATE(10209, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_SETTING_EXPIRY_DATE(10210, R.string.error_firebase, R.string.title_error_unexpected),
        SUBSCRIPTION_EXPIRED(10211, R.string.error_no_credit, R.string.title_error_no_credit),
        DUPLICATE_SUBSCRIPTION_WARNING(10212, R.string.error_already_added, R.string.title_error_add),
        ERROR_PARSING_LAYING_TIME(10213, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_TRANSFER_MARE(10214, R.string.error_transfer, R.string.title_error_transfer),
        ERROR_UNSUBSCRIBING_USER_TO_MARE(10215, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_GET_TOPIC_ID(10216, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_GET_MARE(10217, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_SUBSCRIPTION_EXIST(10218, R.string.error_delete_subscription, R.string.title_error_delete),

        USER_DOES_NOT_OWN_MARE(10300, R.string.error_transfer_deleted, R.string.title_error_transfer),
        ERROR_PARSING_USER_CREDIT(10302, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_ADDING_CREDIT_TO_WALLET(10303, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_FAIL_TO_QUERY_DEVICE(10304, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_VALIDATING_RECEIPT_VIA_ITUNES(41000, R.string.error_verify_purchase, R.string.title_error_payment),
        ERROR_VALIDATING_RECEIPT_VIA_PLAY_STORE(41001, R.string.error_verify_purchase, R.string.title_error_payment),

        DUPLICATE_RECEIPT(10600, R.string.error_verify_purchase, R.string.title_error_payment),
        ERROR_SAVING_RECEIPT(10601, R.string.error_firebase, R.string.title_error_unexpected),
        ERROR_PARSING_RECEIPT(10602, R.string.error_verify_purchase, R.string.title_error_payment),
        UNKNOWN_PRODUCT_ID(10603, R.string.error_verify_purchase, R.string.title_error_unexpected),
        ALLOCATION_ERROR_INSUFFICIENT_FUNDS(10604, R.string.error_not_enough_credit, R.string.title_error_not_enough_credit),
        ALLOCATION_ERROR(10605, R.string.error_firebase, R.string.title_error_unexpected),

        ERROR_PURGING_SUBSCRIBERS(10700, R.string.error_firebase, R.string.title_error_unexpected),

        LOGGING_ERROR(10800, R.string.error_firebase, R.string.title_error_unexpected),

        MULTIPLE_TRANSACTION_ERROR(10305, R.string.error_verify_purchase, R.string.title_error_unexpected),

        UNKNOWN(0, R.string.error_unknown);
    }
}
