/*
 * Reads an FCM data map into fixed string fields, turning missing or empty values into an empty
 * string or a default section, and derives the notification id and delete target from msgid and
 * deleteid.
 */
package com.velvino.core.fcm

import com.velvino.core.utils.LogUtils

class Payload(payload: Map<String, String>) {

    val title: String = payload["title"].let { if (it.isNullOrEmpty()) "" else it }
    val message: String = payload["message"].let { if (it.isNullOrEmpty()) "" else it }
    val imageUrl: String = payload["story_image"].let { if (it.isNullOrEmpty()) "" else it }
    val action: String = payload["action"].let { if (it.isNullOrEmpty()) "" else it }
    val section: String = payload["section"].let { if (it.isNullOrEmpty()) "Notification Hub/All" else it }

    /**
     * Fallback id is the truncated time modulo 1000000, e.g. 1234567890 gives 567890; Kotlin's %
     * keeps the sign, so a negative truncated value gives a negative id.
     */
    var id: Int = System.currentTimeMillis().toInt() % 1000000
    /**
     * -1 means no cancel request.
     */
    var deleteId: Int = -1

    init {
        // msgid overrides the generated id
        payload["msgid"].let {
            if (!it.isNullOrEmpty())
                // toInt throws NumberFormatException on non-numeric text, so construction fails.
                id = it.toInt()
        }
        //target a specific notification in tray based on deleteId
        payload["deleteid"].let {
            if (!it.isNullOrEmpty())
                deleteId = it.toInt()
        }
        // Runs after the property initializers above, so the log shows final values.
        LogUtils.LOGD("FCM Notification", toString())
    }

    override fun toString(): String {
        return "Payload(title='$title', message='$message', imageUrl='$imageUrl', section='$section', action='$action', id=$id, deleteId=$deleteId)"
    }
}
