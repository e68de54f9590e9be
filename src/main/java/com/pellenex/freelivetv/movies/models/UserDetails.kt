package com.pellenex.freelivetv.movies.models

/** Body of POST users and update-user; field names are the JSON names. */
data class UserDetails(
    var user_id: String? = null,
    var username: String? = null,
    var emailIds: List<String?>? = null,
    var userProfilePhoto: String? = null,
    var loginMethod: String? = null,
    var deviceId: String? = null,
    var deviceModel: String? = null,
    var deviceOs: String? = null,
    var adId: String? = null,
    var fcmToken: String? = null,
    var ipAddress: String? = null,
    var isp: String? = null,
    var operator: String? = null,
    var city: String? = null,
    var country: String? = null,
    var userLanguage: String? = null,
    var genreSelected: String? = null,
    var ottSelected: String? = null,
    var app_version: String? = null,
    var package_id: String? = null,
    var os_platform: String? = null
)
