/*
 * Exposes the fields of the Java UserInfo singleton as Kotlin properties (sesstion, headUrl,
 * userId, phone, companyId). Every getter calls UserInfo.getInstance with the stored context on
 * each read, so values are never cached here.
 */
package com.bellalia.common.media.config

import android.content.Context

class UserInfoKotlin private constructor(var context: Context) {

    val sesstion: String
        get() = com.bellalia.common.media.config.UserInfo.getInstance(this.context).getSesstion()
    val headUrl: String
        get() = com.bellalia.common.media.config.UserInfo.getInstance(this.context).getHeadUrl()
    val userId: String
        get() = com.bellalia.common.media.config.UserInfo.getInstance(this.context).getId()
    val phone: String
        get() = com.bellalia.common.media.config.UserInfo.getInstance(this.context).getPhone()
    val companyId: String
        get() = com.bellalia.common.media.config.UserInfo.getInstance(this.context).getCompanyId()

    companion object {

        @Volatile
        var instance: UserInfoKotlin? = null

        // Creates the shared instance on the first call. Later calls return that instance and
        // ignore their context argument.
        fun getInstance(context: Context): UserInfoKotlin {
            if (instance == null) {
                instance = UserInfoKotlin(context)
            }
            return instance!!
        }
    }
}
